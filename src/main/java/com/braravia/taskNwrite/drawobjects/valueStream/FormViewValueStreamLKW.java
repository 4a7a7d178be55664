/*
 * Value stream truck (LKW) symbol, shown from a raw image resource. The override selects the small
 * library resource or the full-size one from isShownOnlib.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.FormViewRawImage;

/**
 * Value Stream: LKW
 */
public class FormViewValueStreamLKW extends FormViewRawImage {

    /**
     * The constructors only forward to FormViewRawImage.
     */
    public FormViewValueStreamLKW(Context context) {
        super(context);
    }

    public FormViewValueStreamLKW(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamLKW(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamLKW(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initRawImageAttributes(){
        if(isShownOnlib) {
            rawImage = R.raw.value_stream_lkw_menue; //resource of smaller size für Bibliotheksanzeige
        }else {
            rawImage = R.raw.value_stream_lkw;
        }
    }
}

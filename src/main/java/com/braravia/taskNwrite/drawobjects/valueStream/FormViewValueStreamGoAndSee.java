/*
 * Value stream go-and-see symbol, shown from a raw image resource. The override chooses the small
 * library resource or the full-size one from isShownOnlib and turns resizing off.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.FormViewRawImage;

/**
 * Value Stream: Go and see
 */
public class FormViewValueStreamGoAndSee extends FormViewRawImage {

    /**
     * The constructors only forward to FormViewRawImage.
     */
    public FormViewValueStreamGoAndSee(Context context) {
        super(context);
    }

    public FormViewValueStreamGoAndSee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamGoAndSee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamGoAndSee(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initRawImageAttributes(){
        // isShownOnlib alone decides which of the two resources is used.
        if(isShownOnlib) {
            rawImage = R.raw.value_stream_go_see_menue; //resource of smaller size für Bibliotheksanzeige
        }else {
            rawImage = R.raw.value_stream_go_see;
        }
        // Assigned after either branch, so canResize is false for both resources.
        canResize = false;
    }
}

/*
 * Value stream database symbol, shown from a raw image resource. The override chooses the small
 * library resource or the full-size one from isShownOnlib, and turns rotation off for both.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.FormViewRawImage;

/**
 * Value Stream: Datenbank
 *
 */
public class FormViewValueStreamDatenbank extends FormViewRawImage {

    /**
     * The constructors only forward to FormViewRawImage.
     */
    public FormViewValueStreamDatenbank(Context context) {
        super(context);
    }

    public FormViewValueStreamDatenbank(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamDatenbank(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamDatenbank(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initRawImageAttributes(){
        // Only the resource depends on isShownOnlib.
        if(isShownOnlib) {
            rawImage = R.raw.value_stream_datenbank_menue; //resource of smaller size für Bibliotheksanzeige
        }else {
            rawImage = R.raw.value_stream_datenbank;
        }
        // Assigned after either branch, so canRotate is false whatever resource was picked.
        // canResize is left as inherited.
        canRotate = false;
    }
}

/*
 * Value stream symbol for a coordination round, shown from a raw image resource. The override
 * picks the small menu resource or the full-size one depending on isShownOnlib, and in both cases
 * turns resizing off.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.FormViewRawImage;

/**
 *
 * Value Stream: Abstimmungsrunde
 */
public class FormViewValueStreamAbstimmungsrunde extends FormViewRawImage {

    /**
     * The constructors only forward to FormViewRawImage. The image choice lives in
     * initRawImageAttributes.
     */
    public FormViewValueStreamAbstimmungsrunde(Context context) {
        super(context);
    }

    public FormViewValueStreamAbstimmungsrunde(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamAbstimmungsrunde(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamAbstimmungsrunde(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initRawImageAttributes(){
        // The two resources differ only in size, and isShownOnlib decides which one is used.
        if(isShownOnlib) {
            rawImage = R.raw.value_stream_abstimmungsrunde_menue; //resource of smaller size für Bibliotheksanzeige
        }else {
            rawImage = R.raw.value_stream_abstimmungsrunde;
        }
        // Assigned after either branch, so canResize is false whichever resource was chosen.
        canResize = false;
    }
}

/*
 * Draws a value-stream list symbol from a raw resource image. The constructors only pass their
 * arguments to FormViewRawImage, and the single override picks the image resource.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawobjects.FormViewRawImage;

public class FormViewValueStreamList extends FormViewRawImage {

    // =========================================================================
    // Constructors

    public FormViewValueStreamList(Context context) {
        super(context);
    }

    public FormViewValueStreamList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initRawImageAttributes() {
        // Sets the rawImage field inherited from FormViewRawImage; this resource id is the only
        // thing the class changes.
        rawImage = R.raw.value_stream_liste_18;
    }
}

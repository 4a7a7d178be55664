/*
 * Draws a manual-information arrow as a single-headed arrow. drawForm clears has2Arrows on every
 * call and then hands the whole drawing to FormViewArrow, and the constructors only pass their
 * arguments through.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewArrow;

public class FormViewValueStreamManualInformationArrow extends FormViewArrow {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamManualInformationArrow(Context context) {
        super(context);
    }

    public FormViewValueStreamManualInformationArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamManualInformationArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamManualInformationArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm( Canvas canvas ) {
        // The flag is reset on each draw rather than once at construction, so any value set
        // elsewhere is overwritten before the base drawing runs.
        has2Arrows = false;
        super.drawForm(canvas);
    }
}

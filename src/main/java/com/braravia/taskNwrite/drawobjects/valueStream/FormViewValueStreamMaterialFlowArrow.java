/*
 * Draws a material-flow arrow as a thick, single-headed, dashed arrow. On each call drawForm
 * clears has2Arrows and puts a dash effect on the inherited mPaint, then hands off to
 * FormViewThickArrow, so the base drawing uses both settings.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewThickArrow;

public class FormViewValueStreamMaterialFlowArrow extends FormViewThickArrow {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();
    /**
     * Dashes of 20 px with 7 px gaps, the pair repeated in the array; phase 0 means each stroke
     * starts with a full dash.
     */
    private DashPathEffect effect = new DashPathEffect(new float[]{20, 7,20,7}, 0);

    // =========================================================================
    // Constructors

    public FormViewValueStreamMaterialFlowArrow(Context context) {
        super(context);
    }

    public FormViewValueStreamMaterialFlowArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamMaterialFlowArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamMaterialFlowArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm( Canvas canvas ) {
        has2Arrows = false;
        // Set before super.drawForm so that the effect is already on the paint when the base class
        // strokes the arrow.
        mPaint.setPathEffect(effect);
        super.drawForm(canvas);
    }
}

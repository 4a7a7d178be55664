/*
 * Draws a pull arrow as a single-headed, dashed arrow on FormViewArrow. On each call drawForm
 * clears has2Arrows and puts a dash effect on the inherited paint before delegating, so the base
 * drawing renders one head on a dashed line.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewArrow;

public class FormViewValueStreamPullArrow extends FormViewArrow {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();
    /**
     * Alternates 20 px dashes and 7 px gaps from phase 0; the pair is repeated in the array, which
     * draws the same as a two-entry pattern.
     */
    private DashPathEffect effect = new DashPathEffect(new float[]{20, 7,20,7}, 0);
    private ComposePathEffect composePathEffect = new ComposePathEffect( effect, cornerPathEffect );

    // =========================================================================
    // Constructors

    public FormViewValueStreamPullArrow(Context context) {
        super(context);
    }

    public FormViewValueStreamPullArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamPullArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamPullArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm( Canvas canvas ) {
        has2Arrows = false;
        // Setting the effect replaces whatever path effect the paint carried before this draw.
        mPaint.setPathEffect(effect);
        super.drawForm(canvas);
    }

}

/*
 * Draws an operator figure as a filled half-disc with a small circle over its centre, built on
 * FormViewCircle. drawForm paints the half-disc first and then calls the base drawForm, which
 * draws on top of it. drawCircle is overridden to shrink the circle to a fraction of the shorter
 * side.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.quadrilateral.FormViewCircle;

public class FormViewValueStreamOperator extends FormViewCircle {
    // =========================================================================
    // Constructors

    public FormViewValueStreamOperator(Context context) {
        super(context);
    }

    public FormViewValueStreamOperator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamOperator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamOperator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Inner methods


    @Override
    protected void drawCircle(Canvas canvas) {
        float x = this.getWidth()/2;
        float y = this.getHeight()/2;
        float len;

        if( this.getWidth() < this.getHeight() )
        {
            // The radius is an eighth of the shorter side minus 2, for example an 80x120 view
            // gives 40/4-2 = 8; getWidth()/2 is integer division.
            len = x/4 - 2;
        }
        else
        {
            len = y/4 - 2;
        }
        canvas.drawCircle( x,y , len, mPaint );
    }
    protected void drawArc(Canvas canvas) {
        float x = this.getWidth()/2;
        float y = this.getHeight()/2;

        // A 0-to-180 sweep covers the lower half, and useCenter closes it into a wedge inside the
        // middle 60% of each axis.
        canvas.drawArc(new RectF(x*0.7f,y*0.7f,x*1.3f,y*1.3f), 0, 180, true, mPaint);
    }

    @Override
    protected void drawForm( Canvas canvas ) {
        drawArc(canvas);
        super.drawForm( canvas );
    }

}

/*
 * Draws a triangle with its apex at the top center, filled with a vertical gradient and then
 * outlined. drawForm fills first, then switches the paint to stroke with no shader. The stroke
 * pass redraws the path that drawObject built and left in the path field, so drawObject must run
 * before that final drawPath. Both passes share mPaint, and its style and shader stay changed
 * after drawing.
 */
package com.braravia.taskNwrite.drawobjects.triangle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * <p>
 * Dreieck
 */
public class FormViewTriangle extends FormViewQuadrilateral {

    protected Path path = new Path();

    public FormViewTriangle(Context context) {
        super(context);
    }

    public FormViewTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewTriangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewTriangle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void drawForm(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        // The gradient spans y 0 to getHeight() and mirrors beyond it. It is created on every draw
        // so it follows the current height.
        mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
        drawObject(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        // Clearing the shader makes the outline use the paint's plain color instead of the
        // gradient.
        mPaint.setShader(null);
        // Strokes the path that drawObject just rebuilt, drawing the outline over the fill.
        canvas.drawPath(path, mPaint);
    }


    private void drawObject(Canvas canvas) {
        // Resets before building so segments don't pile up across redraws. The corners sit 2 px
        // inside the bounds, and getWidth() / 2 is integer division. For example, a 101 x 80 view
        // gives (50,2), (99,78), (2,78) and back to (50,2).
        path.reset();
        path.moveTo(getWidth() / 2, 2);
        path.lineTo(getWidth() - 2, getHeight() - 2);
        path.lineTo(2, getHeight() - 2);
        path.lineTo(getWidth() / 2, 2);
        canvas.drawPath(path, mPaint);
    }
}

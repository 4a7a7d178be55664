/*
 * Draws a safety-stock figure: the full supermarket drawing plus one vertical divider line.
 * drawForm first runs the superclass draw and then sets the fill style and gradient again. It
 * rebuilds its own path as a line down the left edge of the middle third and strokes it without a
 * shader.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

public class FormViewValueStreamSafetyStock extends FormViewValueStreamSupermarket {

    // =========================================================================
    // Attributes

    protected Path path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamSafetyStock(Context context) {
        super(context);
    }

    public FormViewValueStreamSafetyStock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamSafetyStock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamSafetyStock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm(Canvas canvas) {
        super.drawForm(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(
                new LinearGradient(0, 0, 0, this.getHeight(), gradientColorStart, gradientColorEnd,
                        Shader.TileMode.MIRROR));
        // This class's path field hides the superclass field of the same name, so this reset
        // clears only the divider and leaves the supermarket outline drawn above untouched.
        path.reset();
        drawObject(canvas);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setShader(null);
        canvas.drawPath(path, mPaint);
    }

    private void drawObject(Canvas canvas) {
        // Uses the same thirds as the superclass: width 100 gives (100-4)/3 = 32 by integer
        // division, so the line runs at x 34 from y 2 down to 3*y+2.
        float x = (this.getWidth() - 4) / 3;
        float y = (this.getHeight() - 4) / 3;

        path.moveTo(x + 2, 2);
        path.lineTo(x + 2, 3 * y + 2);
        canvas.drawPath(path, mPaint);
    }
}

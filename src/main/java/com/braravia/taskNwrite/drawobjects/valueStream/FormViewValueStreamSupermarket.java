/*
 * Draws a supermarket figure: an upright on the right with four shelves reaching left, inside the
 * middle third of the width. drawForm resets path and lets drawObject build and draw it with a
 * vertical-gradient fill. It then strokes the same path with no shader.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public class FormViewValueStreamSupermarket extends FormViewQuadrilateral {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamSupermarket(Context context) {
        super(context);
    }

    public FormViewValueStreamSupermarket(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamSupermarket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamSupermarket(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm( Canvas canvas ) {
        mPaint.setStyle( Paint.Style.FILL );
        mPaint.setShader(new LinearGradient(0, 0, 0, this.getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
        // drawObject only appends, so without this reset every frame would add another copy of the
        // figure to path.
        path.reset();
        drawObject(canvas);

        mPaint.setStyle( Paint.Style.STROKE );
        mPaint.setShader(null );
        canvas.drawPath(path, mPaint);
    }

    private void drawObject(Canvas canvas) {

        // Integer division on the view size: 100x70 gives x 32 and y 22, so the shelves sit at y
        // 2, 24, 46 and 68 between x 34 and 66.
        float x = (this.getWidth()-4)/3;
        float y = (this.getHeight()-4)/3;

        // The path doubles back along each inner shelf, so one open path draws the upright and all
        // four shelves; every coordinate is shifted 2 px in from the top-left.
        path.moveTo(x+2,2);
        path.lineTo(x*2+2,2);
        path.lineTo(x*2+2,y+2);
        path.lineTo(x+2,y+2);
        path.lineTo(x*2+2,y+2);
        path.lineTo(x*2+2,y*2+2);
        path.lineTo(x+2,y*2+2);
        path.lineTo(x*2+2,y*2+2);
        path.lineTo(x*2+2,3*y+2);
        path.lineTo(x+2,3*y+2);

        canvas.drawPath(path, mPaint );
    }
}

/*
 * Draws a production-kanban figure as an inverted U: a frame with a 20 px top bar and two 20 px
 * legs. drawForm fills it with a vertical gradient through drawObject, which rebuilds path from
 * the current size. It then strokes that same path without a shader, so the outline lines up with
 * the fill.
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

public class FormViewValueStreamProductionKanban extends FormViewQuadrilateral {
    // =========================================================================
    // Attributes

    protected Path     path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamProductionKanban(Context context) {
        super(context);
    }

    public FormViewValueStreamProductionKanban(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamProductionKanban(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamProductionKanban(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Basic methods

    @Override
    protected void drawForm( Canvas canvas ) {
        mPaint.setStyle( Paint.Style.FILL );
        mPaint.setShader(new LinearGradient(0, 0, 0, this.getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
        drawObject(canvas);

        mPaint.setStyle( Paint.Style.STROKE );
        mPaint.setShader(null );

        canvas.drawPath(path, mPaint );
    }

    private void drawObject(Canvas canvas) {

        path.reset();

        // Offsets are fixed pixels and are not scaled: the outer edge sits 10 px in from each side
        // and the opening starts 30 px in. For example, a 100x80 view opens from x 30 to 70 and y
        // 30 to 70; views narrower than 60 make the inner lines cross.
        path.moveTo(10,10);
        path.lineTo(10,this.getHeight()-10);
        path.lineTo(30,this.getHeight()-10);

        path.lineTo(30,30);
        path.lineTo(this.getWidth()-30,30);
        path.lineTo(this.getWidth()-30,this.getHeight()-10);
        path.lineTo(this.getWidth()-10,this.getHeight()-10);

        path.lineTo(this.getWidth()-10,10);
        path.lineTo(10,10);

        canvas.drawPath(path, mPaint );
    }
}

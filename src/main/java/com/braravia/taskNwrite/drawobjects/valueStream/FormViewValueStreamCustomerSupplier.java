/*
 * Draws the value stream customer/supplier symbol: a box whose top edge is a sawtooth of three
 * teeth. drawForm resets the shared path, has drawObject build and fill it with a vertical
 * gradient, then strokes the same path with a plain color as the outline. The tooth depth is a
 * quarter of the height but never more than the whiteboard line distance, and the teeth are a
 * third of the width each.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public class FormViewValueStreamCustomerSupplier extends FormViewQuadrilateral {

    protected Path path = new Path();

    public FormViewValueStreamCustomerSupplier(Context context) {
        super(context);
    }

    public FormViewValueStreamCustomerSupplier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamCustomerSupplier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamCustomerSupplier(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void drawForm(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
        // drawObject only appends segments. Without this reset, the path would grow with every
        // redraw.
        path.reset();
        drawObject(canvas);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setShader(null);
        // Outlines the path drawObject just built, after the shader was cleared.
        canvas.drawPath(path, mPaint);
    }


    private void drawObject(Canvas canvas) {
        // For example, a height of 80 gives 20, which stays 20 if the line distance is 30 and
        // drops to 15 if it is 15.
        float heightLines = getHeight()*0.25f; //setzt an 1/4 der Form an
        if(heightLines > WhiteBoardState.getInstance().getLineDistance()){
            heightLines = WhiteBoardState.getInstance().getLineDistance(); //ist auf den Linienabstand begrenzt
        }
        // For example, a width of 100 gives 98 * 0.333 = 32.63, so the tooth bases sit at x 32.63
        // and 65.27.
        float widthLines = (getWidth()-2)*0.333f; //Teilung des Feldes in 3 Spalten

        // Starts at the left side where the teeth end, runs down the left side, along the bottom
        // and up the right side to the top right corner.
        path.moveTo(2, heightLines);
        path.lineTo(2, getHeight() - 2);
        path.lineTo(getWidth() - 2, getHeight() - 2);
        path.lineTo(getWidth() - 2, 2);
        path.lineTo(widthLines*2, heightLines); //obere Feldtrennungslinie rechts gesetzt '/'

        // Each tooth is a vertical rise back to y 2 followed by a diagonal down to heightLines.
        // The path ends at (2, heightLines), which closes the outline at its start.
        path.lineTo(widthLines*2, 2);
        path.lineTo(widthLines, heightLines); //obere Feldtrennungslinie links gesetzt '/'

        path.lineTo(widthLines, 2);
        path.lineTo(2, heightLines);
        canvas.drawPath(path, mPaint);
    }
}

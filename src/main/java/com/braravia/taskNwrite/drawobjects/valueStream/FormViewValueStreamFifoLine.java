/*
 * Rectangle form labeled with the fixed text FIFO, drawn as a gradient-filled rectangle with only
 * its top and bottom edges stroked. Each constructor calls reInitEditText after super to set the
 * label and disable editing, shrink the text in the library view, and copy the label and a 4 x 2
 * form size into the FormGUIQuadrilateral model. drawForm fills rect with a vertical gradient,
 * then switches mPaint to stroke with no shader before drawLines adds the two horizontal lines.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.quadrilateral.FormViewRectangle;

/**
 * <p>
 * Rechteckige Form, mit zwei führende Linien oben und unten.
 */
public class FormViewValueStreamFifoLine extends FormViewRectangle {

    protected Path pathTop = new Path();
    protected Path pathBottom = new Path();

    public FormViewValueStreamFifoLine(Context context) {
        super(context);
        reInitEditText();
    }

    public FormViewValueStreamFifoLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        reInitEditText();
    }

    public FormViewValueStreamFifoLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reInitEditText();
    }

    public FormViewValueStreamFifoLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        reInitEditText();
    }

    /**
     * Runs after super(...) in every constructor, so its text, size and padding replace whatever
     * the superclass set. The casts require formGUI to be a FormGUIQuadrilateral, otherwise they
     * throw ClassCastException.
     */
    protected void reInitEditText() {
        editText.setText("FIFO");
        // A disabled EditText takes no user input, so the FIFO label stays fixed.
        editText.setEnabled(false);
        // Only the library view gets 10 sp text and 1 px padding. Elsewhere the superclass text
        // settings remain.
        if(isShownOnlib){
            editText.setPadding(1,1,1,1);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        }
        ((FormGUIQuadrilateral)formGUI).getFormGUIText().setText(""+editText.getText());
        ((FormGUIQuadrilateral)formGUI).setForm_width(4);
        ((FormGUIQuadrilateral)formGUI).setForm_height(2);
    }


    @Override
    protected void drawForm(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
        // Insets the fill by 2 px on each side. For example, a 100 x 50 view fills (2,2)-(98,48).
        rect.set(2, 2, getWidth() - 2, getHeight() - 2);
        canvas.drawRect(rect, mPaint);
        pathTop.reset();
        drawObject(canvas);
        // The following lines use stroke style with a plain color, because the gradient shader is
        // cleared.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setShader(null);
        drawObject(canvas);
        // Only the top and bottom edges are stroked. The sides get no outline.
        drawLines(canvas);
    }


    private void drawObject(Canvas canvas) {

    }

    /**
     * Both paths are reset first so the lines don't accumulate across redraws. For example, a 100
     * x 50 view gives (2,2)-(98,2) on top and (2,48)-(98,48) at the bottom.
     */
    private void drawLines(Canvas canvas) {
        pathTop.reset();
        pathBottom.reset();
        pathTop.moveTo(2, 2);
        pathTop.lineTo(getWidth() - 2, 2);
        canvas.drawPath(pathTop, mPaint);
        pathBottom.moveTo(2, getHeight() - 2);
        pathBottom.lineTo(getWidth() - 2, getHeight() - 2);
        canvas.drawPath(pathBottom, mPaint);
    }
}

/*
 * Draws a signal-kanban figure as a downward-pointing triangle with a fixed, non-editable "S"
 * label. Each constructor runs the private reInitEditText after the superclass constructor; it
 * sets the label on the inherited editText and copies it into the quadrilateral GUI model.
 * drawForm fills the triangle with a vertical gradient through drawObject, which rebuilds path
 * from the current size, and then strokes the same path without a shader.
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
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public class FormViewValueStreamSignalKanban extends FormViewQuadrilateral {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamSignalKanban(Context context) {
        super(context);
        reInitEditText();
    }

    public FormViewValueStreamSignalKanban(Context context, AttributeSet attrs) {
        super(context, attrs);
        reInitEditText();
    }

    public FormViewValueStreamSignalKanban(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reInitEditText();
    }

    public FormViewValueStreamSignalKanban(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        reInitEditText();
    }

    private void reInitEditText()
    {
        // The same string is copied into the GUI model at the end, so a change here changes both
        // the view and the model.
        editText.setText( "S" );
        editText.setTextSize( TypedValue.COMPLEX_UNIT_SP,18 );
        editText.setPadding( 0,0,0,0);
        // Disabling the field stops the label from being edited; in the library the branch below
        // replaces the 18sp size and zero padding.
        editText.setEnabled(false);
        if(isShownOnlib)
        {
            editText.setPadding( 1,1,1,1);
            editText.setTextSize( TypedValue.COMPLEX_UNIT_SP,10 );
        }
        ((FormGUIQuadrilateral)formGUI).getFormGUIText().setText( "" + editText.getText() );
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

        // The tip is at the bottom centre and the base runs along the top, all 2 px in from the
        // edges; for example, 100x60 gives (50,58), (2,2) and (98,2).
        path.moveTo(this.getWidth()/2,this.getHeight()-2);
        path.lineTo(2,2);
        path.lineTo(this.getWidth()-2,2);
        path.lineTo(this.getWidth()/2,this.getHeight()-2);

        canvas.drawPath(path, mPaint );
    }
}

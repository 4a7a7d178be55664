/*
 * Draws a load-levelling symbol as a FIFO-line shape whose label is the fixed text "OXOX". Each
 * constructor calls reInitEditText once the superclass constructor has returned. The override then
 * replaces the label, shrinks it in the library view, and copies the final text into the
 * quadrilateral GUI model so that the view and the model hold the same string.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

public class FormViewValueStreamLoadLevelling extends FormViewValueStreamFifoLine {

    // =========================================================================
    // Attributes

    protected Path     pathTop     = new Path();
    protected Path     pathBottom  = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamLoadLevelling(Context context) {
        super(context);
        reInitEditText();
    }

    public FormViewValueStreamLoadLevelling(Context context, AttributeSet attrs) {
        super(context, attrs);
        reInitEditText();
    }

    public FormViewValueStreamLoadLevelling(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reInitEditText();
    }

    public FormViewValueStreamLoadLevelling(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        reInitEditText();
    }

    @Override
    protected void reInitEditText() {
        // The FIFO setup (disabled label, 4x2 size) runs first; only its label is replaced.
        super.reInitEditText();
        editText.setText("OXOX");
        // In the library view the label loses its padding and uses 8sp text; on the board the text
        // size set by the FIFO setup stays.
        if(isShownOnlib)
        {
            editText.setPadding( 0,0,0,0);
            editText.setTextSize( TypedValue.COMPLEX_UNIT_SP,8);
        }
        ((FormGUIQuadrilateral)formGUI).getFormGUIText().setText( "" + editText.getText());
    }
}

/*
 * Value stream inventory symbol: the FormViewTriangle shape pre-labeled with the letter I. Each
 * constructor calls setText after super to configure the label and copy it into the
 * FormGUIQuadrilateral model. Drawing is inherited unchanged.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.triangle.FormViewTriangle;

/**
 * Value Stream: Inventory
 */
public class FormViewValueStreamInventoriesI extends FormViewTriangle {

    protected Path path = new Path();

    public FormViewValueStreamInventoriesI(Context context) {
        super(context);
        setText();
    }

    public FormViewValueStreamInventoriesI(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText();
    }

    public FormViewValueStreamInventoriesI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText();
    }

    public FormViewValueStreamInventoriesI(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setText();
    }

    /**
     * Runs after super(...), so its text settings replace the superclass ones.
     */
    private void setText() {
        editText.setText("I");
        // The default is 18 sp with no padding. In the library view, the later calls in the
        // if-branch override these with 10 sp and 1 px padding.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        editText.setPadding(0,0,0,0);

        // Unlike the FIFO label, the text stays enabled and can be edited. The ""+ afterwards
        // converts the Editable to a String before it goes into the GUI model, and the cast
        // requires formGUI to be a FormGUIQuadrilateral.
        editText.setEnabled(true);
        if(isShownOnlib){
            editText.setPadding(1,1,1,1);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        ((FormGUIQuadrilateral)formGUI).getFormGUIText().setText(""+editText.getText());
    }
}

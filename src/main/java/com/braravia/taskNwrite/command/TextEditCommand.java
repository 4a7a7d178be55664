/*
 * Undoable text change of a quadrilateral form. It switches between the old and new strings given
 * at construction.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public final class TextEditCommand implements Command {
    private FormViewQuadrilateral formView;
    private String old_text;
    private String newText;


    public TextEditCommand(FormViewQuadrilateral formView, final String old_text, final String newText){

        this.formView = formView;
        this.old_text = old_text;
        this.newText = newText;

    }

    @Override
    public final void execute() {
        // The string goes both into the on-screen EditText and into the text object of the form's
        // quadrilateral GUI model, so the display and the model stay equal. The EditText is then
        // invalidated.
        formView.getEditText().setText(newText);
        ((FormGUIQuadrilateral)formView.getFormGUI()).getFormGUIText().setText(newText);
        formView.getEditText().invalidate();
    }

    @Override
    public final void undo() {
        formView.getEditText().setText(old_text);
        ((FormGUIQuadrilateral)formView.getFormGUI()).getFormGUIText().setText(old_text);
        formView.getEditText().invalidate();
    }
}

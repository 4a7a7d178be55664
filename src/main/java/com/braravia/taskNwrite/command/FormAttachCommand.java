/*
 * Undoable attach of a form. Execute calls the activity's attachFormView, and undo calls
 * placeFormViewAt with the index captured at construction.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.drawobjects.FormView;

public final class FormAttachCommand implements Command  {
    private WhiteBoardActivity whiteBoardActivity;
    private FormView formView;
    /**
     * Position handed back to placeFormViewAt on undo. Execute does not read it.
     */
    private int index;

    public FormAttachCommand(WhiteBoardActivity whiteBoardActivity, FormView formView, int index){
        this.whiteBoardActivity = whiteBoardActivity;
        this.formView = formView;
        this.index = index;
    }

    @Override
    public final void execute() {
        whiteBoardActivity.attachFormView(formView);
    }

    @Override
    public final void undo() {
        whiteBoardActivity.placeFormViewAt(formView, index);
    }
}

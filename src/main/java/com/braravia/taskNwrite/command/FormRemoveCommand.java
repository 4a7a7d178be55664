/*
 * Undoable removal of a form. Execute takes the view out of its parent layout, tells the activity
 * to remove it and clears its selection. Undo adds it back through the activity's addFormView.
 */
package com.braravia.taskNwrite.command;

import android.view.ViewGroup;

import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public final class FormRemoveCommand implements Command  {
    private WhiteBoardActivity whiteBoardActivity;
    private FormView formView;

    public FormRemoveCommand(FormView formView, WhiteBoardActivity whiteBoardActivity){
        this.whiteBoardActivity = whiteBoardActivity;
        this.formView = formView;
    }

    @Override
    public final void execute() {
        ViewGroup parent = (ViewGroup)formView.getParent();

        // Nothing happens when the view has no parent, so a form that is not currently in a layout
        // is neither removed from the activity nor deselected.
        if(this!=null && parent!=null) {
            parent.removeView(formView);
            whiteBoardActivity.removeFormView(formView);
            formView.setSelectedByUser(false);
        }
    }

    @Override
    public final void undo() {

        // Quadrilaterals are re-added with the width and height held in their GUI model, and other
        // forms with zero for both. These are the same arguments FormAddCommand uses.
        if(formView instanceof FormViewQuadrilateral) {
            FormGUIQuadrilateral fgq = ((FormGUIQuadrilateral) formView.getFormGUI());
            whiteBoardActivity.addFormView(formView,true, fgq.getForm_width(), fgq.getForm_height(),false);
        } else {
            whiteBoardActivity.addFormView(formView,true,0,0,false);
        }
    }
}

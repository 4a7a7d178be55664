/*
 * Undoable addition of a form to the whiteboard. Execute hands the form to the activity's
 * addFormView. Undo first detaches the view from whatever parent layout it has and then asks the
 * activity to drop it.
 */
package com.braravia.taskNwrite.command;

import android.view.ViewGroup;

import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public final class FormAddCommand implements Command  {
        private WhiteBoardActivity whiteBoardActivity;
        private FormView formView;

        public FormAddCommand(FormView formView, WhiteBoardActivity whiteBoardActivity){
            this.whiteBoardActivity = whiteBoardActivity;
            this.formView = formView;
        }

        @Override
        public final void execute() {

            // Quadrilateral forms pass the width and height stored in their quadrilateral GUI
            // model. Every other form passes zero for both, with the same flags.
            if(formView instanceof FormViewQuadrilateral) {
                FormGUIQuadrilateral fgq = ((FormGUIQuadrilateral) formView.getFormGUI());
                whiteBoardActivity.addFormView(formView,true, fgq.getForm_width(), fgq.getForm_height(),false);
            } else {
                whiteBoardActivity.addFormView(formView,true,0,0,false);
        }
        }

        @Override
        public final void undo() {
            ViewGroup parent = (ViewGroup)formView.getParent();

            // The view may already have no parent, so removal from the layout is skipped in that
            // case, but the activity is still told to remove the form.
            if(parent!=null)
                parent.removeView(formView);
            whiteBoardActivity.removeFormView(formView);
        }
    }

/*
 * Undoable rotation of a quadrilateral form. Execute sets the view's rotation to the new angle and
 * undo restores the old one, each followed by invalidate.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public final class FormRotateCommand  implements Command  {
    /**
     * Both angles are absolute values passed to setRotation, not increments, so repeating execute
     * gives the same result.
     */
    private final int oldAngle;
    private final int rotationAngle;
    private FormViewQuadrilateral view;



    public FormRotateCommand(final FormViewQuadrilateral formView, final int rotationAngle, final int oldAngle){

        this.oldAngle = oldAngle;
        this.rotationAngle = rotationAngle;
        this.view = formView;

    }

    @Override
    public final void execute() {
        view.setRotation(rotationAngle);
        view.invalidate();
    }

    @Override
    public final void undo() {
        view.setRotation(oldAngle);
        view.invalidate();
    }
}

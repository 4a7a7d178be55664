/*
 * Undoable move of a selection rectangle, together with the forms it contains, between two
 * recorded positions.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawobjects.FormViewSelectionRectangle;

public final class SelectionMoveCommand implements Command {
    private final float newY;
    private FormViewSelectionRectangle selection;
    private final float oldX;
    private final float oldY;
    private final float newX;

    public SelectionMoveCommand(final FormViewSelectionRectangle selection, final float oldX, final float oldY, final float newX, final float newY){

        this.oldX = oldX;
        this.oldY = oldY;
        this.newX = newX;
        this.newY = newY;
        this.selection = selection;
    }

    @Override
    public final void execute() {
        // The contained forms are moved first, while the rectangle still reports its previous x
        // and y. Only then is the rectangle itself set to the target; undo keeps the same order.
        selection.moveAllSelectedFormView(newX,newY);
        selection.setX(newX);
        selection.setY(newY);
    }

    @Override
    public final void undo() {
        selection.moveAllSelectedFormView(oldX,oldY);
        selection.setX(oldX);
        selection.setY(oldY);
    }
}

/*
 * Undoable move of a form between two recorded positions. Quadrilaterals get absolute x and y
 * values set. Lines have all their points shifted by the difference between the two positions. Any
 * other form type is only redrawn.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.FormViewLine;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

public final class FormMoveCommand  implements Command  {
    private final float newX;
    private final float newY;
    private FormView formView;
    private final float oldY;
    private final float oldX;

    public FormMoveCommand(final FormView formView, final float oldX, final float oldY, final float newX, final float newY){

        this.oldX = oldX;
        this.oldY = oldY;
        this.newX = newX;
        this.newY = newY;
        this.formView = formView;

    }

    @Override
    public final void execute() {

        // A line moves by a delta, not to a target. For example, old (10, 20) and new (40, 25)
        // shift every point by (30, 5), and undo shifts by (-30, -5). So each execute must be
        // matched by one undo for the points to return to where they were.
        if(formView instanceof FormViewQuadrilateral){
            ((FormViewQuadrilateral)formView).setXPos(newX);
            ((FormViewQuadrilateral)formView).setYPos(newY);
        }
        else if(formView instanceof FormViewLine){
            ((FormViewLine)formView).moveAllPointsToNewCoordinate(newX-oldX,newY-oldY);
        }
        formView.invalidate();
    }

    @Override
    public final void undo() {

        // Quadrilaterals get the old absolute position back, while lines get the negated delta.
        // Both cases end with invalidate so the view is redrawn.
        if(formView instanceof FormViewQuadrilateral){
            ((FormViewQuadrilateral)formView).setXPos(oldX);
            ((FormViewQuadrilateral)formView).setYPos(oldY);
        }
        else if(formView instanceof FormViewLine){
            ((FormViewLine)formView).moveAllPointsToNewCoordinate(oldX-newX,oldY-newY);
        }
        formView.invalidate();
    }
}

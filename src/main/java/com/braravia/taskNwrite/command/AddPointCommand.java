/*
 * Undoable insertion of a point into a line form. Execute asks the line to add the point view at
 * the stored coordinates and list index, and undo removes that same point view from the line.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawobjects.FormViewLine;
import com.braravia.taskNwrite.drawobjects.PointFormView;

public final class AddPointCommand implements Command {
    private FormViewLine line;
    private PointFormView point;
    /**
     * This index is fixed when the command is built, so each redo reinserts the point at the same
     * position in the line's list.
     */
    private final int index;
    private final float newX;
    private final float newY;


    public AddPointCommand(final FormViewLine line, final PointFormView point, final float newX, final float newY, final int index){
        this.newX = newX;
        this.newY = newY;
        this.line = line;
        this.point = point;
        this.index = index;

    }

    @Override
    public final void execute() {
        line.addPointView(newX, newY, point, index );
    }

    @Override
    public final void undo() {
        line.removePointView(point);
    }
}

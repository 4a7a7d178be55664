/*
 * Undoable move of one point of a line form between two recorded coordinates. Each direction sets
 * the absolute position rather than a delta.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawobjects.FormViewLine;
import com.braravia.taskNwrite.drawobjects.PointFormView;

public final class PointMoveCommand implements Command {
    private final float newY;
    private PointFormView point;
    private FormViewLine line;
    private final float oldX;
    private final float oldY;
    private final float newX;

    public PointMoveCommand(final FormViewLine line, final PointFormView point,final  float oldX, final float oldY, final float newX, final float newY){

        this.oldX = oldX;
        this.oldY = oldY;
        this.newX = newX;
        this.newY = newY;
        this.line = line;
        this.point = point;

    }

    @Override
    public final void execute() {
        point.setX(newX);
        point.setY(newY);
        // The coordinates are also written into the point's GUI model, which RemovePointCommand
        // reads when it reinserts a point. The view and the model therefore have to be updated
        // together.
        point.getFormGUIPoint().setPos_X(newX);
        point.getFormGUIPoint().setPos_Y(newY);

        // The owning line is invalidated rather than the point, so the whole line is redrawn
        // through the moved point.
        line.invalidate();
    }

    @Override
    public final void undo() {
        point.setX(oldX);
        point.setY(oldY);
        point.getFormGUIPoint().setPos_X(oldX);
        point.getFormGUIPoint().setPos_Y(oldY);

        line.invalidate();
    }
}

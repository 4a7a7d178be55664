/*
 * Undoable removal of a point from a line form. Execute removes the point view. Undo reinserts it
 * at its stored index, using the coordinates kept in its GUI model.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.drawobjects.FormViewLine;
import com.braravia.taskNwrite.drawobjects.PointFormView;

public final class RemovePointCommand implements Command {
    private FormViewLine line;
    private PointFormView point;
    private final int index;
    private CommandHistory history;


    public RemovePointCommand(final CommandHistory history, final FormViewLine line, final PointFormView point, final int index){
        this.line = line;
        this.point = point;
        this.index = index;
        this.history = history;
    }

    @Override
    public final void execute() {
        line.removePointView(point);

    }

    @Override
    public final void undo() {
        line.addPointView(point.getFormGUIPoint().getPos_X(), point.getFormGUIPoint().getPos_Y(), point, index);
            // CommandHistory.undo moves its position back before calling this undo, so this nested
            // call also reverses the command pushed just before this one in the same history.
            history.undo(); // also undo the preceding command
    }
}

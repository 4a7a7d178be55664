/*
 * Undoable board toggle that delegates both directions to the activity: execute calls
 * applyBoardToggle and undo calls revertBoardToggle. The command holds no state of its own.
 */
package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.WhiteBoardActivity;

public final class ToggleBoardCommand implements Command  {
    private WhiteBoardActivity whiteBoardActivity;

    public ToggleBoardCommand(WhiteBoardActivity whiteBoardActivity){
        this.whiteBoardActivity = whiteBoardActivity;
    }

    @Override
    public final void execute() {
        whiteBoardActivity.applyBoardToggle();
    }

    @Override
    public final void undo() {
        whiteBoardActivity.revertBoardToggle();
    }
}

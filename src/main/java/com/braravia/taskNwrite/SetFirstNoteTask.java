/*
 * Runnable that makes the note block's first note current, sets the page to 1 and displays it; the
 * note list must not be empty.
 */
package com.braravia.taskNwrite;

final class SetFirstNoteTask implements Runnable {
    private WhiteBoardActivity activity;

    SetFirstNoteTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.noteBlock.setCurrentNote(this.activity.noteBlock.getNotes().get(0));
        this.activity.updatePage(1);
        this.activity.displayCurrentNote();
    }
}

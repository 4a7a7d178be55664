/*
 * Runnable that opens the existing note when the activity's isOpenExisting flag is set, and
 * otherwise creates a new note. In both cases it then dismisses the progress dialog.
 */
package com.braravia.taskNwrite;

import com.braravia.taskNnote.taskModel.TaskConst;

final class InitPageTask implements Runnable {
    private WhiteBoardActivity activity;

    InitPageTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.isOpenExisting) {
            this.activity.openNote(this.activity);
        } else {
            this.activity.createNote(this.activity, TaskConst.EMPTY_STRING, TaskConst.EMPTY_STRING, "", "");
        }
        this.activity.progressDialog.dismiss();
    }
}

/*
 * Runnable, run through runOnUiThread by LoadPagesTask, that resets the form views, reloads them
 * all from the note, then refreshes the activity.
 */
package com.braravia.taskNwrite;

final class RefreshPagesTask implements Runnable {
    private LoadPagesTask parentTask;

    RefreshPagesTask(LoadPagesTask parentTask) {
        this.parentTask = parentTask;
    }

    public final void run() {
        this.parentTask.activity.resetFormViews();
        this.parentTask.activity.loadAllFormViewFromNote();
        this.parentTask.activity.refresh();
    }
}

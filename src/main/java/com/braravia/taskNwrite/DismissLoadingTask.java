/*
 * Runnable posted after page loading that dismisses the activity's progress dialog and then
 * switches the activity to read-only mode.
 */
package com.braravia.taskNwrite;

final class DismissLoadingTask implements Runnable {
    private LoadPagesTask parentTask;

    DismissLoadingTask(LoadPagesTask parentTask) {
        this.parentTask = parentTask;
    }

    public final void run() {
        this.parentTask.activity.progressDialog.dismiss();
        this.parentTask.activity.setReadOnly();
    }
}

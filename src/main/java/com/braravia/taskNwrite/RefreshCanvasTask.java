/*
 * Runnable wrapper so the activity's canvas refresh can be scheduled as a task.
 */
package com.braravia.taskNwrite;

final class RefreshCanvasTask implements Runnable {
    private WhiteBoardActivity activity;

    RefreshCanvasTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.refreshCanvas();
    }
}

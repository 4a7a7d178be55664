/*
 * Runnable that runs a page refresh through runOnUiThread and posts the loading dismissal to the
 * activity's handler, then moves the handle03 view to x 0.
 */
package com.braravia.taskNwrite;

final class LoadPagesTask implements Runnable {
    final WhiteBoardActivity activity;

    LoadPagesTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.runOnUiThread(new RefreshPagesTask(this));
        this.activity.handler.post(new DismissLoadingTask(this));

        this.activity.findViewById(R.id.handle03).setX(0);
    }
}

/*
 * Runnable that recycles the drawing view's bitmap, and skips the call when the activity has no
 * drawing view.
 */
package com.braravia.taskNwrite;

final class RecycleBitmapTask implements Runnable {
    private WhiteBoardActivity activity;

    RecycleBitmapTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.drawingView != null) {
            this.activity.drawingView.getBitmap().recycle();
        }
    }
}

/*
 * Runnable that logs a debug message and then asks the activity to save its images.
 */
package com.braravia.taskNwrite;

import android.util.Log;

final class SaveImagesTask implements Runnable {
    private WhiteBoardActivity activity;

    SaveImagesTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        Log.d("task detail email", "start saving images");
        this.activity.saveImages();
    }
}

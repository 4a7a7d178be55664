/*
 * Runnable that registers the activity for live sharing when it runs.
 */
package com.braravia.taskNwrite;

final class PostLoadTask implements Runnable {
    private WhiteBoardActivity activity;

    PostLoadTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.registerLiveSharing();
    }
}

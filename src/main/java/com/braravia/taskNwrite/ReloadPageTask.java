/*
 * Runnable that reloads the note block, moves to page 0, increments the reload counter and then
 * notifies the activity.
 */
package com.braravia.taskNwrite;

final class ReloadPageTask implements Runnable {
    private WhiteBoardActivity activity;

    ReloadPageTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // A failed reload is only logged, so the page update, the counter increment and the
        // callback still run.
        try {
            this.activity.reloadNoteBlock();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.activity.updatePage(0);
        this.activity.reloadCount = this.activity.reloadCount + 1;
        this.activity.onPageReloaded();
    }
}

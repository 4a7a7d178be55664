/*
 * Runnable that runs the activity's setup steps in a fixed order (board, views, paint, side
 * panels, existing-note check), then runs the loading dialog through runOnUiThread.
 */
package com.braravia.taskNwrite;

final class WhiteBoardInitTask implements Runnable {
    final WhiteBoardActivity activity;

    WhiteBoardInitTask(WhiteBoardActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.initBoard();
        activity.initViews();
        activity.initPaint();
        activity.initSidePanels();
        activity.checkExistingNoteBlock();

        activity.runOnUiThread(new ShowLoadingDialogTask(this));
    }
}

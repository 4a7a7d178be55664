/*
 * Runnable, run through runOnUiThread by WhiteBoardInitTask, that shows an indeterminate loading
 * dialog. It stores the dialog in the activity so later tasks can dismiss it.
 */
package com.braravia.taskNwrite;

import android.app.ProgressDialog;

import com.braravia.taskNnote.taskModel.TaskConst;

final class ShowLoadingDialogTask implements Runnable {
    private WhiteBoardInitTask initTask;

    ShowLoadingDialogTask(WhiteBoardInitTask initTask) {
        this.initTask = initTask;
    }

    public final void run() {
        initTask.activity.progressDialog = ProgressDialog.show(initTask.activity, TaskConst.EMPTY_STRING, initTask.activity.getString(R.string.loading), true);
    }
}

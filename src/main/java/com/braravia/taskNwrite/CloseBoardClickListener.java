package com.braravia.taskNwrite;

import android.view.View;

/**
 * Forwards any click to activity.closeBoard(), which finishes the activity.
 */
final class CloseBoardClickListener implements View.OnClickListener {

    private WhiteBoardActivity_ activity;

    CloseBoardClickListener(WhiteBoardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A click on the OK button closes the board; the clicked view itself is ignored.
        activity.closeBoard();
    }
}

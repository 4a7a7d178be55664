package com.braravia.taskNwrite;

import android.view.View;

final class WhiteBoardClickListener implements View.OnClickListener {

    private WhiteBoardActivity_ activity;

    WhiteBoardClickListener(WhiteBoardActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every click on the board goes to the activity; the clicked view itself is ignored.
        activity.onBoardClick();
    }
}

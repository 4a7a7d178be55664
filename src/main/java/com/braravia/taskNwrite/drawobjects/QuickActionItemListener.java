/*
 * Dispatches clicks in a selected form view's quick-action popup by action id. Delete removes the
 * selected forms and then the view itself, and move-to-front raises the view and redraws its
 * parent. Clone duplicates the selection with -1, -1 as the start point, and copy copies the form
 * view. The edit-text id and unknown ids do nothing.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.ViewGroup;

final class QuickActionItemListener implements net.londatiga.android.QuickAction.OnActionItemClickListener {

    private OnTouchListenerFormViewSelection selection;

    QuickActionItemListener(OnTouchListenerFormViewSelection selection) {
        this.selection = selection;
    }

    //here we can filter which action item was clicked with pos or actionId parameter
    @Override
    public final void onItemClick(int pos, int actionId) {
        selection.quickAction.getActionItem(pos);

        // The parent is fetched for every click but is only used by the move-to-front branch to
        // redraw.
        ViewGroup vg = (ViewGroup) selection.formView.getParent();
        if (actionId == OnTouchListenerFormViewSelection.ID_DELETE) {
            selection.formView.removeAllSelectedFormview();
            selection.formView.removeFormView();
        } else if (actionId == OnTouchListenerFormViewSelection.ID_MOVE_TO_FRONT) {
            selection.formView.bringToFront();
            vg.invalidate();
        } else if (actionId == OnTouchListenerFormViewSelection.ID_MOVE_EDIT_TEXT) {
        } else if (actionId == OnTouchListenerFormViewSelection.ID_CLONE) {
            selection.cloneAllSelectedFormViews(-1, -1);
        } else if (actionId == OnTouchListenerFormViewSelection.ID_COPY) {
            selection.copyFormView();
        }
    }
}

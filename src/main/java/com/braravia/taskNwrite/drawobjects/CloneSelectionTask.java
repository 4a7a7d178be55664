/*
 * Clones the form views in a selection into a new selection rectangle and optionally moves it to a
 * grid-snapped start point. It then posts a task that raises the source view and the new rectangle
 * to the front. The rectangle is created one grid cell right of and below the source selection. A
 * start point only counts when both coordinates are above -1, so passing -1, -1 leaves the clone
 * at that offset.
 */
package com.braravia.taskNwrite.drawobjects;

import android.os.Handler;

final class CloneSelectionTask implements Runnable {
    private final float startX, startY;
    final OnTouchListenerFormViewSelection selection;
    private final Handler handler;

    CloneSelectionTask(OnTouchListenerFormViewSelection selection, float startX, float startY, Handler handler) {
        this.selection = selection;
        this.startX = startX;
        this.startY = startY;
        this.handler = handler;
    }

	@Override
	public final void run() {
        // create new selection rectangle and set its size and all selected form views
        FormViewSelectionRectangle formViewSelectionRectangle = selection.whiteBoardActivity.createSelectionRectangle(null, selection.formView.getX() + selection.caroSize, selection.formView.getY() + selection.caroSize);
        // The rectangle copies the source selection's current pixel size, and requestLayout
        // applies the new layout params.
        formViewSelectionRectangle.getLayoutParams().width = selection.formView.getWidth();
        formViewSelectionRectangle.getLayoutParams().height =selection.formView.getHeight();
        formViewSelectionRectangle.requestLayout();
        for (FormView formViewItem : selection.formView.getSelectedFormViews()) {
            // Entries that are null or have no form model are skipped. Each other entry's model is
            // cloned and loaded as a new form view, which joins the rectangle's selection and is
            // marked as selected.
            if (formViewItem != null && formViewItem.getFormGUI() != null) {
                FormView newFormView = selection.whiteBoardActivity.loadFormViewFromFormGUI(formViewItem.getFormGUI().clone(), true);
                formViewSelectionRectangle.getSelectedFormViews().add(newFormView);
                newFormView.setSelectedByUser(true);
            }
        }
        // This runs after the loop, so it sees every cloned view in the rectangle's selection.
        formViewSelectionRectangle.generateDiffList();

        // move new selection to dialog position
        if (-1 < startX && -1 < startY) {
            // Truncates the start point down to a grid line. With caroSize 20, startX 57 gives
            // (int) 2.85 = 2, so the rectangle moves to x 40.
            float moveToX = (int) (startX / selection.caroSize) * selection.caroSize;
            float moveToY = (int) (startY / selection.caroSize) * selection.caroSize;
            formViewSelectionRectangle.moveAllSelectedFormView(moveToX, moveToY);
            formViewSelectionRectangle.setX(moveToX);
            formViewSelectionRectangle.setY(moveToY);
            selection.adjustPos(formViewSelectionRectangle);
        }

        // bring to front
        handler.post(new BringToFrontTask(this, formViewSelectionRectangle));
    }
}

/*
 * Posted once the overlay is built; it positions the ring, the rotate button and the handles from
 * the form's current size, then makes the overlay visible.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.View;

final class RotateViewShowTask implements Runnable {
    private RotateView rotateView;

    RotateViewShowTask(RotateView rotateView) {
        this.rotateView = rotateView;
    }

	@Override
	public final void run() {
		rotateView.moveRotateView();
        rotateView.setVisible(View.VISIBLE);
	}
}

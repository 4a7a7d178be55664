/*
 * Click listener that closes its resize view through closeResizeView whenever the view it is
 * attached to is clicked.
 */
package com.braravia.taskNwrite.drawobjects;

import android.view.View;

final class ResizeViewCloseListener implements View.OnClickListener {

	private ResizeView resizeView;

	ResizeViewCloseListener(ResizeView resizeView) {
		this.resizeView=resizeView;
	}	
	
	@Override
	public final void onClick(View v) {
		resizeView.closeResizeView();
	}
}

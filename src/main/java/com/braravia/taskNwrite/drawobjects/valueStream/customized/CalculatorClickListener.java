/*
 * Click handler that opens an external app, named by a fixed package string, through an
 * AppLauncher built from the box's context.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.app.Activity;
import android.view.View;

import com.braravia.viewUtil.AppLauncher;

final class CalculatorClickListener implements View.OnClickListener {
	private FormViewCustomizedDataBox box;

	CalculatorClickListener(FormViewCustomizedDataBox box) {
		this.box = box;
	}

	@Override
	public final void onClick(View arg0) {
		// The cast requires the box's context to be an Activity; any other context throws
		// ClassCastException.
		new AppLauncher((Activity) this.box.context).launchApp("com.quanotro.calculator");
	}
}

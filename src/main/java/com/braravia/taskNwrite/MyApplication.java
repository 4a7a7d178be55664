/*
 * Sets up the process once at start-up: crash reporting starts first, then two configuration
 * stores load, then the screen density becomes the whiteboard's scale factor.
 */
package com.braravia.taskNwrite;

import android.app.Application;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * Crash reports carry the listed fields, including stack trace and logcat, and the user is told
 * through a toast rather than a dialog.
 */
@ReportsCrashes(
		formKey = "",
		customReportContent = {ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL, ReportField.CUSTOM_DATA, ReportField.STACK_TRACE, ReportField.LOGCAT},
		mode = ReportingInteractionMode.TOAST, resToastText = R.string.registration_error, mailTo = "support@mail.example")
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		// Crash reporting
		ACRA.init(MyApplication.this);

		AppSettings.getInstance().loadConfig(this);
		ExpConfigStore.getInstance().loadConfig(this);

		// Density is pixels per density-independent pixel, so a screen where 1dp spans 2 pixels
		// gives a scale factor of 2.0.
		WhiteBoardState.getInstance().setScaleFactor(this.getResources().getDisplayMetrics().density);
	}
}

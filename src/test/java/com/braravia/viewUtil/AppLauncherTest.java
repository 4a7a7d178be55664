/*
 * Checks that AppLauncher starts the launcher activity of an installed package and starts nothing
 * for an unknown name, using Robolectric's package manager shadow to register one app with a
 * MAIN/LAUNCHER filter.
 */
package com.braravia.viewUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

	@Test
	public void startsTheLauncherActivityOfAnInstalledAppAndNothingForAnUnknownOne() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ComponentName calculator = new ComponentName("com.quanotro.calculator", "com.quanotro.calculator.Main");
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		// Registers the component and its launcher filter so that package manager lookups can
		// resolve it.
		packages.addActivityIfNotPresent(calculator);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(calculator, launcher);

		// An unregistered name starts no activity and does not throw.
		new AppLauncher(activity).launchApp("An.stop");
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The name differs in letter case from the registered package, so this passes only if the
		// lookup ignores case.
		new AppLauncher(activity).launchApp("com.Quanotro.calculator");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(calculator, started.getComponent());
		// The intent carries exactly the new-task flag and no other.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
	}
}

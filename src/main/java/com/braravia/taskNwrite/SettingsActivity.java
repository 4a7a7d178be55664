package com.braravia.taskNwrite;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import java.util.List;

/**
 * A {@link PreferenceActivity} that presents a set of application settings. On
 * handset devices, settings are presented as a single list. On tablets,
 * settings are split by category, with category headers shown to the left of
 * the list of settings.
 */
public class SettingsActivity extends PreferenceActivity {

	/**
	 * A preference value changed listener that updates the preference's summary
	 * to reflect its new value.
	 */
	private static Preference.OnPreferenceChangeListener summaryListener = new PreferenceSummaryUpdater();

	/**
	 * Single-pane mode builds one flat list here, while multi-pane mode gets its headers from
	 * onBuildHeaders.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (isSinglePane(this)) {
			addPreferencesFromResource(R.xml.pref_general);

			//Add 'notifications' preferences, and a corresponding header.
			PreferenceCategory fakeHeader = new PreferenceCategory(this);
			fakeHeader.setTitle(R.string.pref_header_notifications);
			// Each category must be added before its resource is inflated so that its preferences
			// appear beneath it.
			getPreferenceScreen().addPreference(fakeHeader);
			addPreferencesFromResource(R.xml.pref_notification);

			//Add 'data and sync' preferences, and a corresponding header.
			fakeHeader = new PreferenceCategory(this);
			fakeHeader.setTitle(R.string.pref_header_data_sync);
			getPreferenceScreen().addPreference(fakeHeader);
			addPreferencesFromResource(R.xml.pref_data_sync);

			//Bind the summaries of EditText/List/Dialog/Ringtone preferences
			//to their values. When their values change, their summaries are
			// updated to reflect the new value.
			bindPreferenceSummary(findPreference("example_text"));
			// findPreference returns null for an unknown key, and bindPreferenceSummary then
			// throws, so these keys must exist in the XML.
			bindPreferenceSummary(findPreference("example_list"));
			bindPreferenceSummary(findPreference("notifications_new_message_ringtone"));
			bindPreferenceSummary(findPreference("sync_frequency"));
		}
	}

	@Override
	public boolean onIsMultiPane() {
		// Multi-pane needs an extra-large screen on Honeycomb or later. The two helpers keep this
		// consistent with onPostCreate.
		return isLargeScreen(this) && !isSinglePane(this);
	}

	/**
	 * Helper method to determine if the device has an extra-large screen. For
	 * example, 10" tablets are extra-large.
	 */
	private static boolean isLargeScreen(Context context) {
		// Only the size bits of screenLayout are compared, so only extra-large screens pass.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	private static boolean isSinglePane(Context context) {
		// Before Honeycomb, preference headers are unavailable, so every device uses the single
		// list.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || !isLargeScreen(context);
	}

	/**
	 * Loads the preference headers when the settings are shown in multiple panes.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onBuildHeaders(List<Header> target) {
		// In single-pane mode no headers load, so onPostCreate is the only source of preferences.
		if (!isSinglePane(this)) {
			loadHeadersFromResource(R.xml.pref_headers, target);
		}
	}

	/**
	 * Only the fragment of this activity's headers may be opened by a header.
	 */
	@Override
	protected boolean isValidFragment(String fragmentName) {
		return PreferencesFragment.class.getName().equals(fragmentName);
	}

	/**
	 * Shows, in multi-pane mode, the preference file that its header names in the extra "resource",
	 * with the summaries bound as in single-pane mode.
	 */
	public static class PreferencesFragment extends PreferenceFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(getResources().getIdentifier(getArguments().getString("resource"), "xml", getActivity().getPackageName()));
			for (String key : new String[] {"example_text", "example_list", "notifications_new_message_ringtone", "sync_frequency"}) {
				if (findPreference(key) != null) {
					bindPreferenceSummary(findPreference(key));
				}
			}
		}
	}

	/**
	 * Binds a preference's summary to its value. More specifically, when the
	 * preference's value is changed, its summary (line of text below the
	 * preference title) is updated to reflect the value. The summary is also
	 * immediately updated upon calling this method.
	 *
	 * @see #summaryListener
	 */
	private static void bindPreferenceSummary(Preference preference) {

		// Precondition: preference is non-null, and its stored value, if any, is a String.
		// Otherwise getString throws ClassCastException. A missing key yields "".
		preference.setOnPreferenceChangeListener(summaryListener);

		// Trigger the listener immediately with the preference's
		// current value.
		summaryListener.onPreferenceChange(
				preference,
				PreferenceManager.getDefaultSharedPreferences(preference.getContext()).getString
						(preference.getKey(), ""));
	}

}

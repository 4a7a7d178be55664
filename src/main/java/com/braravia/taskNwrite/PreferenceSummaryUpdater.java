package com.braravia.taskNwrite;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.RingtonePreference;
import android.text.TextUtils;

/**
 * Shows a preference's new value as its summary: the entry of a list, the title of a ringtone
 * ("silent" when empty), the text itself otherwise. The value is always accepted.
 */
final class PreferenceSummaryUpdater implements Preference.OnPreferenceChangeListener {

	@Override
	public final boolean onPreferenceChange(Preference preference, Object value) {
		// A null value throws NullPointerException here.
		String text = value.toString();
		if (preference instanceof ListPreference) {
			ListPreference list = (ListPreference) preference;
			int index = list.findIndexOfValue(text);
			// A value that is not among the list's values clears the summary.
			preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
		} else if (preference instanceof RingtonePreference) {
			if (TextUtils.isEmpty(text)) {
				// An empty ringtone value means silent.
				preference.setSummary(R.string.pref_ringtone_silent);
			} else {
				Ringtone ringtone = RingtoneManager.getRingtone(preference.getContext(), Uri.parse(text));
				// getRingtone gives null for a uri it cannot resolve; the summary is cleared then.
				preference.setSummary(ringtone == null ? null : ringtone.getTitle(preference.getContext()));
			}
		} else {
			preference.setSummary(text);
		}
		// Returning true lets the new value be stored.
		return true;
	}
}

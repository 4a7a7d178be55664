/*
 * Exercises SettingsActivity twice: once reached from the board's config button, and once on an
 * xlarge landscape screen where it builds headers. The open helper finds a preference row by key
 * in the activity's ListView, clicks it and returns the newest dialog, which the test then
 * answers. Summaries are read from the Preference objects to check both the defaults and the
 * values after an edit.
 */
package com.braravia.taskNwrite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Taps the row of the preference with the key and returns the dialog that opens. */
	private static AlertDialog open(SettingsActivity settings, String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		// Every row whose item is a Preference with this key is clicked, and other rows are
		// skipped. If no row matches, the dialog returned is whichever opened last.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof Preference && key.equals(((Preference) adapter.getItem(i)).getKey())) {
				list.performItemClick(null, i, adapter.getItemId(i));
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void openedFromTheBoardChangedTextAndListShowInTheirSummaries() {
		WhiteBoardActivity board = Robolectric.buildActivity(WhiteBoardActivity_.class).setup().get();
		board.findViewById(R.id.button_config).performClick();
		// The click only records the started intent; a second controller builds SettingsActivity
		// from it, as Android would.
		Intent open = shadowOf(board).getNextStartedActivity();
		assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
		Preference text = settings.findPreference("example_text");
		Preference list = settings.findPreference("example_list");
		assertEquals("John Smith", text.getSummary());
		assertEquals("Never", list.getSummary());
		assertEquals("3 hours", settings.findPreference("sync_frequency").getSummary());
		assertEquals("Silent", settings.findPreference("notifications_new_message_ringtone").getSummary());

		AlertDialog dialog = open(settings, "example_text");
		((EditTextPreference) text).getEditText().setText("Ada");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Item 1 of the list dialog must carry the entry shown as When possible and the stored
		// value 0.
		shadowOf(open(settings, "example_list")).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Ada", text.getSummary());
		assertEquals("When possible", list.getSummary());
		assertEquals("0", ((ListPreference) list).getValue());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletHeadersOpenTheirPreferences() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// onBuildHeaders fills the list. The third header must show a fragment that holds the
		// sync_frequency preference.
		List<PreferenceActivity.Header> headers = new ArrayList<PreferenceActivity.Header>();
		settings.onBuildHeaders(headers);
		settings.switchToHeader(headers.get(2));
		// executePendingTransactions runs the fragment switch at once, so getFragments returns the
		// fragment now shown.
		settings.getFragmentManager().executePendingTransactions();
		PreferenceFragment shown = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
		assertEquals("3 hours", shown.findPreference("sync_frequency").getSummary());
	}
}

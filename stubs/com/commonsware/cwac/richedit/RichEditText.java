package com.commonsware.cwac.richedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Stand-in for the rich-text editor library's RichEditText (not served by any registry): an
 * EditText whose text-selection menu, once switched on with {@link #e(boolean)}, holds a colour
 * action that hands the selection to the callback registered with {@link #a(e)}.
 */
public class RichEditText extends EditText {

	private static final int COLOR_ITEM_ID = 0x7e000001;

	private e colorPicker;

	public RichEditText(Context context) {
		super(context);
	}

	public RichEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Registers the callback that picks a colour for the colour action. */
	public void a(e colorPicker) {
		this.colorPicker = colorPicker;
	}

	/** Switches the colour action in the selection menu on (true) or off (false). */
	public void e(boolean enabled) {
		setCustomSelectionActionModeCallback(enabled ? new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				menu.add(Menu.NONE, COLOR_ITEM_ID, Menu.NONE, "Color");
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				if (item.getItemId() != COLOR_ITEM_ID || colorPicker == null) {
					return false;
				}
				colorPicker.pick(new f());
				mode.finish();
				return true;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		} : null);
	}
}

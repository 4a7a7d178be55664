package com.commonsware.cwac.richedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * Stand-in for the rich-text editor library's RichEditText (not served by any registry): an
 * EditText whose text-selection menu, once switched on with {@link #enableActionModes(boolean)},
 * holds a colour action that hands the selection to the callback registered with
 * {@link #setColorPicker(ColorPicker)}.
 */
public class RichEditText extends EditText {

	private static final int COLOR_ITEM_ID = 0x7e000001;

	private ColorPicker colorPicker;

	public RichEditText(Context context) {
		super(context);
	}

	public RichEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Registers the callback that picks a colour for the colour action. */
	public void setColorPicker(ColorPicker colorPicker) {
		this.colorPicker = colorPicker;
	}

	/** Switches the colour action in the selection menu on (true) or off (false). */
	public void enableActionModes(boolean enabled) {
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
				colorPicker.pick(new ColorPickerOperation());
				mode.finish();
				return true;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
			}
		} : null);
	}
}

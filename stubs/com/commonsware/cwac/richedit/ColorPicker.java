package com.commonsware.cwac.richedit;

/**
 * Stand-in for the rich-text editor library's colour-picker callback (not served by any registry):
 * {@link RichEditText} calls {@link #pick(ColorPickerOperation)} when the user chooses the colour
 * action on a selection.
 */
public interface ColorPicker {

	/** Opens a colour picker for the operation; returns true if it was handled. */
	boolean pick(ColorPickerOperation op);
}

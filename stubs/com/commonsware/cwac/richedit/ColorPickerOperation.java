package com.commonsware.cwac.richedit;

/**
 * Stand-in for the rich-text editor library's colour operation (not served by any registry): the
 * token {@link RichEditText} hands to {@link ColorPicker#pick(ColorPickerOperation)} when its
 * colour action is chosen.
 */
public class ColorPickerOperation {

	ColorPickerOperation() {
	}
}

package com.commonsware.cwac.richedit;

/**
 * Stand-in for the rich-text editor library's colour operation (not served by any registry): the
 * token {@link RichEditText} hands to {@link e#pick(f)} when its colour action is chosen.
 */
public class f {

	f() {
	}
}

/*
 * A serializable android.graphics.Path; the copy constructor starts from the contours of another
 * DrawPath.
 */
package com.braravia.taskNnote.taskModel;

import android.graphics.Path;

import java.io.Serializable;

public class DrawPath extends Path implements Serializable {
	private static final long serialVersionUID = -5591305870418623569L;

	public DrawPath() {}

	public DrawPath(DrawPath src) {
		super(src);
	}
}

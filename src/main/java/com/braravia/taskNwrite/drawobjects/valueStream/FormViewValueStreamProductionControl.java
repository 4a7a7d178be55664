/*
 * Draws a production-control box that is a plain FormViewRectangle. The four constructors only
 * forward their arguments, and no drawing or init method is overridden, so it is drawn and set up
 * exactly as the base rectangle, with only its class telling it apart.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.quadrilateral.FormViewRectangle;

public class FormViewValueStreamProductionControl extends FormViewRectangle {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamProductionControl(Context context) {
        super(context);
    }

    public FormViewValueStreamProductionControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamProductionControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamProductionControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}

/*
 * Arrow form that reuses all of FormViewArrow's drawing but draws a head only at the end point.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewArrow;

/**
 * <p/>
 * Thin arrow with a head only at the end point.
 */
public class FormViewThinSingleArrow extends FormViewArrow {

    protected Path path = new Path();

    /**
     * The four constructors match the standard Android View constructor signatures and only
     * forward to FormViewArrow.
     */
    public FormViewThinSingleArrow(Context context) {
        super(context);
    }

    public FormViewThinSingleArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewThinSingleArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewThinSingleArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void drawForm(Canvas canvas) {
        has2Arrows=false; //unidirektional - Pfeilspitze nur am Endpunkt
        super.drawForm(canvas);
    }
}

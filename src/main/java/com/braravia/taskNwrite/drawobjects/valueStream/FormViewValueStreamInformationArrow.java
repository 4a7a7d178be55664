/*
 * Value stream information flow arrow built on FormViewThickArrow. It keeps the thick arrow's
 * drawing and only forces a single head at the end point.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewThickArrow;

/**
 * Pfeil für Informationsfluss im Value Stream
 *
 */
public class FormViewValueStreamInformationArrow extends FormViewThickArrow {

    protected Path path = new Path();

    /**
     * Each constructor only forwards to the matching FormViewThickArrow constructor.
     */
    public FormViewValueStreamInformationArrow(Context context) {
        super(context);
    }

    public FormViewValueStreamInformationArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamInformationArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamInformationArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void drawForm(Canvas canvas) {
        has2Arrows=false; //unidirektional - Pfeilspitze nur am Endpunkt
        super.drawForm(canvas);
    }
}

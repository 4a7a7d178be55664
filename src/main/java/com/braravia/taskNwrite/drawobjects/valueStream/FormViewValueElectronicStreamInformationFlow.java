/*
 * Value stream arrow for information flow by electronic means. It keeps FormViewArrow's drawing
 * unchanged and only forces a single head at the end point.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawobjects.arrow.FormViewArrow;

/**
 * Value Stream: Fluss von
 * Information über Elektronik
 */
public class FormViewValueElectronicStreamInformationFlow extends FormViewArrow {

    protected Path path = new Path();

    /**
     * Each constructor only forwards to the matching FormViewArrow constructor. No setup of its
     * own happens here.
     */
    public FormViewValueElectronicStreamInformationFlow(Context context) {
        super(context);
    }

    public FormViewValueElectronicStreamInformationFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueElectronicStreamInformationFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueElectronicStreamInformationFlow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void drawForm(Canvas canvas) {
        has2Arrows=false; //unidirektional - Pfeilspitze nur am Endpunkt
        super.drawForm(canvas);
    }
}

/*
 * Picture-based value stream kaizen burst symbol. Each constructor calls initImage after super,
 * which sets the burst drawable and widens the form in the FormGUIQuadrilateral model to 5 form
 * units.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

/**
 * Value Stream Symbol Kaizen-Burst
 */
public class FormViewValueStreamKaizenBurst extends FormViewPicture {

    /**
     * The constructors call initImage only after the FormViewPicture constructor has finished.
     */
    public FormViewValueStreamKaizenBurst(Context context) {
        super(context);
        initImage();
    }

    public FormViewValueStreamKaizenBurst(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImage();
    }

    public FormViewValueStreamKaizenBurst(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImage();
    }

    public FormViewValueStreamKaizenBurst(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initImage();
    }

    /**
     * The cast requires formGUI to be a FormGUIQuadrilateral, otherwise it throws
     * ClassCastException. Only the width is changed, and the height stays as the superclass set
     * it.
     */
    private void initImage() {
        setPicture(R.drawable.value_stream_kaizen_burst_icon);
        //Breite auf 5 Form Units hochschrauben:
        ((FormGUIQuadrilateral)formGUI).setForm_width(5);
    }
}

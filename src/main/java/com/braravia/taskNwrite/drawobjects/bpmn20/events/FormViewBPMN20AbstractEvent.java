/*
 * Base for event shapes: once FormViewBPMN20 has loaded the subclass's SVG, each constructor runs
 * initEvent to turn off rotation buttons, detach the text field and fix the form at 2 by 2.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20.events;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.bpmn20.FormViewBPMN20;

public abstract class FormViewBPMN20AbstractEvent extends FormViewBPMN20
{
    //region Constructors
    public FormViewBPMN20AbstractEvent(Context context)
    {
        super(context);
        // Runs after the whole FormViewBPMN20 constructor, so the SVG is already loaded when the
        // layout is adjusted.
        initEvent();
    }

    public FormViewBPMN20AbstractEvent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initEvent();
    }

    public FormViewBPMN20AbstractEvent(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initEvent();
    }

    public FormViewBPMN20AbstractEvent(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
        initEvent();
    }
    //endregion

    private void initEvent()
    {
        // The whole method requires formGUI to be a FormGUIQuadrilateral, or the size casts below
        // throw ClassCastException.
        showRotationButtons = false;
        removeView(editText);

        //This defines the fixed size of a Form Event.
        ((FormGUIQuadrilateral)formGUI).setForm_height(2);
        ((FormGUIQuadrilateral)formGUI).setForm_width(2);
    }
}

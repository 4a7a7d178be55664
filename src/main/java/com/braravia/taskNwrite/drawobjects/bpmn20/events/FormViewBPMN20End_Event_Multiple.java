/*
 * Multiple end event: same construction as the other event shapes, with end_event_multiple as the
 * SVG loaded by FormViewBPMN20 before initEvent runs.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20.events;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;

public class FormViewBPMN20End_Event_Multiple extends FormViewBPMN20AbstractEvent
{

    //region Constructors
    public FormViewBPMN20End_Event_Multiple(Context context)
    {
        super(context);
    }

    public FormViewBPMN20End_Event_Multiple(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FormViewBPMN20End_Event_Multiple(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FormViewBPMN20End_Event_Multiple(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }
    //endregion

    @Override
    protected void initBPMNAttributes()
    {
        // Called once per construction, from whichever of the four base constructors matches the
        // one used here.
        rawImage = R.raw.end_event_multiple;
    }
}

/*
 * Catching intermediate link event: forwards each constructor to FormViewBPMN20AbstractEvent and
 * supplies intermediate_event_catch_link as the SVG drawn for it.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20.events;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;

public class FormViewBPMN20Intermediate_Event_Catch_Link extends FormViewBPMN20AbstractEvent
{

    //region Constructors
    public FormViewBPMN20Intermediate_Event_Catch_Link(Context context)
    {
        super(context);
    }

    public FormViewBPMN20Intermediate_Event_Catch_Link(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FormViewBPMN20Intermediate_Event_Catch_Link(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FormViewBPMN20Intermediate_Event_Catch_Link(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }
    //endregion

    @Override
    protected void initBPMNAttributes()
    {
        // Read once, during construction; changing rawImage later has no effect, since the private
        // initImage is called only from the base constructors.
        rawImage = R.raw.intermediate_event_catch_link;
    }
}

/*
 * Participant shape: a FormViewBPMN20 whose only addition is the main_participant SVG, which the
 * base constructors load right after initBPMNAttributes runs.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;

public class FormViewBPMN20Participant extends FormViewBPMN20
{

    //region Constructors
    public FormViewBPMN20Participant(Context context)
    {
        super(context);
    }

    public FormViewBPMN20Participant(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FormViewBPMN20Participant(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FormViewBPMN20Participant(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }
    //endregion

    @Override
    protected void initBPMNAttributes()
    {
        // Runs inside the base constructor, before this class's constructor body, so it must not
        // rely on state set there.
        rawImage = R.raw.main_participant;
    }
}

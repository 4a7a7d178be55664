/*
 * Expanded subprocess shape, differing from the collapsed one only in its SVG:
 * main_subprocess_expanded is assigned in initBPMNAttributes and loaded by the base constructor.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;

public class FormViewBPMN20Subprocess_Expanded extends FormViewBPMN20
{

    //region Constructors
    public FormViewBPMN20Subprocess_Expanded(Context context)
    {
        super(context);
    }

    public FormViewBPMN20Subprocess_Expanded(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FormViewBPMN20Subprocess_Expanded(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FormViewBPMN20Subprocess_Expanded(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }
    //endregion

    @Override
    protected void initBPMNAttributes()
    {
        // Assigned here rather than in a field initializer or this class's constructor, since both
        // run after the base has called initImage.
        rawImage = R.raw.main_subprocess_expanded;
    }
}

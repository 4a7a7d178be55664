/*
 * Task shape: the constructors only delegate, and the base class loads the main_task SVG chosen in
 * initBPMNAttributes.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;

public class FormViewBPMN20Task extends FormViewBPMN20
{

    //region Constructors
    public FormViewBPMN20Task(Context context)
    {
        super(context);
    }

    public FormViewBPMN20Task(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FormViewBPMN20Task(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FormViewBPMN20Task(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }
    //endregion

    @Override
    protected void initBPMNAttributes()
    {
        // Swapping the drawing means changing only this id; everything else is inherited
        // unchanged.
        rawImage = R.raw.main_task;
    }
}

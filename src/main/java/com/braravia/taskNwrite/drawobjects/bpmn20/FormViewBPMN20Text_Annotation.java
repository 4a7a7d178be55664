/*
 * Text annotation shape: a FormViewBPMN20 that supplies main_text_annotation as its SVG and
 * otherwise inherits everything, including the text field that the event shapes remove.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20;

import android.content.Context;
import android.util.AttributeSet;

import com.braravia.taskNwrite.R;

public class FormViewBPMN20Text_Annotation extends FormViewBPMN20
{

    //region Constructors
    public FormViewBPMN20Text_Annotation(Context context)
    {
        super(context);
    }

    public FormViewBPMN20Text_Annotation(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FormViewBPMN20Text_Annotation(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public FormViewBPMN20Text_Annotation(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);
    }
    //endregion

    @Override
    protected void initBPMNAttributes()
    {
        // Read by initImage right after this returns, within the same constructor call.
        rawImage = R.raw.main_text_annotation;
    }
}

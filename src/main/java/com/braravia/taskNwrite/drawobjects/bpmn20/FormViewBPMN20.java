/*
 * Picture views whose image comes from an SVG raw resource: each constructor lets the subclass
 * pick the resource in initBPMNAttributes, then initImage parses it and installs the resulting
 * drawable.
 */
package com.braravia.taskNwrite.drawobjects.bpmn20;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;

import com.larvalabs.svgandroid.SVGParser;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

abstract public class FormViewBPMN20 extends FormViewPicture
{
    /**
     * Raw SVG resource id chosen by initBPMNAttributes; 0 means no image is loaded.
     */
    protected int rawImage = 0;

    //region Constructors
    public FormViewBPMN20(Context context)
    {
        super(context);

        // Runs after super returns, so the field initializer above has already set rawImage to 0
        // and cannot overwrite the subclass's choice.
        initBPMNAttributes();
        initImage();
    }

    public FormViewBPMN20(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initBPMNAttributes();
        initImage();
    }

    public FormViewBPMN20(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initBPMNAttributes();
        initImage();
    }

    public FormViewBPMN20(Context context, AttributeSet attrs, int defStyle, int defStyleRes)
    {
        super(context, attrs, defStyle, defStyleRes);

        initBPMNAttributes();
        initImage();
    }
    //endregion

    private void initImage()
    {
        if (rawImage != 0)
        {
            PictureDrawable pd = SVGParser.getSVGFromResource(getResources(), rawImage).createPictureDrawable();
            // A null drawable leaves the current picture unchanged.
            if (pd != null)
            {
                setPicture(pd);
            }
        }
    }

    abstract protected void initBPMNAttributes();
}

/*
 * Value stream line form for electronic information flow, built on FormViewArrow. Each constructor
 * calls initArrow after super to set the arrow-head flags. createLineForm places four points
 * through addButton4Point, with a smaller layout when isShownOnlib is set. initFromFormGUI first
 * lets the superclass rebuild from the GUI model, then removes the first entry of buttonList twice
 * and requests a redraw. The view's drawing itself is left to FormViewArrow.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawobjects.arrow.FormViewArrow;

public class FormViewValueStreamElectronicInformationArrow extends FormViewArrow {

    protected Path path = new Path();

    public FormViewValueStreamElectronicInformationArrow(Context context) {
        super(context);
        initArrow();
    }

    public FormViewValueStreamElectronicInformationArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initArrow();
    }

    public FormViewValueStreamElectronicInformationArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initArrow();
    }

    public FormViewValueStreamElectronicInformationArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initArrow();
    }


    /**
     * Called at the end of every constructor, so these flag values are the ones in place once
     * construction has finished.
     */
    protected void initArrow(){
        has2Arrows=false; //unidirektional - Pfeilspitze nur am Endpunkt
        hasOnlyEndArrow = false; //hat zwar keine Spitze, aber 'Anfang' und 'Ende' sind trennbar.
    }

    @Override
    public void initFromFormGUI(){
        super.initFromFormGUI();
        // Each call reads index 0 anew, so buttonList must not be empty at either read.
        removePointView(buttonList.get(0));//in super wurde - wnn gezeichnete Pfeillinie - standard Button gesetzt als Pfeilspitze
        //die ausgebende erste Pfeilspitze muss also wieder entfernt werden
        removePointView(buttonList.get(0));
        // Requests a redraw so the view no longer shows the removed points.
        invalidate();
    }

    @Override
    protected void drawForm(Canvas canvas) {
        super.drawForm(canvas);
    }

    @Override
    protected void createLineForm() {
        // The library layout is smaller. Its first point sits at -BUTTON_WIDTH/4 on both axes, for
        // example -5 for a width of 20, and the other three use smaller base coordinates.
        if(isShownOnlib) {
            addButton4Point(-BUTTON_WIDTH /4.0f, -BUTTON_WIDTH /4.0f, false, null);
            addButton4Point(35*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_X, 27*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_Y, false, null);
            addButton4Point(20*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_X, 32*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_Y, false, null);
            addButton4Point(40*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_X, 40*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_Y, false, null);
        }else {
            // The first point is not scaled. The other three are base coordinates times the
            // whiteboard scale factor minus START_POINT_X/Y. With scale factor 2, the second point
            // is (180 - START_POINT_X, 180 - START_POINT_Y). Their base values (90,90), (70,30),
            // (130,90) step down, back up and down again, forming a zigzag.
            addButton4Point(0, 0, false, null);
            addButton4Point(90*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_X, 90*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_Y, false, null);
            addButton4Point(70*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_X, 30*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_Y, false, null);
            addButton4Point(130*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_X, 90*WhiteBoardState.getInstance().getScaleFactor()-START_POINT_Y, false, null);
        }
    }
}

/*
 * Holds a drawn line as an ordered list of FormGUIPoint objects plus a FormGUILineFeature that
 * describes how it is painted. The constructor creates both, so neither is null on a new line.
 * clone builds an independent copy by carrying over the name, a cloned feature and a clone of each
 * point, so editing the copy's points or style leaves this line untouched.
 */
package com.braravia.taskNwrite.drawingObjects;

import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import java.io.Serializable;
import java.util.ArrayList;

public class FormGUILine extends FormGUI implements Serializable, Cloneable {

    private static final transient long serialVersionUID = 3444027697878052690L;

    private ArrayList<FormGUIPoint> pointList;
    private FormGUILineFeature formGUILineFeature;

    public FormGUILine() {
        pointList = new ArrayList<FormGUIPoint>();
        formGUILineFeature = new FormGUILineFeature();
    }

    @Override
    public FormGUILine clone() {

        // Only the name, feature and points are carried over; any other FormGUI values are
        // whatever a fresh FormGUILine starts with.
        FormGUILine formGUILine = new FormGUILine();
        formGUILine.setObjName(new String(super.getObjName()));
        formGUILine.setFormGUILineFeature(this.formGUILineFeature.clone());

        ArrayList<FormGUIPoint> tmpFormGUIPointList = new ArrayList<FormGUIPoint>();
        // Each point is cloned in list order, so the copy shares no point objects with this line;
        // an empty list gives an empty copy.
        for (FormGUIPoint formGUIPoint : this.pointList) {
            tmpFormGUIPointList.add(formGUIPoint.clone());
        }
        formGUILine.setPointList(tmpFormGUIPointList);

        return formGUILine;
    }

    /**
     * Returns the live list rather than a copy, so a caller that adds or removes points changes
     * this line directly.
     */
    public ArrayList<FormGUIPoint> getPointList() {
        return pointList;
    }

    public void setPointList(ArrayList<FormGUIPoint> pointList) {
        this.pointList = pointList;
    }

    public FormGUILineFeature getFormGUILineFeature() {
        return formGUILineFeature;
    }

    public void setFormGUILineFeature(FormGUILineFeature formGUILineFeature) {
        this.formGUILineFeature = formGUILineFeature;
    }
}

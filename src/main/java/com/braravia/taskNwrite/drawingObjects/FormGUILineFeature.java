/*
 * Holds the paint settings of a line: alpha, color, stroke width and a path effect chosen from a
 * fixed set of styles. clone copies these four values into a new instance, which is how
 * FormGUILine gives each copied line its own style object.
 */
package com.braravia.taskNwrite.drawingObjects;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.io.Serializable;

public class FormGUILineFeature extends TaskLifeCycle implements Serializable, Cloneable {

    private static final transient long serialVersionUID = 4065642692599613856L;

    private int alpha;
    private int paintColor;
    private float strokeWidth;
    /**
     * Starts as NORMAL, while the three numeric fields start at 0 until they are set.
     */
    private PathEffectType pathEffectType = PathEffectType.NORMAL;


    @Override
    public FormGUILineFeature clone() {
        // Only the four style fields are copied; state inherited from TaskLifeCycle is not carried
        // over to the copy.
        FormGUILineFeature formGUILineFeature = new FormGUILineFeature();
        formGUILineFeature.setAlpha(this.alpha);
        formGUILineFeature.setPaintColor(this.paintColor);
        formGUILineFeature.setPathEffectType(this.pathEffectType);
        formGUILineFeature.setStrokeWidth(this.strokeWidth);
        return formGUILineFeature;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * NO_PATH, NORMAL and ten numbered dash styles; this class only stores the choice and does not
     * define how each one is drawn.
     */
    public enum PathEffectType {
        NO_PATH,
        NORMAL,
        DASH_LINE_01,
        DASH_LINE_02,
        DASH_LINE_03,
        DASH_LINE_04,
        DASH_LINE_05,
        DASH_LINE_06,
        DASH_LINE_07,
        DASH_LINE_08,
        DASH_LINE_09,
        DASH_LINE_10
    }

    public PathEffectType getPathEffectType() {
        return pathEffectType;
    }

    public void setPathEffectType(PathEffectType pathEffectType) {
        this.pathEffectType = pathEffectType;
    }
}

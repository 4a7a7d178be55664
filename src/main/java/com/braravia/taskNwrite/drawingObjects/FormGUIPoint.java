/*
 * Holds one point of a line form as two float coordinates that can be serialized and cloned. clone
 * builds a fresh point and copies both values through the setters, so the copy and the original
 * change independently.
 */
package com.braravia.taskNwrite.drawingObjects;

import java.io.Serializable;

/**
 * Point of a line form, in pixels.
 */
public class FormGUIPoint implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    /**
     * Both coordinates start at 0 for a new point, and clone overwrites them.
     */
    private float pos_X;
    private float pos_Y;

    @Override
    public FormGUIPoint clone() {
        FormGUIPoint formGUIPoint = new FormGUIPoint();
        formGUIPoint.setPos_X(this.pos_X);
        formGUIPoint.setPos_Y(this.pos_Y);
        return formGUIPoint;
    }

    public float getPos_X() {
        return pos_X;
    }

    public void setPos_X(float pos_X) {
        this.pos_X = pos_X;
    }

    public float getPos_Y() {
        return pos_Y;
    }

    public void setPos_Y(float pos_Y) {
        this.pos_Y = pos_Y;
    }
}

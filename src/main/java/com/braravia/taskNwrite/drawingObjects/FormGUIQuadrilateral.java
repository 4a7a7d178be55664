/*
 * Base rectangle shape with an integer width and height, a text object and a surface feature, all
 * set in the constructor so none of them starts null. clone builds a new instance field by field,
 * copying the inherited position, scale, rotation and name and deep-copying the text and the
 * surface feature. FormGUIPicture and the value stream data boxes reuse these getters and setters
 * in their own clone methods.
 */
package com.braravia.taskNwrite.drawingObjects;

import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUISurfaceFeature;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUIText;

import java.io.Serializable;

public class FormGUIQuadrilateral extends FormGUI implements Serializable, Cloneable {
    private static final transient long serialVersionUID = 7071834162548125948L;

    private int form_width;
    private int form_height;

    private FormGUIText formGUIText;
    private FormGUISurfaceFeature formGUISurfaceFeature;

    /**
     * Default size for a new shape; both values are 4, so every new quadrilateral starts as a 4 by
     * 4 square.
     */
    public static final int FORM_WIDTH = 4;
    public static final int FORM_HEIGHT = 4;


    public FormGUIQuadrilateral() {
        // square
        form_width = FORM_WIDTH;
        form_height = FORM_HEIGHT;

        formGUIText = new FormGUIText();

        formGUISurfaceFeature = new FormGUISurfaceFeature();
    }

    @Override
    public FormGUIQuadrilateral clone() {

        FormGUIQuadrilateral formGUIQuadrilateral = new FormGUIQuadrilateral();

        formGUIQuadrilateral.setPos_X(super.getPos_X());
        formGUIQuadrilateral.setPos_Y(super.getPos_Y());
        formGUIQuadrilateral.setScaleFactor(super.getScaleFactor());
        formGUIQuadrilateral.setRotationAngle(super.getRotationAngle());
        // The name is copied with new String, so it must be non-null here or this line throws
        // NullPointerException.
        formGUIQuadrilateral.setObjName(new String(super.getObjName()));
        formGUIQuadrilateral.setForm_width(this.form_width);
        formGUIQuadrilateral.setForm_height(this.form_height);
        // FormGUIText
        formGUIQuadrilateral.setFormText(this.formGUIText.clone());
        formGUIQuadrilateral.setFormGUISurfaceFeature(this.formGUISurfaceFeature.clone());

        return formGUIQuadrilateral;
    }


    // Getter and Setter

    public int getForm_width() {
        return form_width;
    }

    public void setForm_width(int form_width) {
        this.form_width = form_width;
    }

    public int getForm_height() {
        return form_height;
    }

    public void setForm_height(int form_height) {
        this.form_height = form_height;
    }

    public FormGUISurfaceFeature getFormGUISurfaceFeature() {
        return formGUISurfaceFeature;
    }

    public void setFormGUISurfaceFeature(FormGUISurfaceFeature formGUISurfaceFeature) {
        this.formGUISurfaceFeature = formGUISurfaceFeature;
    }

    public FormGUIText getFormGUIText() {
        return formGUIText;
    }

    /**
     * Pairs with getFormGUIText despite the different name; the clone methods here and in
     * subclasses call it as setFormText.
     */
    public void setFormText(FormGUIText formGUIText) {
        this.formGUIText = formGUIText;
    }
}

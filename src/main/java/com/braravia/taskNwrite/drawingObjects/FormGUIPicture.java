/*
 * Extends the quadrilateral shape with an image, referenced by an int resource id, a raw file
 * path, or both. clone rebuilds a new picture from the inherited position, size, name, text and
 * surface values and then copies both image references onto it.
 */
package com.braravia.taskNwrite.drawingObjects;

import java.io.Serializable;

public class FormGUIPicture extends FormGUIQuadrilateral implements Serializable, Cloneable {

    private static final transient long serialVersionUID = -786004761894894628L;

    // Image
    private int pictureResource;
    private String rawImageFilePath;

    public FormGUIPicture() {
        super();
    }


    @Override
    public FormGUIPicture clone() {
        FormGUIPicture picture = new FormGUIPicture();

        // super values
        picture.setPos_X(super.getPos_X());
        picture.setPos_Y(super.getPos_Y());
        picture.setScaleFactor(super.getScaleFactor());
        picture.setRotationAngle(super.getRotationAngle());
        picture.setObjName(new String(super.getObjName()));
        picture.setForm_width(super.getForm_width());
        picture.setForm_height(super.getForm_height());
        // Text and surface feature are cloned rather than shared, so editing the copy's label or
        // fill leaves this picture unchanged.
        picture.setFormText(super.getFormGUIText().clone());
        picture.setFormGUISurfaceFeature(super.getFormGUISurfaceFeature().clone());
        // image
        picture.setPictureResource(this.pictureResource);
        // The path is optional: when it is null this step is skipped and the copy's path stays
        // null, so new String is never called on null.
        if (rawImageFilePath != null)
            picture.setRawImageFilePath(new String(this.rawImageFilePath));
        return picture;
    }


    public int getPictureResource() {
        return pictureResource;
    }

    public void setPictureResource(int pictureResource) {
        this.pictureResource = pictureResource;
    }

    public String getRawImageFilePath() {
        return rawImageFilePath;
    }

    public void setRawImageFilePath(String rawImageFilePath) {
        this.rawImageFilePath = rawImageFilePath;
    }
}

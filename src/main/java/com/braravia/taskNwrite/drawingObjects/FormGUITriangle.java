package com.braravia.taskNwrite.drawingObjects;

import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import java.io.Serializable;

/**
 * Triangle form that cannot be copied.
 */
public class FormGUITriangle extends FormGUI implements Serializable, Cloneable {
    private static final transient long serialVersionUID = -6751805337704047806L;

    // cloning of triangles is not supported; always yields null
    @Override
    public FormGUITriangle clone() {
        // The result of the super call is discarded; callers must handle the null return.
        super.clone();
        return null;
    }
}

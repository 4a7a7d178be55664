/*
 * A quadrilateral box that also holds an ordered list of value stream items, typed as
 * TaskLifeCycle but treated as FormGUIValueStreamDataBoxItem when copied. clone creates a new box
 * and passes it to setCloneObjectValues, which copies the inherited shape values and deep-copies
 * each item. Subclasses such as the FIFO box create an instance of their own type and call the
 * same method, so each box variant is copied in the same way.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

import java.io.Serializable;
import java.util.ArrayList;

public class FormGUIValueStreamDataBox extends FormGUIQuadrilateral implements Serializable, Cloneable {

    private static final long serialVersionUID = -849318563749407060L;

    /**
     * Created empty in the constructor; clones keep the same item order.
     */
    private ArrayList<TaskLifeCycle> itemList;

    public FormGUIValueStreamDataBox() {
        super();
        this.itemList = new ArrayList<TaskLifeCycle>();
    }

    @Override
    public FormGUIValueStreamDataBox clone() {
        FormGUIValueStreamDataBox formGUIValueStreamDataBox = new FormGUIValueStreamDataBox();
        setCloneObjectValues(formGUIValueStreamDataBox);
        return formGUIValueStreamDataBox;
    }

    // copies this box's values onto the given instance, also used by subclasses
    protected void setCloneObjectValues(FormGUIValueStreamDataBox formGUIValueStreamDataBox) {

        // Values are read from this box and written to the given target, so the target may be any
        // subclass instance.
        formGUIValueStreamDataBox.setPos_X(super.getPos_X());
        formGUIValueStreamDataBox.setPos_Y(super.getPos_Y());
        formGUIValueStreamDataBox.setScaleFactor(super.getScaleFactor());
        formGUIValueStreamDataBox.setRotationAngle(super.getRotationAngle());
        formGUIValueStreamDataBox.setObjName(new String(super.getObjName()));
        formGUIValueStreamDataBox.setForm_width(super.getForm_width());
        formGUIValueStreamDataBox.setForm_height(super.getForm_height());
        // FormGUIText
        formGUIValueStreamDataBox.setFormText(super.getFormGUIText().clone());
        formGUIValueStreamDataBox.setFormGUISurfaceFeature(super.getFormGUISurfaceFeature().clone());

        ArrayList<TaskLifeCycle> tmpItemList = new ArrayList<TaskLifeCycle>();
        // Every element must be a FormGUIValueStreamDataBoxItem: this cast throws
        // ClassCastException for any other TaskLifeCycle, and each item is cloned so the copy
        // shares none of them.
        for (TaskLifeCycle taskLifeCycle : this.itemList) {
            tmpItemList.add(((FormGUIValueStreamDataBoxItem) taskLifeCycle).clone());
        }

        formGUIValueStreamDataBox.setItemList(tmpItemList);

    }

    /**
     * Returns the live list, so adding items through it changes this box.
     */
    public ArrayList<TaskLifeCycle> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<TaskLifeCycle> itemList) {
        this.itemList = itemList;
    }


}

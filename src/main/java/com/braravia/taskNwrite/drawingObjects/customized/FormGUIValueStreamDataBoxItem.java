package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

/**
 * One line of a value stream data box: a type label, a value with its unit and its place in the
 * box. The subclasses add their item type.
 */
public abstract class FormGUIValueStreamDataBoxItem extends TaskLifeCycle {

    private static final long serialVersionUID = 1L;

    /**
     * The text fields start empty rather than null, so getData only prints "null" if a setter was
     * passed null.
     */
    protected String typeLabel = "";
    protected String value = "";
    protected String unit = "";
    /**
     * Starts at 0, so items never given a place all share order 0.
     */
    protected int orderNumber;

    @Override
    public abstract FormGUIValueStreamDataBoxItem clone();

    /**
     * @return the string resource id of the item type, 0 when the type label is shown instead
     */
    public abstract int typeMap2Str();

    /**
     * @return the value followed by its unit
     */
    public String getData() {
        // An empty unit still leaves the separating space. For example, value "5" with unit "kg"
        // gives "5 kg", and value "5" with unit "" gives "5 ".
        return value + " " + unit;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }
}

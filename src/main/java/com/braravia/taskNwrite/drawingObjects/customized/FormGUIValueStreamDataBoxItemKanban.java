/*
 * A value stream data box item for Kanban figures, whose kind is ANZAHL_KANBAN_BEHAELTER,
 * REICHWEITE or CUSTOM. Label, value, unit and order number are inherited fields reached through
 * the overrides here. clone produces an independent copy of the same type for the owning box's
 * copy, and typeMap2Str maps the kind to an Android string resource id, returning 0 for CUSTOM.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.tasknnotedatamodel.R;

import java.io.Serializable;

public class FormGUIValueStreamDataBoxItemKanban extends FormGUIValueStreamDataBoxItem implements Serializable, Cloneable {

    private static final long serialVersionUID = 1281436321237552660L;


    public enum ValueStreamDataBoxItemKanbanType {
        ANZAHL_KANBAN_BEHAELTER,
        REICHWEITE,
        CUSTOM
    }


    /**
     * New items default to ANZAHL_KANBAN_BEHAELTER until setItemType is called.
     */
    private ValueStreamDataBoxItemKanbanType itemType = ValueStreamDataBoxItemKanbanType.ANZAHL_KANBAN_BEHAELTER;

    public ValueStreamDataBoxItemKanbanType getItemType() {
        return itemType;
    }

    public void setItemType(ValueStreamDataBoxItemKanbanType itemType) {
        this.itemType = itemType;
    }


    @Override
    public String getTypeLabel() {
        return typeLabel;
    }

    @Override
    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int getOrderNumber() {
        return orderNumber;
    }

    @Override
    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public FormGUIValueStreamDataBoxItem clone() {
        FormGUIValueStreamDataBoxItemKanban formGUIValueStreamDataBoxItemKanban = new FormGUIValueStreamDataBoxItemKanban();
        // Item type and order number are copied directly, while label, value and unit get new
        // String instances; all three must be non-null or the clone throws NullPointerException.
        formGUIValueStreamDataBoxItemKanban.setItemType(this.itemType);
        // meta values
        formGUIValueStreamDataBoxItemKanban.setTypeLabel(new String(this.typeLabel));
        formGUIValueStreamDataBoxItemKanban.setValue(new String(this.value));
        formGUIValueStreamDataBoxItemKanban.setUnit(new String(this.unit));
        formGUIValueStreamDataBoxItemKanban.setOrderNumber(this.orderNumber);

        return formGUIValueStreamDataBoxItemKanban;
    }


    @Override
    public int typeMap2Str() {
        // Stays 0 for CUSTOM; a null item type makes the switch throw NullPointerException.
        int returnResource = 0;
        switch (this.getItemType()) {
            case ANZAHL_KANBAN_BEHAELTER:
                returnResource = R.string.value_stream_b;
                break;
            // Shares R.string.value_stream_rw with the FIFO item's REICHWEITE kind, so changing
            // that resource changes both labels.
            case REICHWEITE:
                returnResource = R.string.value_stream_rw;
                break;
            case CUSTOM:
                returnResource = 0;
                break;
        }

        return returnResource;
    }

}

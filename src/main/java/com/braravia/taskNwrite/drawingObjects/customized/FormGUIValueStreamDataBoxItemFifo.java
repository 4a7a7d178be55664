/*
 * A value stream data box item for FIFO boxes, whose kind is BESTANDS_MENGE, REICHWEITE or CUSTOM.
 * Label, value, unit and order number live in the inherited fields and are accessed through the
 * overrides here. clone builds an independent copy of the same type, and typeMap2Str maps the kind
 * to an Android string resource id, with 0 for CUSTOM.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.tasknnotedatamodel.R;

import java.io.Serializable;

public class FormGUIValueStreamDataBoxItemFifo extends FormGUIValueStreamDataBoxItem implements Serializable, Cloneable {

    private static final long serialVersionUID = 1281436321237552660L;


    public enum ValueStreamDataBoxItemFifoType {
        BESTANDS_MENGE,
        REICHWEITE,
        CUSTOM
    }

    /**
     * New items default to BESTANDS_MENGE until setItemType is called.
     */
    private ValueStreamDataBoxItemFifoType itemType = ValueStreamDataBoxItemFifoType.BESTANDS_MENGE;


    public ValueStreamDataBoxItemFifoType getItemType() {
        return itemType;
    }

    public void setItemType(ValueStreamDataBoxItemFifoType itemType) {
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
        FormGUIValueStreamDataBoxItemFifo formGUIValueStreamDataBoxItemFifo = new FormGUIValueStreamDataBoxItemFifo();
        // Item type and order number are copied directly, while label, value and unit get new
        // String instances; all three must be non-null or the clone throws NullPointerException.
        formGUIValueStreamDataBoxItemFifo.setItemType(this.itemType);
        // meta values
        formGUIValueStreamDataBoxItemFifo.setTypeLabel(new String(this.typeLabel));
        formGUIValueStreamDataBoxItemFifo.setValue(new String(this.value));
        formGUIValueStreamDataBoxItemFifo.setUnit(new String(this.unit));
        formGUIValueStreamDataBoxItemFifo.setOrderNumber(this.orderNumber);

        return formGUIValueStreamDataBoxItemFifo;
    }


    @Override
    public int typeMap2Str() {
        // Stays 0 for CUSTOM; a null item type makes the switch throw NullPointerException.
        int returnResource = 0;
        switch (this.getItemType()) {
            case BESTANDS_MENGE:
                returnResource = R.string.value_stream_bm;
                break;
            case REICHWEITE:
                // REICHWEITE uses R.string.value_stream_rw, the same id the Kanban item uses for
                // its own REICHWEITE kind, so both show the same label.
                returnResource = R.string.value_stream_rw;
                break;
            case CUSTOM:
                returnResource = 0;
                break;
        }

        return returnResource;
    }

}

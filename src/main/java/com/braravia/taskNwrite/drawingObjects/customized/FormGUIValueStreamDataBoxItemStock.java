/*
 * Holds one entry of a stock data box: a kind from a three-constant enum plus the inherited label,
 * value, unit and order number. clone makes an independent copy and typeMap2Str gives the display
 * string resource ID, as in the process and producer items.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.tasknnotedatamodel.R;

import java.io.Serializable;

public class FormGUIValueStreamDataBoxItemStock extends FormGUIValueStreamDataBoxItem implements Serializable, Cloneable {
    /**
     * Keep this unchanged so that stored stock items still deserialize.
     */
    private static final long serialVersionUID = 1281436321237552660L;

    /**
     * Renaming a constant breaks serialized items, since enum values are stored by name.
     */
    public enum ValueStreamDataBoxItemStockType{
        BESTANDS_MENGE, REICHWEITE, CUSTOM
    }

    /**
     * Starts as BESTANDS_MENGE; a null value would make typeMap2Str throw NullPointerException.
     */
    private ValueStreamDataBoxItemStockType itemType = ValueStreamDataBoxItemStockType.BESTANDS_MENGE;

    public ValueStreamDataBoxItemStockType getItemType() {
        return itemType;
    }

    public void setItemType(ValueStreamDataBoxItemStockType itemType) {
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

    /**
     * typeLabel, value and unit must be non-null, since each one is copied with new String.
     */
    @Override
    public FormGUIValueStreamDataBoxItem clone() {

        FormGUIValueStreamDataBoxItemStock clonedObject =
                new FormGUIValueStreamDataBoxItemStock();
        clonedObject.setItemType(this.itemType);
        clonedObject.setTypeLabel(new String(this.typeLabel));
        clonedObject.setValue(new String(this.value));
        clonedObject.setUnit(new String(this.unit));
        clonedObject.setOrderNumber(this.orderNumber);
        return clonedObject;
    }

    /**
     * BESTANDS_MENGE yields R.string.value_stream_bm and REICHWEITE yields
     * R.string.value_stream_rw; CUSTOM falls to default and returns 0, an ID that callers must not
     * look up.
     */
    @Override
    public int typeMap2Str() {
        int resId;
        switch (getItemType()){
            case BESTANDS_MENGE:
                resId = R.string.value_stream_bm;
                break;
            case REICHWEITE:
                resId = R.string.value_stream_rw;
                break;
            default:
                resId = 0;
        }
        return resId;
    }
}

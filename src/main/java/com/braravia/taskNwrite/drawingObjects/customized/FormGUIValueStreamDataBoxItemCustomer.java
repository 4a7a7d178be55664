/*
 * A value stream data box item whose kind comes from a fixed list of customer figure kinds plus
 * CUSTOM. Label, value, unit and order number are fields inherited from
 * FormGUIValueStreamDataBoxItem, read and written through the overrides here. clone makes an
 * independent copy of the same type for FormGUIValueStreamDataBox.setCloneObjectValues, and
 * typeMap2Str turns the kind into an Android string resource id for display.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.tasknnotedatamodel.R;

import java.io.Serializable;

public class FormGUIValueStreamDataBoxItemCustomer extends FormGUIValueStreamDataBoxItem implements Serializable, Cloneable {

    private static final long serialVersionUID = 1281436321237552660L;


    public enum ValueStreamDataBoxItemCustomerType {
        PRODUCT_FAMILIE,
        ANZAHL_VARIANTEN,
        REPRAESENTANT,
        JAHRES_STUECKZAHL,
        FABRIK_TAGE,
        ARBEITSZEIT,
        KUNDENTAKT,
        LIEFERZEIT,
        LIEFERTREUE,
        CUSTOM
    }

    /**
     * New items default to PRODUCT_FAMILIE until setItemType is called.
     */
    private ValueStreamDataBoxItemCustomerType itemType = ValueStreamDataBoxItemCustomerType.PRODUCT_FAMILIE;

    public ValueStreamDataBoxItemCustomerType getItemType() {
        return itemType;
    }

    public void setItemType(ValueStreamDataBoxItemCustomerType itemType) {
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
        FormGUIValueStreamDataBoxItemCustomer formGUIValueStreamDataBoxItemCustomer = new FormGUIValueStreamDataBoxItemCustomer();
        // Item type and order number are copied directly, while label, value and unit get new
        // String instances; all three must be non-null or the clone throws NullPointerException.
        formGUIValueStreamDataBoxItemCustomer.setItemType(this.itemType);
        // meta values
        formGUIValueStreamDataBoxItemCustomer.setTypeLabel(new String(this.typeLabel));
        formGUIValueStreamDataBoxItemCustomer.setValue(new String(this.value));
        formGUIValueStreamDataBoxItemCustomer.setUnit(new String(this.unit));
        formGUIValueStreamDataBoxItemCustomer.setOrderNumber(this.orderNumber);

        return formGUIValueStreamDataBoxItemCustomer;
    }


    @Override
    public int typeMap2Str() {
        // Starts at 0, which is also the value CUSTOM returns; a null item type makes the switch
        // itself throw NullPointerException.
        int returnResource = 0;
        switch (this.getItemType()) {
            // Each named kind maps to its own R.string id; for example, KUNDENTAKT returns
            // R.string.value_stream_kt.
            case PRODUCT_FAMILIE:
                returnResource = R.string.value_stream_pf;
                break;
            case ANZAHL_VARIANTEN:
                returnResource = R.string.value_stream_var;
                break;
            case REPRAESENTANT:
                returnResource = R.string.value_stream_rep;
                break;
            case JAHRES_STUECKZAHL:
                returnResource = R.string.value_stream_stck;
                break;
            case FABRIK_TAGE:
                returnResource = R.string.value_stream_ft;
                break;
            case ARBEITSZEIT:
                returnResource = R.string.value_stream_az;
                break;
            case KUNDENTAKT:
                returnResource = R.string.value_stream_kt;
                break;
            case LIEFERZEIT:
                returnResource = R.string.value_stream_lz;
                break;
            case LIEFERTREUE:
                returnResource = R.string.value_stream_lt;
                break;
            // CUSTOM has no predefined resource and returns 0, which is not a resource id Android
            // generates, so callers can tell it apart from the mapped kinds.
            case CUSTOM:
                returnResource = 0;
                break;
        }

        return returnResource;
    }

}

/*
 * Holds one entry of a producer data box in the same shape as the process and stock items: a kind
 * from its own enum, the inherited label, value, unit and order number, a copying clone, and a
 * mapping from kind to an Android string resource ID. Only the enum and the resource IDs differ
 * from those classes.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.tasknnotedatamodel.R;

import java.io.Serializable;

public class FormGUIValueStreamDataBoxItemProducer extends FormGUIValueStreamDataBoxItem implements Serializable, Cloneable {
    /**
     * Must stay fixed so that serialized producer items keep loading.
     */
    private static final long serialVersionUID = -4638921087742920650L;

    /**
     * Constants are serialized by name, so renaming one breaks saved items; CUSTOM is the only
     * constant without a resource ID in typeMap2Str.
     */
    public enum ValueStreamDataBoxItemProducerType{ROH_MATERIAL, ANZAHL_TYPEN, WIEDER_BESCHAFFUNGSZEIT, FEHLERQUOTE,
        MENGEN_TREUE, LIEFER_TREUE, CUSTOM}
    /**
     * Defaults to ROH_MATERIAL and must not be set to null, since typeMap2Str switches on it.
     */
    private ValueStreamDataBoxItemProducerType itemType = ValueStreamDataBoxItemProducerType.ROH_MATERIAL;

    public ValueStreamDataBoxItemProducerType getItemType() {
        return itemType;
    }

    public void setItemType(ValueStreamDataBoxItemProducerType itemType) {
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
     * Copies into a new instance through the setters; the three String fields must be non-null
     * because new String rejects null.
     */
    @Override
    public FormGUIValueStreamDataBoxItem clone() {

        FormGUIValueStreamDataBoxItemProducer clonedObject =
                new FormGUIValueStreamDataBoxItemProducer();
        clonedObject.setItemType(this.itemType);
        clonedObject.setTypeLabel(new String(this.typeLabel));
        clonedObject.setValue(new String(this.value));
        clonedObject.setUnit(new String(this.unit));
        clonedObject.setOrderNumber(this.orderNumber);
        return clonedObject;
    }

    /**
     * For example, LIEFER_TREUE returns R.string.value_stream_lt, while CUSTOM, or any constant
     * added later without a case, returns 0.
     */
    @Override
    public int typeMap2Str() {
        int resId;
        switch (getItemType()){
            case ROH_MATERIAL:
                resId = R.string.value_stream_rm;
                break;
            case ANZAHL_TYPEN:
                resId = R.string.value_stream_typ;
                break;
            case WIEDER_BESCHAFFUNGSZEIT:
                resId = R.string.value_stream_wbz;
                break;
            case FEHLERQUOTE:
                resId = R.string.value_stream_fq;
                break;
            case MENGEN_TREUE:
                resId = R.string.value_stream_mt;
                break;
            case LIEFER_TREUE:
                resId = R.string.value_stream_lt;
                break;
            default:
                resId = 0;
        }
        return resId;
    }
}

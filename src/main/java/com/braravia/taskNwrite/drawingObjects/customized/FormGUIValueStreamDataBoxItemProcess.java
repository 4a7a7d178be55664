/*
 * Holds one entry of a process data box: a kind picked from a fixed enum, plus the label, value,
 * unit and order number kept in fields inherited from FormGUIValueStreamDataBoxItem. The accessors
 * read and write those inherited fields directly. clone builds an independent copy through the
 * setters, and typeMap2Str turns the current kind into an Android string resource ID for display.
 * Because the class is Serializable, saved items depend on both the serialVersionUID and the enum
 * constant names.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

import com.braravia.tasknnotedatamodel.R;

import java.io.Serializable;

public class FormGUIValueStreamDataBoxItemProcess extends FormGUIValueStreamDataBoxItem implements Serializable, Cloneable {
    /**
     * Changing this value makes items of this class that were serialized earlier fail to
     * deserialize.
     */
    private static final long serialVersionUID = 8430958650194530175L;

    /**
     * Java serializes enum values by constant name, so renaming or removing a constant breaks
     * stored items, while reordering or appending does not.
     */
    public enum ValueStreamDataBoxItemProcessType{
        BEARBEITUNGSZEIT, PROZESSZEIT, PROZESSMENGE, ANZAHL_TEILE_JE_PRODUKT, ZYKLUSZEIT,
        RUESTZEIT, LOS_GROESSE, ANZAHL_TEILE_VARIANTEN, VERFUEGBARKEIT, EPEI,
        GUT_AUSBEUTE, NACHARBEIT, PROZESS_ARBEITSZEIT, PROZESS_JAHRES_STUECKZAHL, PROZESS_KUNDENTAKT,
        CUSTOM
    }

    /**
     * New items start as BEARBEITUNGSZEIT; a null here would make typeMap2Str throw
     * NullPointerException, because switching on a null enum does.
     */
    private ValueStreamDataBoxItemProcessType itemType = ValueStreamDataBoxItemProcessType.BEARBEITUNGSZEIT;

    public ValueStreamDataBoxItemProcessType getItemType() {
        return itemType;
    }

    public void setItemType(ValueStreamDataBoxItemProcessType itemType) {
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
     * Builds a fresh instance instead of calling super.clone and copies each field through its
     * setter; typeLabel, value and unit must be non-null, since new String throws
     * NullPointerException on a null argument.
     */
    @Override
    public FormGUIValueStreamDataBoxItem clone() {

        FormGUIValueStreamDataBoxItemProcess clonedObject =
                new FormGUIValueStreamDataBoxItemProcess();
        clonedObject.setItemType(this.itemType);
        clonedObject.setTypeLabel(new String(this.typeLabel));
        clonedObject.setValue(new String(this.value));
        clonedObject.setUnit(new String(this.unit));
        clonedObject.setOrderNumber(this.orderNumber);
        return clonedObject;
    }

    @Override
    public int typeMap2Str() {
        int resId;
        switch (getItemType()) {
            case BEARBEITUNGSZEIT:
                resId = R.string.value_stream_bz;
                break;
            case PROZESSZEIT:
                resId = R.string.value_stream_pz;
                break;
            case PROZESSMENGE:
                resId = R.string.value_stream_pm;
                break;
            case ANZAHL_TEILE_JE_PRODUKT:
                resId = R.string.value_stream_t;
                break;
            case ZYKLUSZEIT:
                resId = R.string.value_stream_zz;
                break;
            case RUESTZEIT:
                resId = R.string.value_stream_rz;
                break;
            case LOS_GROESSE:
                resId = R.string.value_stream_lg;
                break;
            case ANZAHL_TEILE_VARIANTEN:
                resId = R.string.value_stream_var;
                break;
            case VERFUEGBARKEIT:
                resId = R.string.value_stream_v;
                break;
            case EPEI:
                resId = R.string.value_stream_epei;
                break;
            case GUT_AUSBEUTE:
                resId = R.string.value_stream_gut_ausbeute;
                break;
            case NACHARBEIT:
                resId = R.string.value_stream_nach_arbeit;
                break;
            case PROZESS_ARBEITSZEIT:
                resId = R.string.value_stream_azp;
                break;
            case PROZESS_JAHRES_STUECKZAHL:
                resId = R.string.value_stream_stckp;
                break;
            case PROZESS_KUNDENTAKT:
                resId = R.string.value_stream_ktp;
                break;
            default:
                resId = 0;
        }
        return resId;
    }

}

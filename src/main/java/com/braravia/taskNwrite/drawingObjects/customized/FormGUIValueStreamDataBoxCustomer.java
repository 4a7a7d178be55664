/*
 * Extends a value stream data box with one customer name, which starts empty. clone creates a new
 * customer box, passes it to setCloneObjectValues, and then copies the name.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

/**
 * A customer data box that adds only a customer name.
 */
public class FormGUIValueStreamDataBoxCustomer extends FormGUIValueStreamDataBox {
    private static final long serialVersionUID = 1L;

    private String customerName = "";

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    @Override
    public FormGUIValueStreamDataBox clone() {
        FormGUIValueStreamDataBoxCustomer clonedBox = new FormGUIValueStreamDataBoxCustomer();
        setCloneObjectValues(clonedBox);
        // new String gives the copy its own string object; a null name would throw
        // NullPointerException here.
        clonedBox.setCustomerName(new String(this.customerName));
        return clonedBox;
    }
}

/*
 * Stock data box with no fields of its own; clone creates a new instance and hands it to the
 * inherited setCloneObjectValues.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

public class FormGUIValueStreamDataBoxStock extends FormGUIValueStreamDataBox {
    private static final long serialVersionUID = -1534633446396829162L;

    @Override
    public FormGUIValueStreamDataBox clone() {

        FormGUIValueStreamDataBoxStock clonedBox =
                new FormGUIValueStreamDataBoxStock();

        setCloneObjectValues(clonedBox);

        return clonedBox;
    }
}

/*
 * Data box variant with no fields of its own; clone creates a new instance and passes it to the
 * inherited setCloneObjectValues.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

public class FormGUIValueStreamDataBoxKanban extends FormGUIValueStreamDataBox {
    private static final long serialVersionUID = 376841177069499536L;

    @Override
    public FormGUIValueStreamDataBox clone() {

        FormGUIValueStreamDataBoxKanban clonedBox =
                new FormGUIValueStreamDataBoxKanban();

        setCloneObjectValues(clonedBox);

        return clonedBox;
    }
}

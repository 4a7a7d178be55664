/*
 * A FIFO variant of the value stream data box that adds no fields of its own; its clone creates a
 * FormGUIValueStreamDataBoxFifo and fills it through the shared setCloneObjectValues, so copies
 * keep the FIFO type.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

public class FormGUIValueStreamDataBoxFifo extends FormGUIValueStreamDataBox {

    private static final long serialVersionUID = -1534633446396829162L;


    @Override
    public FormGUIValueStreamDataBox clone() {
        FormGUIValueStreamDataBoxFifo formGUIValueStreamDataBoxFifo = new FormGUIValueStreamDataBoxFifo();
        setCloneObjectValues(formGUIValueStreamDataBoxFifo);
        return formGUIValueStreamDataBoxFifo;
    }
}

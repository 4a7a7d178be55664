/*
 * Data box that adds only a producer name to the inherited box state; clone passes a new instance
 * to setCloneObjectValues and then copies the name.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

public class FormGUIValueStreamDataBoxProducer extends FormGUIValueStreamDataBox {
    private static final long serialVersionUID = 7596515369808075345L;

    /**
     * Starts empty rather than null, since the new String call in clone would throw
     * NullPointerException on null.
     */
    private String producerName = "";

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    @Override
    public FormGUIValueStreamDataBox clone() {

        FormGUIValueStreamDataBoxProducer clonedBox =
                new FormGUIValueStreamDataBoxProducer();

        setCloneObjectValues(clonedBox);

        clonedBox.setProducerName(new String(this.producerName));

        return clonedBox;
    }

}

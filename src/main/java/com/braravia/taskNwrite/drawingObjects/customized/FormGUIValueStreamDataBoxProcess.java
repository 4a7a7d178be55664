/*
 * Data box that adds a process name, operators and working places, all strings that start empty,
 * to the inherited box state. Its clone passes a new instance to the inherited
 * setCloneObjectValues and then copies the three strings.
 */
package com.braravia.taskNwrite.drawingObjects.customized;

public class FormGUIValueStreamDataBoxProcess extends FormGUIValueStreamDataBox {
    private static final long serialVersionUID = 8825363843264688989L;

    /**
     * These start as empty strings rather than null because clone copies each one with new String,
     * which throws NullPointerException on null; the setters must not be given null either.
     */
    private String processName = "";
    private String operators = "";
    private String workingPlaces = "";

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getWorkingPlaces() {
        return workingPlaces;
    }

    public void setWorkingPlaces(String workingPlaces) {
        this.workingPlaces = workingPlaces;
    }

    @Override
    public FormGUIValueStreamDataBox clone() {

        FormGUIValueStreamDataBoxProcess clonedBox =
                new FormGUIValueStreamDataBoxProcess();

        setCloneObjectValues(clonedBox);

        clonedBox.setProcessName(new String(this.processName));
        clonedBox.setOperators(new String(this.operators));
        clonedBox.setWorkingPlaces(new String(this.workingPlaces));

        return clonedBox;
    }
}

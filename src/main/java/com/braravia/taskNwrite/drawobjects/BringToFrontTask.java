/*
 * Posted by the clone task once the cloned selection exists; it raises the source selection's form
 * view first and the new selection rectangle second, so the rectangle ends up above it.
 */
package com.braravia.taskNwrite.drawobjects;

final class BringToFrontTask implements Runnable {
    private CloneSelectionTask cloneTask;
    private final FormViewSelectionRectangle rectangle;

    BringToFrontTask(CloneSelectionTask cloneTask, FormViewSelectionRectangle rectangle) {
        this.cloneTask = cloneTask;
        this.rectangle = rectangle;
    }

    @Override
    public final void run() {
        cloneTask.selection.formView.bringToFront();
        rectangle.bringToFront();
    }
}

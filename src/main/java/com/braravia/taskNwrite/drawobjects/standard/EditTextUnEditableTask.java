/*
 * Wraps a single call to setEditTextUnEditable on the given FormViewPicture in a Runnable, so the
 * call can be deferred and run later by whatever executes it.
 */
package com.braravia.taskNwrite.drawobjects.standard;

final class EditTextUnEditableTask implements Runnable {

    private FormViewPicture picture;

    EditTextUnEditableTask(FormViewPicture picture) {
        this.picture = picture;
    }

    @Override
    public final void run() {
        picture.setEditTextUnEditable();
    }

}

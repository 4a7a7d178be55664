package com.braravia.taskNwrite.command;

import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * Note the constructor takes height before width.
 */
public final class FormResizeCommand  implements Command  {
    private final int oldHeight;
    private final int oldWidth;
    private final int height;
    private final int width;
    private FormViewQuadrilateral view;

    public FormResizeCommand(final FormViewQuadrilateral formView, final int oldHeight, final int oldWidth, final int height, final int width){

        this.oldHeight = oldHeight;
        this.oldWidth = oldWidth;
        this.height = height;
        this.width = width;
        this.view = formView;

    }

    @Override
    public final void execute() {
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();

        updateFormSize();
    }

    @Override
    public final void undo() {
        view.getLayoutParams().width = oldWidth;
        view.getLayoutParams().height = oldHeight;
        view.requestLayout();

        updateFormSize();
    }

    /**
     * Stores the size in line units, rounded to a whole number: the pixel size of n units was cut
     * to an int, e.g. 4 units of 21.33 px are 85 px, which is stored as 4 again. The value comes
     * from the layout params, so it must run after they are set.
     */
    private void updateFormSize(){
        ((FormGUIQuadrilateral)view.getFormGUI()).setForm_width(Math.round(view.getLayoutParams().width / WhiteBoardState.getInstance().getLineDistance()));
        ((FormGUIQuadrilateral)view.getFormGUI()).setForm_height(Math.round(view.getLayoutParams().height / WhiteBoardState.getInstance().getLineDistance()));
    }
}

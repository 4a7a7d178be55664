package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProcess;

/**
 * The Class FormViewValueStreamDataBoxProcessExternal is a customized data box for the external process shape and so
 * it extends the original process shape. It consists just differences in the loading and drawing details.
 */
public class FormViewValueStreamDataBoxProcessExternal extends FormViewValueStreamDataBoxProcess {

	// rect to draw for this type of object
	protected RectF rect02 = new RectF();
	
	public FormViewValueStreamDataBoxProcessExternal(Context context) {
		super(context);
	}

	public FormViewValueStreamDataBoxProcessExternal(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxProcessExternal(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxProcessExternal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}	
	
	/**
	 * Initializing the GUI for the data box ( basically from the result of the inherited class ).
	 */
	protected void initDataBox(){
		//init FormGUI
		formGUI = new FormGUIValueStreamDataBoxProcess();
		//only GUI elements here and the list must be added to formGUI
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The same process layout and formGUI type as the parent are reused, but the operator and
	    // working place controls are not looked up. Their fields stay null and the null checks in
	    // the parent skip them.
	    valueStreamDataBoxLayout = (LinearLayout) inflater.inflate(R.layout.value_stream_data_box_process, null);
	    objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
	    
	    //populate the list
	    //executed to get the adapter if opened from palette or from menu
	    if (!isShownOnlib)
	    	handler.post(new ExternalProcessAdapterPopulator(this));
	}
	
	/**
	 * Initializing the sizes for the data box ( basically from the result of the inherited class ).
	 */
	protected void initSizes(){
		 //set form width and height default 
		 if (!isShownOnlib) {
			((FormGUIQuadrilateral) formGUI).setForm_height(6);
			((FormGUIQuadrilateral) formGUI).setForm_width(7);
		}	 
	}

	 /**
     * Draw forms for the external shape on top of the inline one.
     *
     * @param canvas the canvas
     */
	protected void drawForm(Canvas canvas){
		// draw inherited shape
		super.drawForm(canvas);
		// draw the external borders of the shape
		if(isShownOnlib){ 
			// Both branches set the same 6 px inset, so the outer rounded frame looks the same in
			// the preview and on the whiteboard.
			rect02.set(6,6,getWidth()-6, getHeight()-6);
		} else {
			rect02.set(6,6,getWidth()-6, getHeight()-6);
		}
		
		// draw rounded corners
		canvas.drawRoundRect(rect02, 5, 5, mPaint);
	}
}

package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemKanban;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxKanban;

/**
 * The Class FormViewValueStreamDataBoxKanban is a customized data box which listens and handles all interactions. 
 * It draw elements on the canvas ( in the parents class ), creates the appropriate GUI elements and 
 * consists of a list with current ( different ) added Kanban-objects from the palette.
 */
public class FormViewValueStreamDataBoxKanban extends FormViewCustomizedDataBox {
	
	// paths to draw for this type of object
	protected Path path = new Path();
	protected Path path02 = new Path();
	
	// define additional basic elements like spaces for layout
	Space space_buffer;

	public FormViewValueStreamDataBoxKanban(Context context) {		
		super(context);
	}

	public FormViewValueStreamDataBoxKanban(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxKanban(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxKanban(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}	
	
	/**
	 * Initializing the GUI for the data box.
	 */
	protected void initDataBox(){
		//init FormGUI
		formGUI = new FormGUIValueStreamDataBoxKanban();
		//only GUI elements here and the list must be added to formGUI
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    valueStreamDataBoxLayout = (LinearLayout) inflater.inflate(R.layout.value_stream_data_box_kanban, null);
	    objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
	    editText = valueStreamDataBoxLayout.findViewById(R.id.editText_title);
	    
	    /** initialize control elements like buttons here */
	    space_buffer = valueStreamDataBoxLayout.findViewById(R.id.space_buffer);
	    
	    //populate the list
	    //executed to get the adapter if opened from palette or from drawer
	    handler.post(new KanbanBufferSpaceUpdater(this));
	    if (!isShownOnlib) {
	    	handler.post(new KanbanAdapterPopulator(this));
		}
	}
	
	/**
	 * Initializing the sizes for the data box.
	 */
	protected void initSizes() {
		 //set form width and height default 
		 if (!isShownOnlib) {
			((FormGUIQuadrilateral) formGUI).setForm_height(7);
			((FormGUIQuadrilateral) formGUI).setForm_width(7);
		}
	}

	/**
	 * Initializing values for textviews of this data box.
	 */
	protected void initValues(){
	}
	
    /**
     * Draw form for the elements implemented in this class.
     *
     * @param canvas the canvas
     */
	protected void drawForm(Canvas canvas){
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
		// path is reset here rather than in drawObject, which only appends to it; skipping this
		// would add new segments to the old ones on every draw.
		path.reset();
		drawObject(canvas);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawPath(path, mPaint);
		// path02 is reset inside drawObject, so it only holds segments from the current draw.
		canvas.drawPath(path02, mPaint);
	}
	
	/**
     * Draw the stacked kanban rows and the outer frame of the data box.
     *
     * @param canvas the canvas
     */
	protected void drawObject(Canvas canvas) {
		// left and right x of the stacked rows and the height of each row
		float buffer_right = 0;
		float buffer_left = 0;
		float buffer_height = 0;
		
		// define the height of each top and bottom part of the box
	 	float lineDistance = WhiteBoardState.getInstance().getLineDistance();
		
		// draw for the preview in the lib or for the normal view in the whiteboard activity
	 	if(isShownOnlib){
	 		// In the preview, the inner width is split into thirds. With a width of 64, left is 22
	 		// and the right edge is 42.
	 		buffer_left = 2 + (getWidth()-4) / 3;
	 		buffer_right = 2 + 2 * ((getWidth()-4) / 3);
	 		buffer_height = (getHeight()-4)/ 3;
	 	} else {
	 		// In the whiteboard, the rows take a block 3 line distances wide, centered in the
	 		// view. With a line distance of 20 and a width of 140, that gives 58.67 for left and
	 		// 77.33 for the right edge.
	 		buffer_left = (lineDistance*3 - 4) / 3 + 2 + (getWidth() - 3*lineDistance) / 2;
	 		buffer_right = 2 * ((lineDistance*3 - 4) / 3) + 2 + (getWidth() - 3*lineDistance) / 2;
	 		buffer_height = (lineDistance*3 - 4) / 3;
	 	}
		// The path draws three stacked rows, each buffer_height tall, by going back over the
		// shared right edge between rows.
		path.moveTo(buffer_left, 0+2);
		path.lineTo(buffer_right,0+2);
		path.lineTo(buffer_right,buffer_height+2);
		path.lineTo(buffer_left,buffer_height+2);
		path.lineTo(buffer_right,buffer_height+2);
		path.lineTo(buffer_right,2*buffer_height+2);
		path.lineTo(buffer_left,2*buffer_height+2);
		path.lineTo(buffer_right,2*buffer_height+2);
		path.lineTo(buffer_right,3*buffer_height+2);
		path.lineTo(buffer_left,3*buffer_height+2);
	 	canvas.drawPath(path, mPaint);
			
		// draw the parts for the input and output stations
	 	path02.reset();
		if(!isShownOnlib){		
			// draw for the normal view in the whiteboard activity
			if(!isEditable){
				// only if at least one item is included
				if(valueStreamDataBoxAdapter.getCount()!= 0){							
					// The list frame starts below the three kanban rows, so it begins at 3 line
					// distances plus 4.
					path02.moveTo(0+2,lineDistance*3 +4); // plus 4 because of shape bounds
					path02.lineTo(this.getWidth()-4, lineDistance*3 +4); // plus 4 because of shape bounds
					path02.lineTo(this.getWidth()-4, this.getHeight()-2);
					path02.lineTo(0+2, this.getHeight()-2);
					path02.lineTo(0+2, lineDistance*3 +4); // plus 4 because of shape bounds
					canvas.drawPath(path02, mPaint);
				}
			} else {
				// draw in isEditable mode
				path02.moveTo(0+2,0+2);
				path02.lineTo(this.getWidth()-4,0+2); 
				path02.lineTo(this.getWidth()-4, this.getHeight()-2);
				path02.lineTo(0+2, this.getHeight()-2);
				path02.lineTo(0+2, 0+2);
				canvas.drawPath(path02, mPaint);
			}
		}
	}
    
    @Override
    protected void createNewItemObject() {
		valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemKanban());
    }
    
    @Override
    protected void createValueStreamDataBoxadapter() {
    	valueStreamDataBoxAdapter = new ValueStreamDataBoxKanbanAdapter(context, ((FormGUIValueStreamDataBoxKanban)formGUI).getItemList());
    }

    @Override
    public void setEditTextEditable() {
    	super.setEditTextEditable(); // set this also editable if elements of the box # EditText
    	editText.setFocusableInTouchMode(false);
		editText.setFocusable(false);
		editText.clearFocus();  
		
		// hide the EditText view
		editText.setVisibility(TextView.INVISIBLE);
    }
}

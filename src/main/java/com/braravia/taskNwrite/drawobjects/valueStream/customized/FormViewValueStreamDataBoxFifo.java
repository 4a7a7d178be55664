package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxFifo;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemFifo;

/**
 * The Class FormViewValueStreamDataBoxFifo is a customized data box which listens and handles all interactions. 
 * It draw elements on the canvas ( in the parents class ), creates the appropriate GUI elements and 
 * consists of a list with current ( different ) added FIFO-objects from the palette.
 */
public class FormViewValueStreamDataBoxFifo extends FormViewCustomizedDataBox {

	// paths to draw for this type of object
	protected Path path = new Path();
	protected Path pathTop  = new Path();
	protected Path pathBottom  = new Path();
		
	public FormViewValueStreamDataBoxFifo(Context context) {
		super(context);
	}

	public FormViewValueStreamDataBoxFifo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxFifo(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxFifo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}	
	
	/**
	 * Initializing the GUI for the data box.
	 */
	protected void initDataBox(){
		//init FormGUI
		formGUI = new FormGUIValueStreamDataBoxFifo();
		//only GUI elements here and the list must be added to formGUI
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // The layout is inflated without a parent, so its layout params are not resolved here; the
	    // parent class decides where the inflated box is attached.
	    valueStreamDataBoxLayout = (LinearLayout) inflater.inflate(R.layout.value_stream_data_box_fifo, null);
	    objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
	    editText = valueStreamDataBoxLayout.findViewById(R.id.editText_title);
	    
	    //populate the list
	    //executed to get the adapter if opened from palette or from drawer
	    if (!isShownOnlib)
	    	handler.post(new FifoAdapterPopulator(this));
 	}

	/**
	 * Initializing the sizes for the data box.
	 */
	 protected void initSizes(){
		 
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
    	 // do additional settings for the rendering if displayed as preview in the lib
    	 if (isShownOnlib) {
    		 editText.setPadding(1, 1, 1, 1);
    		 editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);	    		 
    	 }
    	 
    	 // Posted to the handler rather than run inline, so the values are applied after the
    	 // current initialization pass has finished.
    	 handler.post(new FifoDataBoxValuesTask(this));
     }
     
     /**
      * Draw form for the elements implemented in this class.
      *
      * @param canvas the canvas
      */
     protected void drawForm(Canvas canvas){
 		mPaint.setStyle(Paint.Style.FILL);
 		// The gradient runs vertically from the top edge to getHeight(); MIRROR only matters if
 		// the fill extends past that span.
 		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
 		// The 2 px inset on every side keeps the fill inside the stroked outline drawn afterwards.
 		rect.set(0 + 2,0 + 2,getWidth() - 2, getHeight() - 2);
 		canvas.drawRect(rect, mPaint);
		// drawObject runs while the paint is still in FILL mode with the gradient shader, so any
		// path it draws here is filled, not stroked.
		drawObject(canvas);
		pathTop.reset();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		// The divider lines are drawn after the paint is switched to STROKE, so they are drawn as
		// plain lines.
		drawLines(canvas);
		canvas.drawPath(path, mPaint);
    }
     
    /**
     * Draw lines for the top and the bottom parts of the data box.
     *
     * @param canvas the canvas
     */
    private void drawLines(Canvas canvas){
	pathTop.reset();
	pathBottom.reset();
 	pathTop.moveTo(0+2,0+2);
 	pathTop.lineTo(this.getWidth()-2, 0+2);
 	canvas.drawPath(pathTop, mPaint);
 	
 	// The bottom divider sits two line distances below the top, so the title band grows with the
 	// whiteboard line distance and not with the view height.
 	pathBottom.moveTo(0+2,WhiteBoardState.getInstance().getLineDistance()*2);
 	pathBottom.lineTo(this.getWidth()-2,WhiteBoardState.getInstance().getLineDistance()*2);
 	canvas.drawPath(pathBottom, mPaint);
    }
    
    protected void drawObject(Canvas canvas) {
    
	// define the height of each top and bottom part of the box
 	float lineDistance = WhiteBoardState.getInstance().getLineDistance();
 	
 	path.reset();
 	
 	if(!isShownOnlib){		
 		// draw for the normal view in the whiteboard activity
 		// execute only if at least one item is existing
 		if(!isEditable){
 			// With no adapter yet, or an empty list, no frame is drawn around the list area and
 			// path stays empty.
 			if(valueStreamDataBoxAdapter == null || valueStreamDataBoxAdapter.getCount() == 0 ){
 				// if no item is included
 			} else {
 				// The list frame starts 4 px below the title band, e.g. at 44 px for a line
 				// distance of 20.
 				path.moveTo(0+2,lineDistance * 2 +4); // plus 4 because of shape bounds
 				path.lineTo(this.getWidth()-4, lineDistance * 2 +4); // plus 4 because of shape bounds
 				path.lineTo(this.getWidth()-4, this.getHeight()-2);
 				path.lineTo(0+2, this.getHeight()-2);
 				path.lineTo(0+2, lineDistance * 2 +4); // plus 4 because of shape bounds
				canvas.drawPath(path, mPaint);
 			}
 		} else {
 			// draw in isEditable mode
 			path.moveTo(0+2,0+2);
 			// Width minus 4 on the right but plus 2 on the left, so the frame is not centered
 			// horizontally.
 			path.lineTo(this.getWidth()-4,0+2); 
 			path.lineTo(this.getWidth()-4, this.getHeight()-2);
 			path.lineTo(0+2, this.getHeight()-2);
 			path.lineTo(0+2, 0+2);
 			canvas.drawPath(path, mPaint);
 		}
 	}
    }
     
    @Override
    protected void createNewItemObject() {
		valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemFifo());
    }
    
    @Override
    protected void createValueStreamDataBoxadapter() {
    	// The adapter wraps the item list of the current formGUI, so it must be created after
    	// initDataBox has set formGUI.
    	valueStreamDataBoxAdapter = new ValueStreamDataBoxFifoAdapter(context, ((FormGUIValueStreamDataBoxFifo)formGUI).getItemList());
    }

    @Override
    public void setEditTextEditable() {
    	super.setEditTextEditable(); // set this also editable if elements of the box # EditText
    	// The title is made non-focusable after the parent call, so in editable mode it does not
    	// take focus or the keyboard.
    	editText.setFocusableInTouchMode(false);
		editText.setFocusable(false);
		editText.clearFocus();  
		
		// set the EditText view transparent
		editText.setBackgroundColor(Color.TRANSPARENT);
    }
}

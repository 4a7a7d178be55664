package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import com.commonsware.cwac.richedit.RichEditText;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemProducer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProducer;

/**
 * The Class FormViewValueStreamDataBoxProducer is a customized data box which listens and handles all interactions. 
 * It draw elements on the canvas ( in the parents class ), creates the appropriate GUI elements and 
 * consists of a list with current ( different ) added producer-objects from the palette.
 */
public class FormViewValueStreamDataBoxProducer extends FormViewCustomizedDataBox {
	
	// title of the data box
	private RichEditText editText_title;

	// paths to draw for this type of object
	protected Path path = new Path();

	
	public FormViewValueStreamDataBoxProducer(Context context) {
		super(context);
	}

	public FormViewValueStreamDataBoxProducer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxProducer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxProducer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Initializing the GUI for the data box.
	 */
	protected void initDataBox(){
		//init FormGUI
		formGUI = new FormGUIValueStreamDataBoxProducer();
		//only GUI elements here and the list must be added to formGUI
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    valueStreamDataBoxLayout = (LinearLayout) inflater.inflate(R.layout.value_stream_data_box_producer, null);
	    objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
	    
	    //populate the list
	    //executed to get the adapter if opened from palette or from drawer
	    if (!isShownOnlib)
	    	handler.post(new ProducerAdapterPopulator(this));
	}
	
	/**
	 * Initializing values for textviews of this data box.
	 */
    protected void initValues(){
    	FormGUIValueStreamDataBoxProducer formObj = (FormGUIValueStreamDataBoxProducer) formGUI;
    	
    	editText_title = valueStreamDataBoxLayout.findViewById(R.id.editText_title);
    	editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    	if(isShownOnlib){
			editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
    		editText_title.setText(getContext().getString(R.string.value_stream_producer));
    	} else {
      		//initialize the TextViews with the values of FormGUIData 
    		//set name
			initTextView4Element("String", EditText.class, formObj, valueStreamDataBoxLayout, R.id.editText_title, "getProducerName",
				    "setProducerName");
         }
    	
        // generate space for buffer
    	Space space = valueStreamDataBoxLayout.findViewById(R.id.space_buffer);
		// change height dependent on the lineDistance of the whiteboard
		space.getLayoutParams().height = (int) WhiteBoardState.getInstance().getLineDistance();
		// Changing the height in the layout params has no effect until a new layout pass runs.
		space.requestLayout(); // Important to request Layout after parameters are changed
     }
    
    /**
     * Draw form for the elements implemented in this class.
     *
     * @param canvas the canvas
     */
    protected void drawForm(Canvas canvas){		
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
		path.reset();
		drawObject(canvas);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawPath(path, mPaint);
    }
    
    /**
     * Draw the outline of the producer shape.
     *
     * @param canvas the canvas
     */
    protected void drawObject(Canvas canvas) {
    	// The roof teeth take a quarter of the height, but never more than one line distance. For
    	// a height of 200 and a line distance of 30, that gives 30, not 50.
    	float heightPart = getHeight()*0.25f;
         if(heightPart > WhiteBoardState.getInstance().getLineDistance()){
        	 // limit to the line distance of the whiteboard
        	 heightPart = WhiteBoardState.getInstance().getLineDistance();
         }		
         // The width is split into thirds to place the two inner tooth peaks. A width of 152 gives
         // 49.95 and 99.9.
         float widthPart = (getWidth()-2)*0.333f;

         path.moveTo(0+2,heightPart);
         path.lineTo(0+2,this.getHeight()-2);
         path.lineTo(this.getWidth()-2, this.getHeight()-2);
         path.lineTo(this.getWidth()-2, 0+2);
         // The outline goes back from the right edge to the left as a sawtooth: each third rises
         // from heightPart to the top at its right end.
         path.lineTo(widthPart*2, heightPart); 
         path.lineTo(widthPart*2, 0+2);
         path.lineTo(widthPart, heightPart);
         path.lineTo(widthPart, 0+2);
         path.lineTo(0+2,heightPart); 
         
		 canvas.drawPath(path, mPaint);	
	}
    
    @Override
    protected void createNewItemObject() {
		valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemProducer());
    }
    
    @Override
    protected void createValueStreamDataBoxadapter() {
    	valueStreamDataBoxAdapter = new ValueStreamDataBoxProducerAdapter(context, ((FormGUIValueStreamDataBoxProducer)formGUI).getItemList());
    }
}

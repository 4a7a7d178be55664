/*
 * Draws the sum line of a value stream: a stepped line that dips under each process data box among
 * its parent's children, with a top and a bottom text field per box and a right-aligned rounded
 * box around the data list. On each non-library draw, drawLine syncs the per-box fields with the
 * current process boxes, rebuilds the path and position lists, and records where the line ends.
 * resizeDataBox then widens the line layout when that end has moved. The view extends the process
 * data box, but siblings are matched by exact class name, so it never counts itself.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FormViewValueStreamDataBoxSumLine extends
		FormViewValueStreamDataBoxProcess {

	protected Path path = new Path();
	protected RectF rect02 = new RectF();
	private LinearLayout linearlayout_line;

	/**
	 * End x of the line from the latest drawLine, and the value seen by the previous resize,
	 * compared to detect movement.
	 */
	private float dataBoxStartPos = 0, last_dataBoxStartPos = 0;
	
	private ArrayList<View> ProcessViewList = new ArrayList<View>();
	private HashMap<View, EditText> editTextTopPosMap = new HashMap<View, EditText>(); // store every top edittext
	private HashMap<View, EditText> editTextBottompPosMap = new HashMap<View, EditText>(); // store every bottom edittext
	/**
	 * X positions for the top and bottom fields, rebuilt on each draw and indexed in the sorted
	 * order of ProcessViewList.
	 */
	private ArrayList<Float> editTextTopPosList = new ArrayList<Float>();
	private ArrayList<Float> editTextBottomPosList = new ArrayList<Float>();

	public FormViewValueStreamDataBoxSumLine(Context context) {
		super(context);
	}

	public FormViewValueStreamDataBoxSumLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxSumLine(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxSumLine(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	protected void initDataBox() {
		formGUI = new FormGUIValueStreamDataBoxProcess();
		
		valueStreamDataBoxLayout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.value_stream_data_box_sum, null);
		linearlayout_line = valueStreamDataBoxLayout.findViewById(R.id.linearlayout_line);
        objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
        
        if (!isShownOnlib) {
        	handler.post(new SumLineAdapterPopulator(FormViewValueStreamDataBoxSumLine.this));
        }
	}	

	@Override
	protected void initValues() {		
		// The sum line cannot be dragged sideways; its width is set from the process boxes in
		// resizeDataBox.
		xDirectionMoveable = false;
		
		editText_title = valueStreamDataBoxLayout.findViewById(R.id.editText_title);
		editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

		// Library previews show only the title character at 18sp and hide the line; on the board
		// the title is hidden instead.
		if (isShownOnlib){
			editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			editText_title.setText("\u03a3");
			linearlayout_line.setVisibility(View.GONE);
		}
		else{
			editText_title.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		// The parent process box draws first; this rounded rect is then filled with the gradient
		// and stroked on top.
		super.drawForm(canvas);
		mPaint.setStyle(Paint.Style.FILL);

		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));

		FormViewValueStreamDataBoxSumLine.this.drawObject(canvas);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);

		canvas.drawRoundRect(rect, 5, 5, mPaint);
		
		// drawLine must run before resizeDataBox, since it sets the dataBoxStartPos the resize
		// compares.
		if (!isShownOnlib){
			drawLine(canvas);
			resizeDataBox();
		}
	}
	
	@Override
	protected void drawObject(Canvas canvas) {
		if (!isShownOnlib) {
			if (isEditable) {
				// Right-aligned rect 6 pixels wider than the list (left at width minus list width
				// minus 8, right at width minus 2); non-editable boxes size it to the data text,
				// ending 2 pixels above its height.
				rect.set(getWidth()-this.objListView.getWidth()-8, 2,
						getWidth() - 2, getHeight() - 2 );
			} else {
				rect.set(getWidth()-textview_data.getWidth()-8, 2,
						getWidth() - 2, textview_data.getHeight()-2 );	
			}
		} else {
			rect.set(2, 2, getWidth()-2, getHeight()-2);
		}
		
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}
	
	private void drawLine(Canvas canvas){
		path.reset();	
		// collect the process data boxes of the parent panel
		ProcessViewList.clear();
		editTextTopPosList.clear();
		editTextBottomPosList.clear();
		// Requires a ViewGroup parent; only children whose class is exactly
		// FormViewValueStreamDataBoxProcess are kept, so subclasses such as this one are left out.
		ViewGroup viewPanelParent = (ViewGroup) getParent();
		View childView;
		for(int i = 0; i < viewPanelParent.getChildCount(); i++){
			childView = viewPanelParent.getChildAt(i);
			if (childView.getClass().getName().equals("com.braravia.taskNwrite.drawobjects.valueStream.customized.FormViewValueStreamDataBoxProcess"))
				this.ProcessViewList.add(childView);
		}
		// add, delete top and bottom edit text fields
		if (this.ProcessViewList.size() != this.editTextTopPosMap.size() || !this.editTextTopPosMap.keySet().containsAll(this.ProcessViewList)) { // process databoxes have been added or deleted									
			for(View tmpView: this.ProcessViewList){
				if(!this.editTextTopPosMap.containsKey(tmpView)){						
					EditText editText_top = this.createEditText();
					this.editTextTopPosMap.put(tmpView, editText_top);
					// Each new process box gets a top and a bottom field, added as children of
					// this view.
					this.addView(editText_top);
						
					EditText editText_bottom = this.createEditText();
					this.editTextBottompPosMap.put(tmpView, editText_bottom);
					this.addView(editText_bottom);											
				}				
			}
			
			View deletedView = null;
			// Every removed process view loses its two fields in this pass.
			for(View tmpView: new ArrayList<View>(this.editTextTopPosMap.keySet())){
				if(!this.ProcessViewList.contains(tmpView)){
					deletedView = tmpView;
				}
				if(deletedView != null){
					EditText editText_delete = null;
					editText_delete = this.editTextTopPosMap.remove(deletedView);
					this.removeView(editText_delete);
					editText_delete = null;
				
					editText_delete = this.editTextBottompPosMap.remove(deletedView);
					this.removeView(editText_delete);
					editText_delete = null;
				
					deletedView = null;
				}
			}
		}
		// compute lines
		Collections.sort(this.ProcessViewList, new ViewXComparator(this));
		float lineDistance = WhiteBoardState.getInstance().getLineDistance();
		float currentX = 0;
		float lastX = 0;
		float itemWidth = 0;
		int i = 1;
		View preView = null;
		// The line runs at 2 line distances and drops to 4 under each box. Example with
		// lineDistance 10, box A at x 100 width 50 and box B at x 200 width 40: A gives lastX 90
		// and points (0,20),(90,20),(90,40),(140,40),(140,20); B keeps the 50-pixel gap, dipping
		// from 190 to 230; the line ends at 270.
		path.moveTo(0, lineDistance*2);
		for(View tmpView: this.ProcessViewList){
			// The first box starts one line distance left of its own x; later boxes are placed by
			// the gap after the previous box, so only relative spacing counts after the first.
			if(i == 1){
				this.editTextTopPosList.add((float) 0);
				lastX = currentX - lineDistance + tmpView.getX();
				this.editTextBottomPosList.add(lastX);
				this.path.lineTo(lastX, lineDistance*2);
				this.path.lineTo(lastX, lineDistance*4);
				itemWidth = tmpView.getWidth();
				currentX = lastX + itemWidth;
				this.path.lineTo(currentX, lineDistance*4);
				this.path.lineTo(currentX, lineDistance*2);
			}else{
				// Top fields go at the start of each gap before a box (0 for the first), bottom
				// fields at the start of each dip; in the example the lists become [0, 140] and
				// [90, 190].
				this.editTextTopPosList.add(lastX + itemWidth);
				currentX = lastX + itemWidth + tmpView.getX() - preView.getX() - preView.getWidth();
				lastX = currentX;
				this.editTextBottomPosList.add(lastX);
				this.path.lineTo(currentX, lineDistance*2);
				this.path.lineTo(currentX, lineDistance*4);
				itemWidth = tmpView.getWidth();
				currentX += itemWidth;	// right
				this.path.lineTo(currentX, lineDistance*4);
				this.path.lineTo(currentX, lineDistance*2);
			}
			i += 1;
			preView = tmpView;
		}
		// With no process boxes the loop is skipped, dataBoxStartPos is 0 and the path is one
		// segment out to 4 line distances.
		dataBoxStartPos = currentX;
		this.path.lineTo(4*lineDistance + currentX, lineDistance*2);
		canvas.drawPath(path, mPaint);										
		// placing top and bottom edit text fields
		i = 0;
		// Top fields sit half a line distance down, above the line; bottom fields sit 2.5 line
		// distances down, inside the dip.
		float currentY = lineDistance/2;
		// The fields are positioned in the sorted order of their process views.
		for(View tmpView: this.ProcessViewList){
			EditText tmpEditText = this.editTextTopPosMap.get(tmpView);
			tmpEditText.setX(this.editTextTopPosList.get(i));
			tmpEditText.setY(currentY);
			i += 1;
		}
		i = 0;
		currentY = lineDistance/2 + lineDistance*2;
		for(View tmpView: this.ProcessViewList){
			EditText tmpEditText = this.editTextBottompPosMap.get(tmpView);
			tmpEditText.setX(this.editTextBottomPosList.get(i));								
			tmpEditText.setY(currentY);
			i += 1;
		}
	}
	
	private EditText createEditText(){
		EditText editText = new EditText(this.context);
		
		// Padding is a fifth of caroSize truncated to int, and the minimum width is twice
		// caroSize; the field cannot take focus by touch or keys.
		int padding = (int)(this.caroSize / 5);
		
		editText.setHint("test");
		editText.setFocusableInTouchMode(false);
		editText.setFocusable(false);
		editText.clearFocus();
		editText.setBackgroundColor(Color.TRANSPARENT);
		
		editText.setMinimumWidth( (int)(2 * this.caroSize) );
		editText.setPadding(padding, padding, padding, padding);
		
		return editText;
	}
	
	private void resizeDataBox(){
		// Only a change in the line end sets a new width and calls requestLayout, so a draw
		// without movement starts no further layout pass. Example: lineDistance 10, end 230 and
		// view x 50 give 50 + 230 - 50 = 230.
		if(this.last_dataBoxStartPos != this.dataBoxStartPos){
			float lineDistance = WhiteBoardState.getInstance().getLineDistance();
			ViewGroup.LayoutParams lp = this.linearlayout_line.getLayoutParams();
			lp.width = (int) (lineDistance*5+this.dataBoxStartPos-this.getX());
			this.linearlayout_line.requestLayout();
		}
		this.last_dataBoxStartPos = this.dataBoxStartPos;
	}

	@Override
	protected void initSizes() {
		// Outside the library the model is sized to height 6 and width 50, and a position update
		// runs 400 ms later on the handler.
		if (!isShownOnlib) {
			((FormGUIQuadrilateral) formGUI).setForm_height(6);
			((FormGUIQuadrilateral) formGUI).setForm_width(50);
			handler.postDelayed(new SumLinePositionUpdater(this), 400);
		}
	}
	
}

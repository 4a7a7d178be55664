/*
 * Draws a value-stream stock data box: a triangle symbol and, outside the library view, a frame
 * around its item list. initDataBox builds the stock model and inflates the stock layout. It then
 * posts a buffer-space update and, outside the library, an adapter fill to the handler. drawForm
 * fills the shapes built by drawObject with a vertical gradient, then strokes the same paths as
 * outlines. The adapter is built over the model's item list, and new rows are stock items added
 * through it.
 */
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
import android.widget.LinearLayout;
import android.widget.Space;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemStock;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxStock;

public class FormViewValueStreamDataBoxStock extends FormViewCustomizedDataBox {

	/**
	 * Triangle used outside the library, sized by the board's line distance rather than by the
	 * view size.
	 */
	protected Path path  = new Path();
	/**
	 * Frame rectangle, reset on every draw; it stays empty when there is nothing to frame.
	 */
	protected Path path02  = new Path();
	/**
	 * Triangle spanning the whole view, built only in library mode.
	 */
	protected Path path03  = new Path();
	
	Space space_buffer;
	
	public FormViewValueStreamDataBoxStock(Context context) {
		super(context);
	}

	public FormViewValueStreamDataBoxStock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxStock(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxStock(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	protected void initDataBox() {
		formGUI = new FormGUIValueStreamDataBoxStock();
		
		valueStreamDataBoxLayout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.value_stream_data_box_stock, null);
        
        objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);    	
        space_buffer = valueStreamDataBoxLayout.findViewById(R.id.space_buffer);

        // Both tasks run later on the handler, after the layout is inflated and its child views
        // are looked up; the adapter fill is skipped in the library, where only the triangle is
        // drawn.
        handler.post(new StockBufferSpaceUpdater(this));
    	if (!isShownOnlib) {
    		handler.post(new StockAdapterPopulator(this));
    	}
	}
	
	@Override
	protected void initValues() {
		editText.setText("I");
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		editText.setPadding(0, 0, 0, 0);
		editText.setEnabled(true);
		// Library previews override the size and padding set just above, so these calls must stay
		// after the defaults.
		if (isShownOnlib) {
			editText.setPadding(1, 1, 1, 1);
			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		}
		((FormGUIQuadrilateral) formGUI).getFormGUIText().setText(
				editText.getText() + "");
	}
	
	@Override
	protected void drawForm(Canvas canvas) {
		// drawObject builds the paths and fills them with this gradient; the stroke pass below
		// reuses the same paths, so a path left empty draws no outline either.
		mPaint.setStyle(Paint.Style.FILL);
		mPaint
				.setShader(new LinearGradient(0, 0, 0, getHeight(),
						gradientColorStart, gradientColorEnd,
						Shader.TileMode.MIRROR));
		FormViewValueStreamDataBoxStock.this.drawObject(canvas);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawPath(path, mPaint);
		canvas.drawPath(path02, mPaint);
		canvas.drawPath(path03, mPaint);
	}

	@Override
	protected void drawObject(Canvas canvas) {
		float lineDistance = WhiteBoardState.getInstance().getLineDistance();
		if (isShownOnlib) {
			path03.reset();
			// Apex at top centre, base along the bottom, each point inset 2 pixels from the view
			// edges.
			path03.moveTo(getWidth() / 2, 2);
			path03.lineTo(getWidth() - 2, getHeight() - 2);
			path03.lineTo(2, getHeight() - 2);
			path03.lineTo(getWidth() / 2, 2);

			canvas.drawPath(path03, mPaint);
		} else {
			// Fixed-size triangle centred horizontally: with lineDistance 10 and width 100 the
			// points are (50,2), (70,38) and (30,38), so it is 4 line distances wide whatever the
			// view width.
			int x = getWidth() / 2;

			path.reset();
			path.moveTo(x, 2);
			path.lineTo(x + lineDistance*2, lineDistance*4-2);
			path.lineTo(x - lineDistance*2, lineDistance*4-2);
			path.lineTo(x, 2);

			canvas.drawPath(path, mPaint);
		
			path02.reset();
			// Non-editable boxes frame only the data text row starting 6 line distances down, and
			// with no adapter or no items path02 stays empty; editable boxes frame the whole view
			// with a 2-pixel inset, 4 on the right.
			if (!isEditable) {
				if (valueStreamDataBoxAdapter == null || valueStreamDataBoxAdapter.getCount() == 0) {	// the view is empty
				} else {
					// Left edge is the list view's x plus 2; bottom is top plus the data text
					// height, for example 60 + 24 = 84 with lineDistance 10.
					float left = objListView.getX()+2;
					float right = getWidth() - 2*2;
					float top = lineDistance*6;
					float bottom = top + textview_data.getHeight();
					path02.moveTo(left, top);					
					path02.lineTo(right, top);				
					path02.lineTo(right, bottom);	
					path02.lineTo(left, bottom);	
					path02.lineTo(left, top);	

					canvas.drawPath(path02, mPaint);
				}
			} else {
				path02.moveTo(2, 2);					
				path02.lineTo(getWidth() - 2*2, 2);	
				path02.lineTo(getWidth() - 2*2, getHeight() -2);	
				path02.lineTo(2, getHeight() -2);	
				path02.lineTo(2, 2);	
				
				canvas.drawPath(path02, mPaint);
			}

		}
	}

	@Override
	protected void createNewItemObject() {
		// Appends a fresh stock item through the adapter; ArrayAdapter.add notifies the list of
		// the change by default.
		valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemStock());
	}
	
	@Override
	protected void createValueStreamDataBoxadapter() {
		// Relies on formGUI already being the stock model set in initDataBox; any other model type
		// fails this cast.
		valueStreamDataBoxAdapter = new ValueStreamDataBoxStockAdapter(context,
				((FormGUIValueStreamDataBoxStock)formGUI).getItemList());
	}
	
}

/*
 * Customer data box drawn as a house outline: a rectangle with a triangular roof whose height is a
 * quarter of the box, capped at one grid line. It sets its own form model, inflates the customer
 * layout and binds the title to the model's customer name by reflection. Its list is filled
 * through an adapter over the model's item list.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import com.commonsware.cwac.richedit.RichEditText;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxCustomer;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItemCustomer;

public class FormViewValueStreamDataBoxCustomer extends FormViewCustomizedDataBox {

	public FormViewValueStreamDataBoxCustomer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public FormViewValueStreamDataBoxCustomer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewValueStreamDataBoxCustomer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewValueStreamDataBoxCustomer(Context context) {
		super(context);
	}

	protected Path	path	= new Path();
	private RichEditText editText_title;

	@Override
	protected void initDataBox() {
		// formGUI must be set here, before initValues casts it to the customer model.
		formGUI = new FormGUIValueStreamDataBoxCustomer(); // set default
		
		valueStreamDataBoxLayout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.value_stream_data_box_customer, null);

		objListView = valueStreamDataBoxLayout.findViewById(R.id.value_stream_data_box_list);
		if (!isShownOnlib) {
			// Item population is posted to the handler and is skipped in the library.
			handler.post(new CustomerAdapterPopulator(this));
		}
	}

	@Override
	protected void initValues() {
		FormGUIValueStreamDataBoxCustomer formGUIValueStreamDataBoxCustomer = (FormGUIValueStreamDataBoxCustomer) formGUI;
		
		editText_title = valueStreamDataBoxLayout.findViewById(R.id.editText_title);
		// Library previews shrink the title to 11 sp and show a fixed label. On the board, the
		// title is bound to getCustomerName and setCustomerName of the model.
		editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		
		if (isShownOnlib) {
			editText_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			editText_title.setText(getContext().getString(R.string.value_stream_customer));
		} else {

		
			

			initTextView4Element("String", EditText.class, formGUIValueStreamDataBoxCustomer,valueStreamDataBoxLayout, R.id.editText_title, "getCustomerName", "setCustomerName");
		}
		
		Space buffer = valueStreamDataBoxLayout.findViewById(R.id.space_buffer);
		// The spacer is one grid line high.
		buffer.getLayoutParams().height = (int) WhiteBoardState.getInstance().getLineDistance();
		buffer.requestLayout();
	}

	@Override
	protected void drawForm(Canvas canvas) {
	
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
		// Only the house path is drawn, not the base rounded rectangle. The path is reset here
		// because drawObject only appends to it; without the reset, each redraw would add another
		// outline.
		path.reset();
		drawObject(canvas);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawPath(path, mPaint);
	}
	
	@Override
	protected void drawObject(Canvas canvas) {
		
		// For example, with height 200 and line distance 30, a quarter is 50, which is capped to
		// 30, so the roof takes 30 px.
		float triangleHeight = getHeight() * 0.25f;

		if (triangleHeight > WhiteBoardState.getInstance().getLineDistance()) {
			triangleHeight = WhiteBoardState.getInstance().getLineDistance();
		}

		// The apex x for width 102 is (102 - 2) * 0.5 = 50.
		float middle = (getWidth() - 2) * 0.5f;

		// The outline runs down the left side, along the bottom, up the right side, to the apex at
		// y 2 and back, inset 2 px from the edges.
		path.moveTo(2, triangleHeight);

		path.lineTo(2, getHeight() - 2);

		path.lineTo(getWidth() - 2, getHeight() - 2);
	

		path.lineTo(getWidth() - 2, triangleHeight);

		path.lineTo(middle, 2);

		path.lineTo(2, triangleHeight);
	

		canvas.drawPath(path, mPaint);
	}

	@Override
	protected void createNewItemObject() {
			
			// The new item is appended at the end, which the add button relies on when it reads
			// the last item's name.
			valueStreamDataBoxAdapter.add(new FormGUIValueStreamDataBoxItemCustomer());
	}
	
	@Override
	protected void createValueStreamDataBoxadapter() {
		valueStreamDataBoxAdapter = new ValueStreamDataBoxCustomerAdapter(context, ((FormGUIValueStreamDataBoxCustomer)formGUI).getItemList()
				);
	}

}

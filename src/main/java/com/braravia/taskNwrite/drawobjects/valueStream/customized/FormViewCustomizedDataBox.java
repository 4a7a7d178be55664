/*
 * Base for value stream data boxes: a rectangular form holding an inflated layout with a drag-sort
 * list of TaskLifeCycle items, a read-only text summary and tool buttons. init fixes the build
 * order. initDataBox creates the form model, layout and list, initValues binds the fields, and
 * afterInit attaches the layout, wires the buttons and posts adapter setup to the handler.
 * Entering edit mode grows the box by two grid cells each way and shows the list; leaving it
 * shrinks the box back, hides the list and writes the items as text. isLoading, isShownOnlib and
 * isFirstCreated each suppress those resizes.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.commonsware.cwac.richedit.RichEditText;
import com.mobeta.android.dslv.DragSortListView;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;
import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.FormAddCommand;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawingObjects.customized.FormGUIValueStreamDataBoxItem;
import com.braravia.taskNwrite.drawobjects.FormView;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;
import com.braravia.taskNwrite.drawobjects.standard.FormViewText;

/*****************************************************************
 * Base view for value stream data boxes holding a sortable list of items.
 * The form cannot be rotated.
 */
public abstract class FormViewCustomizedDataBox extends FormViewQuadrilateral {
	/**
	 * Set by initFromFormGUI while saved items are restored; it blocks the resizes in adjustHeight
	 * and in the edit-mode switches.
	 */
	protected boolean isLoading = false;
	/**
	 * While this is true, the edit-mode switches skip resizing.
	 */
	protected boolean isFirstCreated = true;

	protected Button button_add_new;

	protected DragSortListView objListView;
	protected ViewGroup valueStreamDataBoxLayout;
	protected ArrayAdapter<TaskLifeCycle> valueStreamDataBoxAdapter;

	protected TextView textview_data;

	/** The free-text forms the tool and add buttons link, each made beside the box on first use. */
	private FormView freeTextTimerFormView, freeTextCalculatorFormView, contextMenuText;

	public FormViewCustomizedDataBox(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public FormViewCustomizedDataBox(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewCustomizedDataBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewCustomizedDataBox(Context context) {
		super(context);
	}

	/**
	 * Grid line distance in pixels, read once when the view is built; every size step and
	 * free-text offset below is a multiple of it.
	 */
	float caroSize = WhiteBoardState.getInstance().getLineDistance();

	@Override
	protected void init() {
		super.init();
		// The inherited text field is removed, and the layout added in afterInit supplies the
		// content instead.
		this.removeView(this.editText);
		canRotate = false;

		// The order matters: initDataBox must set formGUI, valueStreamDataBoxLayout and
		// objListView before initValues reads them and afterInit attaches the layout.
		initDataBox();

		initValues();

		afterInit();
	}

	protected void initSizes() {
		// Library previews keep their size; on the board the form is set to 6 by 11 grid cells.
		// textview_data must already be looked up, which afterInit does before calling this
		// method.
		if (!isShownOnlib) {
			((FormGUIQuadrilateral) formGUI).setForm_height(11);
			((FormGUIQuadrilateral) formGUI).setForm_width(6);
			textview_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}
	}

	protected void initTools() {
		Button button_tool_timer = (Button) valueStreamDataBoxLayout
				.findViewById(R.id.button_tool_timer);
		// Each tool button links this form's model to its free-text form, and the first press
		// creates that form beside the box.
		button_tool_timer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				formGUI.setLinkedFormGUI(FormViewCustomizedDataBox.this
						.getFreeTextTimerFormView().getFormGUI(), Profile.PRODUCTION);
			}
		});
		Button button_tool_calculator = (Button) valueStreamDataBoxLayout
				.findViewById(R.id.button_tool_calculator);
		button_tool_calculator.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				formGUI.setLinkedFormGUI(FormViewCustomizedDataBox.this
						.getFreeTextCalculatorFormView().getFormGUI(), Profile.PRODUCTION);
			}
		});

	}

	/**
	 * @return the free-text form for a timed value, linked by the timer button
	 */
	protected FormView getFreeTextTimerFormView() {
		// The form is created only on the first request; later calls return the same one.
		if (freeTextTimerFormView == null) {
			freeTextTimerFormView = addFreeText(0);
		}
		return freeTextTimerFormView;
	}

	/**
	 * @return the free-text form for a calculation, linked by the calculator button
	 */
	protected FormView getFreeTextCalculatorFormView() {
		if (freeTextCalculatorFormView == null) {
			freeTextCalculatorFormView = addFreeText(1);
		}
		return freeTextCalculatorFormView;
	}

	/**
	 * @return the free-text form linked under the name of the item added last
	 */
	protected FormView getContextMenuText() {
		if (contextMenuText == null) {
			contextMenuText = addFreeText(2);
		}
		return contextMenuText;
	}

	/**
	 * Adds a free-text form to the board right of this box, in the given row of two grid cells.
	 */
	private FormView addFreeText(int row) {
		// The form is added through the activity's command first and positioned afterwards. x is
		// one grid cell past the right edge, and y drops two cells per row, so with caroSize 20,
		// row 1 sits 40 px below the box top and row 2 sits 80 px below it.
		WhiteBoardActivity activity = (WhiteBoardActivity) context;
		FormViewText freeText = new FormViewText(context);
		activity.executeCommand(new FormAddCommand(freeText, activity));
		freeText.setXPos(getX() + getWidth() + caroSize);
		freeText.setYPos(getY() + row * 2 * caroSize);
		return freeText;
	}

	protected void afterInit() {
		

		// The layout is attached before any lookup through it. Adapter creation is posted to the
		// handler, so it runs after the current setup pass.
		this.addView(valueStreamDataBoxLayout);

		initHeaderButtons(valueStreamDataBoxLayout);

		textview_data = (TextView) valueStreamDataBoxLayout
				.findViewById(R.id.textview_data);

		this.setPadding(1, 1, 1, 1);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				initValueStreamDataBoxAdapter();

			}
		});		
		initSizes();		
		initTools();
	}

	protected abstract void initDataBox();

	protected abstract void initValues();

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////Item
	// Management/////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public void initFromFormGUI() {
		// Set while restoring state so edit-mode switches do not resize the box; reduceAdjustment
		// resets it.
		isLoading = true;
		// The adapter is rebuilt from the restored model before initValues rebinds the fields.
		this.initValueStreamDataBoxAdapter();
		valueStreamDataBoxAdapter.notifyDataSetChanged();
		initValues();

		if (!isShownOnlib) {
			// The runnable is posted so it runs after the new adapter is set; it builds and
			// measures each row view, then calls reduceAdjustment. In the library nothing is
			// posted, and if objListView is null reduceAdjustment is skipped; in both cases
			// isLoading stays true.
			handler.post(new Runnable() {
				@Override
				public void run() {					
					if (objListView != null) {
						for (int i = 0; i < objListView.getCount(); i++) {
							View item = objListView.getAdapter().getView(i,
									null, objListView);
							item.measure(
									MeasureSpec.makeMeasureSpec(
											MeasureSpec.UNSPECIFIED,
											MeasureSpec.UNSPECIFIED),
									MeasureSpec.makeMeasureSpec(
											MeasureSpec.UNSPECIFIED,
											MeasureSpec.UNSPECIFIED));
						}
						reduceAdjustment();
						
					}				
				}
			});
		}
	}
	
	/**
	 * Ends the loading state once the loaded rows are in: the box leaves edit mode and resizes
	 * again.
	 */
	protected void reduceAdjustment() {
		new LoadingResetTask(this).run();
	}

	protected abstract void createValueStreamDataBoxadapter();

	protected void initValueStreamDataBoxAdapter() {
		// createValueStreamDataBoxadapter must assign valueStreamDataBoxAdapter here; the list
		// then shows it and gets the drop and remove listeners.
		createValueStreamDataBoxadapter();
		objListView.setAdapter(valueStreamDataBoxAdapter);

		objListView.setDropListener(onDrop);
		objListView.setRemoveListener(onRemove);
	}

	/**
	 * Moves an item by removing it and inserting it at the drop index: for [A, B, C], drop(0, 2)
	 * gives [B, C] and then [B, C, A].
	 */
	protected DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
		@Override
		public void drop(int from, int to) {
			TaskLifeCycle selectedItem = valueStreamDataBoxAdapter
					.getItem(from);
			valueStreamDataBoxAdapter.remove(selectedItem);
			valueStreamDataBoxAdapter.insert(selectedItem, to);
			valueStreamDataBoxAdapter.notifyDataSetChanged();

			valueStreamDataBoxAdapter.notifyDataSetChanged();

		}
	};

	/**
	 * Removes the item at the given position and shrinks the box by one item's height through
	 * adjustHeight.
	 */
	protected DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
		@Override
		public void remove(int which) {
			TaskLifeCycle selectedItem = valueStreamDataBoxAdapter
					.getItem(which);

			valueStreamDataBoxAdapter.remove(selectedItem);
			valueStreamDataBoxAdapter.notifyDataSetChanged();
			adjustHeight();

			valueStreamDataBoxAdapter.notifyDataSetChanged();

		}
	};

	/**
	 * Shrinks the box by the two grid cells a removed item took, unless it is loading or shown in
	 * the library.
	 */
	protected void adjustHeight() {
		if (!isLoading && !isShownOnlib) {
			// Pixel height and grid height shrink together: with caroSize 20, a box that is 220 px
			// and 11 cells high becomes 180 px and 9 cells high.
			getLayoutParams().height = (int) (getHeight() - 2 * caroSize);
			requestLayout();
			((FormGUIQuadrilateral) formGUI).setForm_height(((FormGUIQuadrilateral) formGUI).getForm_height() - 2);
		}
	}

	protected void initHeaderButtons(View valueStreamDataBoxLayout) {
		button_add_new = (Button) valueStreamDataBoxLayout
				.findViewById(R.id.button_add_new);
		button_add_new.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {				
				// The new item must land last, because its name is read from position getCount() -
				// 1 and becomes the link label for the shared context-menu text form.
				createNewItemObject();				
				String itemName = mapItemName((FormGUIValueStreamDataBoxItem) valueStreamDataBoxAdapter.getItem(objListView.getCount()-1));
				formGUI.setLinkedFormGUI(
						FormViewCustomizedDataBox.this.getContextMenuText().getFormGUI(), itemName, Profile.PRODUCTION);
			}
		});
	}

	protected abstract void createNewItemObject();
	

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////
	// ///////////////////////Drawing//////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void drawForm(Canvas canvas) {

		// The inherited form is drawn first. The rounded rectangle is then filled with the
		// vertical gradient and stroked with the shader cleared, so the outline is a solid colour.
		super.drawForm(canvas);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setShader(new LinearGradient(0, 0, 0, getHeight(),
				gradientColorStart, gradientColorEnd, Shader.TileMode.MIRROR));
		drawObject(canvas);

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setShader(null);
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

	protected void drawObject(Canvas canvas) {
		// The rectangle is inset by 2 px on each side and drawn with a 5 px corner radius.
		rect.set(2, 2, getWidth() - 2, getHeight() - 2);
		canvas.drawRoundRect(rect, 5, 5, mPaint);
	}

	@Override
	public void setEditTextEditable() {
		// The box grows only on a real switch from non-editable, and not while loading, in the
		// library or on first creation. setEditTextUnEditable checks the same guards from the
		// other side, so each grow is undone by one shrink.
		if (!isEditable && !isLoading && !isShownOnlib 
				&& !isFirstCreated) {
			increaseSizeToFit();
		}
		super.setEditTextEditable();
		// Edit mode shows the buttons, makes text fields focusable and swaps the summary text for
		// the list.
		setVisibility4AllChildView(this, true);
		objListView.setVisibility(View.VISIBLE);
		textview_data.setVisibility(View.GONE);
	}

	@Override
	public void setEditTextUnEditable() {
		if (isEditable && !isLoading && !isShownOnlib && !isFirstCreated) {
			reduceSizeToFit();
		}
		super.setEditTextUnEditable();
		setVisibility4AllChildView(this, false);
		objListView.setVisibility(View.GONE);
		// Library previews keep the summary hidden; on the board it is rebuilt from the current
		// items.
		if (!isShownOnlib) {
			textview_data.setVisibility(View.VISIBLE);
			createText();
		}
	}

	private void createText() {		
		// Runs later on the handler. Each item becomes its label and a colon, then a line break,
		// "|-" and its data; for example, "Cycle time:" followed by "|-45 s".
		handler.post(new Runnable() {
			@Override
			public void run() {
				String text = "";
				final String cellSeparator = System.getProperty("line.separator") + "|-";
				FormGUIValueStreamDataBoxItem item;
				for (int i = 0; i < valueStreamDataBoxAdapter.getCount(); i++) {
					item = (FormGUIValueStreamDataBoxItem) valueStreamDataBoxAdapter
							.getItem(i);

					String string = "";
					String lblValue = mapItemName(item);
					String data = item.getData();
					// A label that already ends in a colon would give "::", which the join below
					// collapses to one colon.
					if (lblValue != null) {
						string += lblValue + ":";
					}
					if (data != null) {
						string += cellSeparator + data;
					}
					// Items are separated by a line break.
					text += (text.isEmpty() ? "" : System.getProperty("line.separator")) + string.replace("::", ":");
				}
				// An empty list clears the text.
				textview_data.setText(text);
			}
		});
		textview_data.invalidate();
		invalidate();
	}
	
	final String mapItemName(FormGUIValueStreamDataBoxItem obj) {
		String lblValue = "";
		
		// typeMap2Str gives a string resource id, or 0 when there is none; with 0, the item's own
		// type label is used.
		int resId = obj.typeMap2Str();
		
		if (resId == 0) {
			lblValue = obj.getTypeLabel();
		} else {
			lblValue = context.getString(resId);
		}
		return lblValue;
	}

	protected void increaseSizeToFit() {

		if (this != null && this.getLayoutParams() != null) {

			// Adds two grid cells to each dimension: with caroSize 20, a 120 by 220 px box becomes
			// 160 by 260 px. reduceSizeToFit takes the same amount off.
			this.getLayoutParams().width = (int) (this.getWidth() + caroSize * 2);
			this.getLayoutParams().height = (int) (this.getHeight() + caroSize * 2);
			this.requestLayout(); // call onMeasure again with required size
			// measured.
		}
	}

	protected void reduceSizeToFit() {

		if (this != null) {
			this.getLayoutParams().width = (int) (this.getWidth() - caroSize * 2);
			this.getLayoutParams().height = (int) (this.getHeight() - caroSize * 2);
			this.requestLayout(); // call onMeasure again with required size
			// measured.

		}
	}

	/**
	 * Walks the view tree depth first. Text fields switch focusability and background, buttons are
	 * shown or removed from layout, and any other view group is searched in turn.
	 */
	private void setVisibility4AllChildView(ViewGroup view, boolean isVisible) {
		View childView;
		for (int i = 0; i < view.getChildCount(); i++) {
			childView = view.getChildAt(i);
			
			if (childView instanceof EditText
					|| childView instanceof RichEditText) {
				childView.setFocusableInTouchMode(isVisible);
				childView.setFocusable(isVisible);
				if (isVisible) {
					childView.requestFocus();
					childView.setBackgroundResource(R.layout.detail_section_without_color);
					
				} else {
					childView.clearFocus();
					childView.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			if (childView instanceof Button) {
				if (isVisible) {
					childView.setVisibility(View.VISIBLE);
				} else {
					childView.setVisibility(View.GONE);
				}
			} else if (childView instanceof ViewGroup) {
				setVisibility4AllChildView((ViewGroup) childView, isVisible);
			}
		}
	}

	protected <T extends EditText> T initTextView4ElementValueText(
			String pObjectTypeString, Class<T> pType,
			TaskLifeCycle pTaskLifeCycle, View pRootView, int pViewId,
			String pGetMethod, String pSetMethod) {
		return new ElementInitionValueText().initTextView(pObjectTypeString,
				pType, pTaskLifeCycle, pRootView, pViewId, pGetMethod,
				pSetMethod);
	}

	protected <T extends EditText> T initTextView4Element(
			String pObjectTypeString, Class<T> pType,
			TaskLifeCycle pTaskLifeCycle, View pRootView, int pViewId,
			String pGetMethod, String pSetMethod) {

		return new ElementInition().initTextView(pObjectTypeString, pType,
				pTaskLifeCycle, pRootView, pViewId, pGetMethod, pSetMethod);
	}

}

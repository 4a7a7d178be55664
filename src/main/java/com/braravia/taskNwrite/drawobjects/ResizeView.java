/*
 * Inflates the resize_view layout for one form, with diagonal, vertical and horizontal resize
 * handles and a cancel button, and gives each handle its listener. The vertical and horizontal
 * handles start hidden, and initOtherResizeButtons places them from the form's layout size.
 * initSelection, setColor and resetColor are empty hooks for subclasses. closeResizeView detaches
 * the layout and makes the form unmovable.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardState;

public class ResizeView {

	public static final int OFFSET = 60;
	
	// Mindest-Werte für die Schrumpfung der Ansicht
	public static final int MINIMAL_X = (int) (WhiteBoardState.getInstance().getLineDistance() * 2);
	/**
	 * Both minimums are two grid cells, computed once when the class loads, from the line distance
	 * at that moment.
	 */
	public static final int MINIMAL_Y = (int) (WhiteBoardState.getInstance().getLineDistance() * 2);

	ImageView buttonResizeDiagonal;
	ImageView buttonResizeVertical;
	ImageView buttonResizeHorizontal;
	protected ImageView buttonCancel;

	// RelativeLayout, für die Resize-Buttons
	private RelativeLayout resizeLayout;

	/**
	 * Created on the constructing thread, so posted runnables run on that thread's looper, which
	 * must exist.
	 */
	final Handler handler = new Handler();
	
	float caroSize = WhiteBoardState.getInstance().getLineDistance();
	
	final Context context;

	protected final FormView formView;
	public ResizeView(final Context context, final FormView formView) {
		this.context = context;
		this.formView = formView;
		init();

	}

	private void init() {

		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so its handles appear only once the layout is added to a view
		// hierarchy.
		resizeLayout = (RelativeLayout) inflater.inflate(R.layout.resize_view,
				null);

		buttonResizeDiagonal = (ImageView) resizeLayout
				.findViewById(R.id.button_resize_diagonal);

		buttonResizeVertical = (ImageView) resizeLayout
				.findViewById(R.id.button_resize_vertical);

		buttonResizeHorizontal = (ImageView) resizeLayout
				.findViewById(R.id.button_resize_horizontal);
		
		buttonCancel = resizeLayout.findViewById(R.id.imageview_cancel);

		buttonResizeHorizontal.setVisibility(View.GONE);
		buttonResizeVertical.setVisibility(View.GONE);

		initViews();
	}

	private void initViews() {
		initButtonResizeVertical();
		initButtonResizeHorizontal();
		initButtonResizeDiagonal();
		
		buttonCancel.setOnClickListener(new ResizeViewCloseListener(this));
	}

	
	
	public void closeResizeView(){
		// formView is used as a container here: the handle layout is removed from it, and then the
		// form is made unmovable.
		formView.removeView(resizeLayout);
		formView.setMoveable(false);
	}
	private void initButtonResizeDiagonal() {
		buttonResizeDiagonal
				.setOnTouchListener(new ResizeDiagonalTouchListener(this));
	}

	protected void initSelection(){
		
	}
	
	protected void setColor(){
		
	}
	
	protected void resetColor(){
		
	}
	
	/**
	 * Places the vertical handle at the middle of the form's bottom edge and the horizontal handle
	 * at the middle of its right edge.
	 */
	void initOtherResizeButtons() {
		// Uses layout-param sizes, which are set before layout: with width 200 and a 40-pixel
		// handle, the vertical handle goes to x 80 and y height minus 40.
		int width = formView.getLayoutParams().width;
		int height = formView.getLayoutParams().height;
		buttonResizeVertical.setX((width - buttonResizeVertical.getWidth()) / 2f);
		buttonResizeVertical.setY(height - buttonResizeVertical.getHeight());
		buttonResizeHorizontal.setX(width - buttonResizeHorizontal.getWidth());
		buttonResizeHorizontal.setY((height - buttonResizeHorizontal.getHeight()) / 2f);
	}

	/**
	 * Like {@link #initOtherResizeButtons()}, once the new size has been laid out.
	 */
	void initOtherResizeButtonsDelayed() {
		// Before the handles are laid out, their getWidth and getHeight return zero and would
		// misplace them; posting runs the placement in a later message on the handler's thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				initOtherResizeButtons();
			}
		});
	}

	private void initButtonResizeVertical() {
		buttonResizeVertical
				.setOnTouchListener(new ResizeVerticalTouchListener(this));
	}

	private void initButtonResizeHorizontal() {
		buttonResizeHorizontal
				.setOnTouchListener(new ResizeHorizontalTouchListener(this));
	}

	private void setCurrentResizeView() {

	}

	private void saveToDB() {

	}

	public RelativeLayout getResizeLayout() {
		return resizeLayout;
	}

	public void setResizeLayout(RelativeLayout resizeLayout) {
		this.resizeLayout = resizeLayout;
	}
}

/*
 * Base Android view for a shape on the whiteboard: a transparent RelativeLayout that, by default,
 * strokes a black rounded rectangle inset from its edges, while subclasses override drawForm for
 * other shapes. Outside the layout editor, each constructor runs init, and those built from XML
 * run initAttributes first; init clears the background and sets up the stroke paint that drawing
 * uses. formGUI holds the shape's data, and loadFromObject swaps it in and reruns init. Selection
 * and rotation setters switch the background, removeFormView deletes the view through a command,
 * and compareTo orders views by their data.
 */
package com.braravia.taskNwrite.drawobjects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.Command;
import com.braravia.taskNwrite.command.FormRemoveCommand;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

@SuppressLint("NewApi")
public class FormView extends RelativeLayout implements Comparable<FormView> {
	public static final int FORMVIEW_PADDING = 2;
	/**
	 * Computed once at class load from the scale factor then, so later scale changes do not reach
	 * these offsets.
	 */
	protected static final float START_POINT_X = 20 * WhiteBoardState.getInstance().getScaleFactor();
	protected static final float START_POINT_Y = 20 * WhiteBoardState.getInstance().getScaleFactor();
	public static final float BUTTON_WIDTH = 40 * WhiteBoardState.getInstance().getScaleFactor();
	// 实际数据
	public FormGUI formGUI; // 对象数据
	// 渐变填充颜色
	protected int gradientColorStart = Color.parseColor("#ffE3E4E6");
	protected int gradientColorEnd = Color.parseColor("#ffffffff");
	// 是否是未编辑模式
	protected boolean isReadOnly = false;
	public boolean isShownOnlib = false; // 用户判断是不是demo子形式显示在模型库中
	protected boolean isAlignToGrid = true; //是否需要对齐
	protected boolean isEditable = true; // 可编辑且可移动
	protected boolean isMoveable = false; // 可移动
	protected boolean xDirectionMoveable = true; // X方向可以移动
	protected boolean yDirectionMoveable = true; // Y方向可以移动
	protected boolean hasRotateView = false; // 被旋转
	protected boolean showRotationButtons = true; // 显示旋转按钮
	protected boolean canRotate = true; // 是否允许被旋转
	protected boolean canResize = true; // 是否允许调整大小
	protected Handler handler = new Handler();

	protected boolean isSelectedByUser = false; // 判断如果这个对象被用户选定了
	protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 绘图样式
	protected final float strokeWidth = 2.0f;
	public final Context context;
	protected RectF rect = new RectF();

	/**
	 * Only this constructor tags the data with the class name, and only if init, which subclasses
	 * may override, has assigned formGUI; this class's own init leaves it null.
	 */
	public FormView(Context context) {
		super(context);
		this.context = context;
		if (!isInEditMode()) {
			init();
		}
		if (formGUI != null) {
			formGUI.setObjName(getClass().getName());
		}
	}

	public FormView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		if (!isInEditMode()) {
			initAttributes(context, attr);
			init();
		}
	}

	public FormView(Context context, AttributeSet attr, int defStype) {
		super(context, attr, defStype);
		this.context = context;
		if (!isInEditMode()) {
			initAttributes(context, attr);
			init();
		}
	}

	@SuppressLint("NewApi")
	public FormView(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
		super(context, attr, defStyleAttr, defStyleRes);
		this.context = context;
		if (!isInEditMode()) {
			initAttributes(context, attr);
			init();
		}
	}

	protected void initAttributes(Context context, AttributeSet attr) {
		// Reads index 0 of the FormView styleable as the library-preview flag, false when absent;
		// recycle in finally returns the array even if reading throws.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, R.styleable.FormView, 0, 0);
		try {
			setShownOnlib(typedArray.getBoolean(0, false));
		} finally {
			typedArray.recycle();
		}
	}

	/**
	 * 初始化方法
	 */
	@SuppressLint("NewApi")
	protected void init() {
		this.invalidate();
		// Transparent background so only what onDraw paints is visible.
		this.setBackgroundColor(Color.TRANSPARENT);
		initPaint();
	}

	protected void initPaint() { // 初始设定绘图属性
		mPaint.setStyle(Paint.Style.STROKE); // 属性是空心的
		mPaint.setAntiAlias(true);
		mPaint.setFilterBitmap(true);
		mPaint.setDither(true);
		mPaint.setStrokeWidth(strokeWidth);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		// Rounds path corners with a radius of FORMVIEW_PADDING (2 px).
		mPaint.setPathEffect(new CornerPathEffect(FORMVIEW_PADDING));
		mPaint.setColor(Color.BLACK);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawForm(canvas);
	}

	protected void drawForm(Canvas canvas) {
		// Insets 10 px on every side; a 100x60 view gives the rect (10,10)-(90,50), stroked with
		// corner radius 30.
		rect.set(10, 10, this.getWidth() - 10, this.getHeight() - 10);
		canvas.drawRoundRect(rect, 30, 30, mPaint);
	}

	public RectF createRectF() {
		// Bounds in the parent's coordinates, since getX/getY include translation: x=50, y=20,
		// 100x60 gives (50,20)-(150,80).
		return new RectF(this.getX(), this.getY(), this.getX() + this.getWidth(), this.getY() + this.getHeight());
	}

	/** 删除自己的控件 **/
	public void removeFormView() {
		// The context must be a WhiteBoardActivity, or this cast throws ClassCastException.
		WhiteBoardActivity wnnActivity = (WhiteBoardActivity) context;
		Command removeCommand = new FormRemoveCommand(this, wnnActivity);
		// The command is recorded in the activity only when the view has data, but it executes
		// either way.
		if (this.getFormGUI() != null) {
			wnnActivity.addCommand(removeCommand);
		}
		removeCommand.execute();
	}

	protected void setBackground(boolean isSelected) {
		// 如果被选定了,那么显示不同的背景
		if (isSelected) {
			this.setBackgroundResource(R.layout.detail_section_transparency_formview_selected);
		} else {
			this.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	// 这个方法使得这个对象可以编辑
	public void setEditTextEditable() {
		// Raises this view to the top of its parent's drawing and touch order.
		this.bringToFront();
	}

	// 这个方法禁用了编辑
	public void setEditTextUnEditable() {
	}

	/*
	 * used to load saved whiteboard
	 */
	public void loadFromObject(FormGUI formGUI) {
		this.formGUI = formGUI;
		// Rerunning init resets the paint, so any paint changes made earlier are overwritten.
		this.init();
	}

	// for comparable to sort the form
	@Override
	public int compareTo(FormView another) {
		// Returns 1 whenever either side has no data, whichever side that is; otherwise the data's
		// own ordering decides.
		if (formGUI == null || another.getFormGUI() == null) {
			return 1;
		} else {
			return formGUI.compareTo(another.getFormGUI());
		}
	}

	public boolean isReadOnly() {
		return isReadOnly;
	}

	public void setReadOnly(boolean isReadOnly) {
		this.isReadOnly = isReadOnly;
	}

	public boolean isShownOnlib() {
		return isShownOnlib;
	}

	public void setShownOnlib(boolean isShownOnlib) {
		this.isShownOnlib = isShownOnlib;
	}

	public boolean isSelectedByUser() {
		return isSelectedByUser;
	}

	public void setSelectedByUser(boolean isSelectedByUser) {
		// Switches the background first, then stores the flag.
		setBackground(isSelectedByUser);
		this.isSelectedByUser = isSelectedByUser;
	}

	public boolean isEditable() {
		return isEditable;
	}

	public boolean isMoveable() {
		return isMoveable;
	}

	public void setMoveable(boolean isMoveable) {
		this.isMoveable = isMoveable;
	}

	public FormGUI getFormGUI() {
		return formGUI;
	}

	public void setFormGUI(FormGUI formGUI) {
		this.formGUI = formGUI;
	}

	public boolean isHasRotateView() {
		return hasRotateView;
	}

	public void setHasRotateView(boolean hasRotateView) {
		// Uses the same background as selection, so the last of setSelectedByUser or
		// setHasRotateView called decides what is shown.
		setBackground(hasRotateView);
		this.hasRotateView = hasRotateView;
	}

	public boolean isCanRotate() {
		return canRotate;
	}

	public void setCanRotate(boolean canRotate) {
		this.canRotate = canRotate;
	}

	public boolean isCanResize() {
		return canResize;
	}

	public void setCanResize(boolean canResize) {
		this.canResize = canResize;
	}

	public boolean isxDirectionMoveable() {
		return xDirectionMoveable;
	}

	public void setxDirectionMoveable(boolean xDirectionMoveable) {
		this.xDirectionMoveable = xDirectionMoveable;
	}

	public boolean isyDirectionMoveable() {
		return yDirectionMoveable;
	}

	public void setyDirectionMoveable(boolean yDirectionMoveable) {
		this.yDirectionMoveable = yDirectionMoveable;
	}
}

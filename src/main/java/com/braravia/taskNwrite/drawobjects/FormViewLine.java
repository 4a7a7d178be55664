/*
 * Draws a polyline whose corners are draggable PointFormView child buttons, each mirroring a
 * FormGUIPoint in the FormGUILine model. buttonList and the model's point list are kept in the
 * same order: adding and removing points updates both, and drawForm strokes the path through
 * buttonList in that order, shifted by START_POINT_X/Y. A tap near a segment is located by
 * isPointInMoveableRange, which leaves that segment in insertIndex for addPointToline to use next.
 * Touch, gesture, click and popup-menu handling is delegated to listener classes that receive this
 * view; in library mode the handles are hidden and a separate touch listener is used instead.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.AddPointCommand;
import com.braravia.taskNwrite.command.FormRemoveCommand;
import com.braravia.taskNwrite.drawingObjects.FormGUILine;
import com.braravia.taskNwrite.drawingObjects.FormGUIPoint;
import com.braravia.taskNwrite.drawobjects.util.ShortestDistanceToLineSegment;

import java.util.ArrayList;

public class FormViewLine extends FormView {
	/**
	 * Action ids for the quick-action menu items built in initPopup; each item carries one of
	 * them.
	 */
	static final int ID_MOVE_TO_FRONT = 1;
	static final int ID_MOVE_TO_BACK = 2;
	static final int ID_DELETE = 3;
	static final int ID_CLONE = 4;
	static final int ID_COPY = 5;
	private Context context;

	/**
	 * When true, the segment from the last point back to the first also counts in
	 * isPointInMoveableRange, and a hit there makes insertIndex equal buttonList.size(); drawForm
	 * still draws an open path.
	 */
	protected boolean isComplex = false;
	private static final int MIN_EXISTED_POINTS = 2;

	/**
	 * Floor on the point count: removePointFromline does nothing unless more than this many points
	 * exist, so a line keeps at least two.
	 */
	protected int minExistedPoints = MIN_EXISTED_POINTS;

	protected CornerPathEffect cornerPathEffect = new CornerPathEffect(10);
	/**
	 * Reused for every draw; drawForm resets it before rebuilding it.
	 */
	protected Path path = new Path();

	protected int offset = 0;

	PointBuffer pointBuffer;

	/**
	 * Snapshot of every point's coordinates at construction time, index-aligned with buttonList,
	 * so a drag can place points at snapshot plus total offset instead of adding up increments.
	 * init appends, so calling it again on the same buffer duplicates the entries.
	 */
	public class PointBuffer {
		public PointBuffer() {
			init();
		}

		public void init() {
			for (PointFormView view : buttonList) {
				pointXs.add(view.getFormGUIPoint().getPos_X());
				pointYs.add(view.getFormGUIPoint().getPos_Y());
			}
		}

		private ArrayList<Float> pointXs = new ArrayList<Float>();
		private ArrayList<Float> pointYs = new ArrayList<Float>();

		public ArrayList<Float> getPointXs() {
			return pointXs;
		}

		public ArrayList<Float> getPointYs() {
			return pointYs;
		}

	}

	float caroSize = WhiteBoardState.getInstance().getLineDistance();

	/**
	 * isOnFling and old_time are read together by deleteAnimation; old_time marks the start of its
	 * timing window.
	 */
	boolean isOnFling = false;
	float old_posX;
	float old_posY;
	float POS_SENSITY = 20;

	GestureDetector gestureDetection;

	/**
	 * Milliseconds: a fling flagged within this long after old_time counts as a delete gesture in
	 * deleteAnimation.
	 */
	private long TIME_DIFF = 70;

	boolean returnValue = true;
	float diff_x;
	float diff_y;
	float lastTouchX, lastTouchY;
	boolean isMoved = false;
	long old_time;
	boolean isZooming = false;
	/**
	 * Segment found by the last isPointInMoveableRange call; addPointToline reads it, so the hit
	 * test must run first.
	 */
	int insertIndex = 0;

	public void setButtonList(ArrayList<PointFormView> buttonList) {
		this.buttonList = buttonList;
	}

	public ArrayList<PointFormView> getButtonList() {
		return buttonList;
	}

	protected ArrayList<PointFormView> buttonList;

	net.londatiga.android.QuickAction quickAction;
	WhiteBoardActivity whiteBoardActivity;

	public FormViewLine(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public FormViewLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public FormViewLine(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewLine(Context context) {
		super(context);
	}

	/**
	 * Replaces the model with an empty FormGUILine and creates the two default points through
	 * drawLine; the context cast requires the view to live in a WhiteBoardActivity.
	 */
	@Override
	protected void init() {
		super.init();
		formGUI = new FormGUILine();
		this.context = this.getContext();
		buttonList = new ArrayList<PointFormView>();
		whiteBoardActivity = (WhiteBoardActivity) this.getContext();
		drawLine();
		handler.post(new FormViewLineReadOnlyRunnable(this));
	}

	/**
	 * Points must exist before addLineView attaches them; then either the library touch listener
	 * or the editing gestures, touch handling and popup are installed, never both.
	 */
	private void drawLine() {
		createLineForm();
		addLineView(this);
		if (isShownOnlib) {
			setOnTouchListener(new OnTouchListenerFormView4Lib(context, whiteBoardActivity, this));
		} else {
			initDoubleTap();
			initTouch();
			initPopup();
		}

	}

	/**
	 * called by FormViewloader.loadFormViewFromFormGUI
	 * 
	 */
	public void initFromFormGUI() {
		// Loaded points are passed with isLoaded true so they are not appended again to the model
		// list they come from.
		for (FormGUIPoint point : ((FormGUILine) formGUI).getPointList()) {
			PointFormView pointView = new PointFormView(context);
			pointView.setFormGUIPoint(point);
			addButton4Point(point.getPos_X(), point.getPos_Y(), true, pointView);
		}
		// addView rejects buttons that already have a parent; addLineView's catch skips those, so
		// only the newly loaded buttons get attached and positioned.
		addLineView(this);
		// The two default points made by createLineForm during init sit at the head of buttonList,
		// so removing index 0 twice drops exactly them and keeps the loaded points.
		removePointView(buttonList.get(0));
		removePointView(buttonList.get(0));
		invalidate();
	}

	/**
	 * Stored coordinates exclude START_POINT_X/Y, which drawForm adds back, so the first point is
	 * drawn at (START_POINT_X, START_POINT_Y) and the second at 120 and 100 times the scale
	 * factor; with scale 1.5 that is (180, 150). Library previews get a smaller 40-unit line.
	 */
	protected void createLineForm() {
		if (isShownOnlib) {
			addButton4Point(-BUTTON_WIDTH / 4, -BUTTON_WIDTH / 4, false, null);
			addButton4Point((40 * WhiteBoardState.getInstance().getScaleFactor()) - START_POINT_X,
					(40 * WhiteBoardState.getInstance().getScaleFactor()) - START_POINT_Y, false, null);
		} else {
			addButton4Point(0, 0, false, null);
			addButton4Point((120 * WhiteBoardState.getInstance().getScaleFactor()) - START_POINT_X,
					(100 * WhiteBoardState.getInstance().getScaleFactor()) - START_POINT_Y, false, null);
		}
	}

	/**
	 * When isLoaded is false the pointView argument is ignored and a fresh view is created whose
	 * FormGUIPoint is added to the model; a loaded view brings its own point and must not be null.
	 * Each button is appended, so call order sets path order.
	 */
	protected void addButton4Point(float posX, float posY, boolean isLoaded, PointFormView pointView) {
		// Point button
		if (!isLoaded) {
			pointView = new PointFormView(getContext());
		}
		pointView.setBackgroundResource(R.drawable.line_dot_off);
		pointView.getFormGUIPoint().setPos_X(posX);
		pointView.getFormGUIPoint().setPos_Y(posY);
		buttonList.add(pointView);
		if (!isLoaded) {
			((FormGUILine) formGUI).getPointList().add(pointView.getFormGUIPoint());
		}
		if (isShownOnlib) {
			pointView.setVisibility(View.GONE);
		}

		initButton(pointView);
		pointView.setAlpha(90);
	}

	private void initTouch() {
		setOnTouchListener(new FormViewLineTouchListener(this));
	}

	/**
	 * Returns true when a fling was flagged less than TIME_DIFF ms after old_time, and then slides
	 * the view 1000 px up over 500 ms; otherwise returns isDeleted unchanged. Example: a fling 50
	 * ms after old_time deletes, one after 80 ms does not. isOnFling is cleared either way, so
	 * each fling is judged once.
	 */
	final boolean deleteAnimation(boolean isDeleted) {
		if (isOnFling) {
			Log.d("diff time ", "" + (System.currentTimeMillis() - old_time));
			if (TIME_DIFF > System.currentTimeMillis() - old_time) {
				isDeleted = true;
				FormViewLine.this.animate().translationY(-1000);
				FormViewLine.this.animate().setDuration(500);
				FormViewLine.this.animate().start();
				FormViewLine.this.animate().setListener(new FormViewLineAnimatorListener(this));

			}
			isOnFling = false;
		}
		return isDeleted;
	}

	private void initDoubleTap() {
		gestureDetection = new GestureDetector(this.getContext(), new FormViewLineGestureListener(this));
		// Set the gesture detector as the double tap
		// listener.
		gestureDetection.setOnDoubleTapListener(new FormViewLineDoubleTapListener(this));
	}

	public void showPointViews(int visible) {
		for (PointFormView button : buttonList) {
			button.setVisibility(visible);
		}
	}

	/**
	 * Sizes each button as a BUTTON_WIDTH square and places it at its stored model position; the
	 * catch lets the loop go on past a button addView rejects, such as one already attached.
	 */
	private void addLineView(FormView panel) {
		for (PointFormView button : buttonList) {

			try {

				addView(button);
				button.getLayoutParams().width = (int) BUTTON_WIDTH;
				button.getLayoutParams().height = (int) BUTTON_WIDTH;
				button.requestLayout();
				button.setX(button.getFormGUIPoint().getPos_X());
				button.setY(button.getFormGUIPoint().getPos_Y());
			} catch (Exception e) {
			}
		}
		invalidate();
	}

	@Override
	public void setReadOnly(boolean isReadOnly) {
		for (PointFormView button : buttonList) {
			isMoveable = !isReadOnly;
			button.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);
		}
	}

	public void setMovedIcons(boolean isMoved) {
		for (PointFormView button : buttonList) {
			setMovedIcon(button, isMoved);
		}
	}

	public void setMovedIcon(PointFormView pointForm, boolean isMoved) {
		if (isMoved) {
			pointForm.setBackgroundResource(R.drawable.line_dot_on);
		} else {
			pointForm.setBackgroundResource(R.drawable.line_dot_off);
		}
	}

	/**
	 * Sets each point to its snapshot position plus (distX, distY), matching buffer entries by
	 * index; the buffer needs at least as many entries as buttonList, so take it after the last
	 * point change. Example: snapshot x 40 and distX 15 give 55 however often it is called with
	 * the same distance.
	 */
	public void moveAllPointsToNewCoordinate(float distX, float distY, PointBuffer pointBuffer) {
		int i = 0;
		for (PointFormView button : buttonList) {
			button.getFormGUIPoint().setPos_X(pointBuffer.getPointXs().get(i) + distX);
			button.getFormGUIPoint().setPos_Y(pointBuffer.getPointYs().get(i) + distY);
			button.setX(button.getFormGUIPoint().getPos_X());
			button.setY(button.getFormGUIPoint().getPos_Y());
			i++;
		}
		invalidate();
	}

	/**
	 * A fresh snapshot here means the shift applies to the current positions, so each call moves
	 * the line further.
	 */
	public void moveAllPointsToNewCoordinate(float distX, float distY) {
		moveAllPointsToNewCoordinate(distX, distY, new PointBuffer());
	}

	/**
	 * A new snapshot on every call, separate from the pointBuffer field.
	 */
	public PointBuffer getPointBuffer() {
		return new PointBuffer();
	}

	private void initButton(final PointFormView button) {
		/***
		 * Evento al pulsar sobre el punto
		 */
		button.setOnClickListener(new FormViewLineClickListener(this));

		/***
		 * Evento al mover el punto
		 */
		button.setOnTouchListener(new PointTouchListener(this, button));
	}

	/**
	 * Clamps the view inside its parent: left and top first, then right and bottom, so a view
	 * wider or taller than the parent ends at a negative coordinate. Example: parent width 100 and
	 * button width 30 at x 90 moves it to 70. The view must have a parent.
	 */
	final void adjustPos(View button) {
		ViewGroup parent = (ViewGroup) button.getParent();
		if (button.getX() < 0) {
			button.setX(0);
		}

		if (button.getY() < 0) {
			button.setY(0);
		}

		if (button.getX() + button.getWidth() > parent.getWidth()) {
			button.setX(parent.getWidth() - button.getWidth());
		}
		if (button.getY() + button.getHeight() > parent.getHeight()) {
			button.setY(parent.getHeight() - button.getHeight());
		}

	}

	// drawing of all points
	@Override
	protected void drawForm(Canvas canvas) {
		if (canvas == null) {
			return;
		}
		path.reset();

		// The first point starts the path with moveTo and every later one adds a straight segment,
		// giving an open polyline in list order; with no points the path stays empty.
		int counter = 1;
		for (PointFormView button : buttonList) {
			if (counter == 1) {
				path.moveTo(button.getFormGUIPoint().getPos_X() + START_POINT_X, button.getFormGUIPoint().getPos_Y()
						+ START_POINT_Y);
			} else {
				path.lineTo(button.getFormGUIPoint().getPos_X() + START_POINT_X, button.getFormGUIPoint().getPos_Y()
						+ START_POINT_Y);
			}
			counter++;
		}
		canvas.drawPath(path, mPaint);

	}

	/**
	 * Returns true on the first segment whose distance to (posX, posY) is below distance, leaving
	 * insertIndex at that segment's start index; buttonList must not be empty. Point coordinates
	 * get START_POINT_X/Y added, so posX/posY are in drawn coordinates. Example: points A, B, C
	 * with a touch near B–C: A–B misses and insertIndex becomes 1, B–C hits and returns 1, so
	 * addPointView later inserts at 2, between B and C.
	 */
	final boolean isPointInMoveableRange(float posX, float posY, float distance) {
		ShortestDistanceToLineSegment pointToLineSegment = new ShortestDistanceToLineSegment();
		insertIndex = 0;
		PointFormView formerPointForm = null;
		formerPointForm = buttonList.get(0);
		double distanceToCurrentLine = 0;
		for (PointFormView button : buttonList) {
			// The first element only starts the first segment, so it is skipped as an end point.
			if (button == formerPointForm) {
				continue;
			}
			distanceToCurrentLine = pointToLineSegment.lineToPointDistance2D(formerPointForm.getFormGUIPoint()
					.getPos_X() + START_POINT_X,
					formerPointForm.getFormGUIPoint().getPos_Y() + START_POINT_Y,
					button.getFormGUIPoint().getPos_X() + START_POINT_X,
					button.getFormGUIPoint().getPos_Y() + START_POINT_Y, posX, posY);
			if (distanceToCurrentLine < distance) {
				return true;
			}
			formerPointForm = button;
			insertIndex++;
		}

		// Closing segment between first and last point; a hit sets insertIndex to the size, which
		// addPointView treats as appending.
		if (isComplex) {

			PointFormView firstPointForm = buttonList.get(0);
			PointFormView lastPointform = buttonList.get(buttonList.size() - 1);
			distanceToCurrentLine = pointToLineSegment.lineToPointDistance2D(firstPointForm.getFormGUIPoint().getPos_X()
					+ START_POINT_X,
					firstPointForm.getFormGUIPoint().getPos_Y() + START_POINT_Y,
					lastPointform.getFormGUIPoint().getPos_X() + START_POINT_X,
					lastPointform.getFormGUIPoint().getPos_Y() + START_POINT_Y, posX, posY);

			if (distanceToCurrentLine < distance) {
				insertIndex = buttonList.size();
				return true;
			}
		}

		// On a miss insertIndex holds the number of segments checked.
		return false;
	}

	/**
	 * Uses the insertIndex left by isPointInMoveableRange, then records an AddPointCommand with
	 * the same arguments in the activity.
	 */
	final void addPointToline(float posX, float posY) {
		PointFormView pointView = new PointFormView(context);
		addPointView(posX, posY, pointView, insertIndex);
		AddPointCommand command = new AddPointCommand(this, pointView, posX, posY, insertIndex);
		whiteBoardActivity.addCommand(command);
	}

	/**
	 * insertIndex must be buttonList.size(), meaning append after the last point, or at most size
	 * minus 2, meaning insert after that index; size minus 1 would read past the end. Both
	 * neighbours and the new point get the active dot. The model point is offset by half
	 * BUTTON_WIDTH so the button is centred on the given position, and view and model lists
	 * receive it at the same index.
	 */
	public void addPointView(float posX, float posY, PointFormView pointView, int insertIndex) {
		PointFormView neigbor1 = null;
		PointFormView neigbor2 = null;
		if (insertIndex == buttonList.size()) {
			neigbor1 = buttonList.get(0);
			neigbor2 = buttonList.get(insertIndex - 1);
		} else {
			neigbor1 = buttonList.get(insertIndex);
			neigbor2 = buttonList.get(insertIndex + 1);
		}
		neigbor1.setBackgroundResource(R.drawable.line_dot_on);
		neigbor2.setBackgroundResource(R.drawable.line_dot_on);
		pointView.getFormGUIPoint().setPos_X((posX) - BUTTON_WIDTH / 2);
		pointView.getFormGUIPoint().setPos_Y((posY) - BUTTON_WIDTH / 2);
		addView(pointView);
		pointView.getLayoutParams().width = (int) BUTTON_WIDTH;
		pointView.getLayoutParams().height = (int) BUTTON_WIDTH;
		pointView.requestLayout();
		pointView.setX(pointView.getFormGUIPoint().getPos_X());
		pointView.setY(pointView.getFormGUIPoint().getPos_Y());
		pointView.setBackgroundResource(R.drawable.line_dot_on);
		initButton(pointView);
		FormGUILine formGUILine = (FormGUILine) formGUI;
		if (insertIndex == buttonList.size()) {
			buttonList.add(pointView);
			formGUILine.getPointList().add(pointView.getFormGUIPoint());
		} else {
			buttonList.add(insertIndex + 1, pointView);
			formGUILine.getPointList().add(insertIndex + 1, pointView.getFormGUIPoint());
		}
		invalidate();
	}

	/**
	 * Only with more than minExistedPoints points: the point is removed when it lies within
	 * BUTTON_WIDTH/3 in both X and Y of a path neighbour, the next one for the first point, the
	 * previous for the last, both for a middle one. Example: with BUTTON_WIDTH 60 both gaps must
	 * be under 20 px. The local insertIndex is the point's own index and leaves the field
	 * untouched.
	 */
	final void removePointFromline(PointFormView pointFormView) {
		if (buttonList.size() > minExistedPoints) {
			PointFormView neigbor1 = null;
			PointFormView neigbor2 = null;
			int insertIndex = buttonList.indexOf(pointFormView);
			if (insertIndex == 0) {
				neigbor2 = buttonList.get(insertIndex + 1);
			} else if (insertIndex == buttonList.size() - 1) {
				neigbor2 = buttonList.get(buttonList.size() - 2);
			} else {
				neigbor2 = buttonList.get(insertIndex - 1);
				neigbor1 = buttonList.get(insertIndex + 1);
			}
			removeVeryClosePointView(pointFormView, neigbor2);
			removeVeryClosePointView(pointFormView, neigbor1);

			invalidate();
		}
	}

	private void removeVeryClosePointView(PointFormView pointView, PointFormView neigbor) {
		if (neigbor != null
				&& (Math.abs(pointView.getFormGUIPoint().getPos_X() - neigbor.getFormGUIPoint().getPos_X()) < BUTTON_WIDTH / 3 && Math
						.abs(pointView.getFormGUIPoint().getPos_Y() - neigbor.getFormGUIPoint().getPos_Y()) < BUTTON_WIDTH / 3)) {
			removePointView(pointView);
		}
	}

	/**
	 * Removes the child view, the list entry and the model point together so the three stay
	 * aligned.
	 */
	public void removePointView(PointFormView pointForm) {
		removeView(pointForm);
		buttonList.remove(pointForm);
		((FormGUILine) formGUI).getPointList().remove(pointForm.getFormGUIPoint());
	}

	/**
	 * Menu order follows the addActionItem calls below, not creation order: front, back,
	 * duplicate, delete, copy.
	 */
	private void initPopup() {
		net.londatiga.android.ActionItem move2Front = new net.londatiga.android.ActionItem(ID_MOVE_TO_FRONT,
				context.getString(R.string.move_to_front),
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem move2Back = new net.londatiga.android.ActionItem(ID_MOVE_TO_BACK,
				context.getString(R.string.move_to_ground),
				context.getResources().getDrawable(R.drawable.arrow_40));

		net.londatiga.android.ActionItem delete = new net.londatiga.android.ActionItem(ID_DELETE, context.getString(R.string.delete),
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem clone = new net.londatiga.android.ActionItem(ID_CLONE, context.getString(R.string.duplicate),
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem copy = new net.londatiga.android.ActionItem(ID_COPY, context.getString(R.string.copy),
				context.getResources().getDrawable(R.drawable.arrow_40));

		quickAction = new net.londatiga.android.QuickAction(context, net.londatiga.android.QuickAction.VERTICAL);

		quickAction.addActionItem(move2Front);
		quickAction.addActionItem(move2Back);
		quickAction.addActionItem(clone);
		quickAction.addActionItem(delete);
		quickAction.addActionItem(copy);

		quickAction.setOnActionItemClickListener(new FormViewLineActionListener(this));

		quickAction.setOnDismissListener(new FormViewLineDismissListener(this));
	}

	/**
	 * The view must still have a parent. After detaching it and removing it from the activity, a
	 * FormRemoveCommand holding this view is recorded with the activity.
	 */
	final void deleteFormView() {
		((ViewGroup) FormViewLine.this.getParent()).removeView(FormViewLine.this);

		whiteBoardActivity.removeFormView(this);

		FormRemoveCommand removeCommand = new FormRemoveCommand(this, whiteBoardActivity);
		whiteBoardActivity.addCommand(removeCommand);
	}

	/**
	 * The model is cloned and loaded as a new form, which shifts a line's points by one line
	 * distance; the move to (x, y) is posted through the handler to run 10 ms later.
	 */
	public void cloneFormView(final float x, final float y) {
		FormViewLine cloneForm = (FormViewLine) whiteBoardActivity.loadFormViewFromFormGUI(formGUI.clone(), true);
		handler.postDelayed(new DelayedMoveTask(this, cloneForm, x, y), 10);
	}

	final void copyFormView() {
		// keep this form view as the only copied one
		WhiteBoardState.getInstance().getFormViews().clear();
		WhiteBoardState.getInstance().getFormViews().add(this);
	}

	/**
	 * Point handles are visible only while the user has the line selected.
	 */
	@Override
	public void setSelectedByUser(boolean isSelectedByUser) {
		if (isSelectedByUser) {
			showPointViews(View.VISIBLE);
		} else {
			showPointViews(View.GONE);
		}
		this.isSelectedByUser = isSelectedByUser;
	}

}

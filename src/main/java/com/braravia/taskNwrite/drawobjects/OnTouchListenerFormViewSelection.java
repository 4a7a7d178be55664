/*
 * Moves a selection rectangle together with every form it selects. A drag moves the rectangle,
 * snapping it to the grid when it asks for that, and each step calls moveAllSelectedFormView. On
 * release the rectangle is pulled back inside its parent, the selected forms follow, and a
 * SelectionMoveCommand runs if the start and end positions differ. A second finger stops the
 * moving until the gesture ends. It also builds a quick-action popup, fills the shared form list
 * for copying, and schedules cloning on a handler.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.SelectionMoveCommand;

public class OnTouchListenerFormViewSelection implements View.OnTouchListener {

	private boolean returnValue;

	/**
	 * diff_x and diff_y hold the finger's offset from the rectangle's corner at the down event, so
	 * the rectangle keeps that offset while dragged; old_posX and old_posY keep the start position
	 * for the move command.
	 */
	private float old_posX, old_posY, diff_x, diff_y, oldScaleFactor, oldDist;

	/**
	 * IDs der Popup-Aktionen
	 */
	static final int ID_RESIZE = 1;
	static final int ID_ROTATE = 2;
	static final int ID_MOVE_TO_FRONT = 3;
	static final int ID_MOVE_EDIT_TEXT = 4;
	static final int ID_DELETE = 5;
	static final int ID_CLONE = 6;
	static final int ID_COPY = 7;

	net.londatiga.android.QuickAction quickAction;

	float caroSize = WhiteBoardState.getInstance().getLineDistance();
	private boolean canMoveAndScale = true;
	/**
	 * Set by any move event and cleared on up; only when it is set is the position clamped and
	 * passed on to the selected forms.
	 */
	private boolean isMoved = false;
	/**
	 * Set when a second finger goes down and cleared only by the final up, so after a pinch the
	 * rectangle stays still until the gesture ends.
	 */
	private boolean isZooming = false;

	private final Context context;

	WhiteBoardActivity whiteBoardActivity;

	FormViewSelectionRectangle formView;
	private GestureDetector gestureDetection;

	private float MIN_SCALE;
	private float MAX_SCALE;

	public OnTouchListenerFormViewSelection(final Context context,
			final WhiteBoardActivity whiteBoardActivity,
			final FormViewSelectionRectangle formView) {
		this.context = context;
		this.whiteBoardActivity = whiteBoardActivity;
		this.formView = formView;
		initDoubleTap();
		initPopup();
	}

	private void initDoubleTap() {
		gestureDetection = new GestureDetector(context, new SelectionGestureListener(this));
	    gestureDetection.setOnDoubleTapListener(new SelectionDoubleTapListener(this));
	}


	private void scaleAndSendMessage() {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    gestureDetection.onTouchEvent(event);

		float newX, newY;

		final int action = event.getAction();

		if (canMoveAndScale) {
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				Log.d("setIsScrollable onTouch", "value: false");

				whiteBoardActivity.setFormViewTouched(true);

				// Turned off so the drag moves the selection instead of the board; the up case
				// turns it back on.
				whiteBoardActivity.getWhiteBoardScrollView().setScrollingEnabled(false);

				diff_x = event.getRawX() - formView.getX();
				diff_y = event.getRawY() - formView.getY();

				old_posX = formView.getX();
				old_posY = formView.getY();

				break;
			case MotionEvent.ACTION_UP:
				// Every up ends zooming and gives scrolling back, a tap as well as a drag.
				isZooming = false;

				whiteBoardActivity.getWhiteBoardScrollView().setScrollingEnabled(true);

				if (isMoved) {
					// Clamping first means the selected forms go to the final in-bounds position,
					// not the last dragged one.
					adjustPos(formView);

					formView.moveAllSelectedFormView(formView.getX(),
							formView.getY());

					sendMovePictureMessage();

				}

				isMoved = false;

				final float newXPos = formView.getX();
				final float newYPos = formView.getY();

				// A tap leaves the position unchanged, so no command is created; only a real move
				// gives a SelectionMoveCommand with its start and end coordinates.
				if (old_posX != newXPos || old_posY != newYPos) {
					final SelectionMoveCommand moveCommand = new SelectionMoveCommand(
							formView, old_posX, old_posY,
							newXPos, newYPos);
					whiteBoardActivity.executeCommand(moveCommand);
				}

			// The up case has no break, so control continues here and then leaves the switch.
			case MotionEvent.ACTION_POINTER_UP:

				break;
			case MotionEvent.ACTION_MOVE:

				/**
				 * Bewegen des FormViews
				 */
				newX = event.getRawX();
				newY = event.getRawY();

				// The stored offset gives the rectangle's new corner: raw x 250 with diff_x 30
				// gives 220, which stays 220 with caroSize 20, and 227 would also snap to 220.
				newX = newX - diff_x;
				newY = newY - diff_y;

				if (!isZooming) {

					if (formView.isAlignToGrid) {
						newX = ((int) (newX / caroSize)) * caroSize;
						newY = ((int) (newY / caroSize)) * caroSize;
					}

					formView.setX(newX);
					formView.setY(newY);

					formView.moveAllSelectedFormView(newX, newY);

				}
				// The board is refreshed and isMoved is set even while zooming, so an up after a
				// pinch still clamps and re-applies the current position.
				whiteBoardActivity.refreshWhiteBoard();

				isMoved = true;

				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				isZooming = true;

				break;
			}
		}
		return true;
	}

	// Prüft, ob FormView außerhalb displays ist, und setzt Wert wieder ins
	// Sichtfeld
	final void adjustPos(final View view) {
		// The parent must be an attached ViewGroup. Left and top are clamped to zero before right
		// and bottom, so x 800 and width 300 in a 1000-wide parent becomes 700, while a view 1200
		// wide ends at x -200.
		final ViewGroup parent = (ViewGroup) view.getParent();

		if (view.getX() < 0) {
			view.setX(0);
		}
		if (view.getY() < 0) {
			view.setY(0);
		}
		if ((view.getX() + view.getWidth()) > parent.getWidth()) {
			view.setX((parent.getWidth() - view.getWidth()));
		}
		if ((view.getY() + view.getHeight()) > parent.getHeight()) {
			view.setY((parent.getHeight() - view.getHeight()));
		}
	}

	public synchronized void sendMovePictureMessage() {

	}

	private void initPopup() {
		net.londatiga.android.ActionItem resize = new net.londatiga.android.ActionItem(ID_ROTATE,
				"Rotieren", context.getResources().getDrawable(
						R.drawable.arrow_40));
		net.londatiga.android.ActionItem moveToFront = new net.londatiga.android.ActionItem(
				ID_MOVE_TO_FRONT,
				context.getString(R.string.move_to_front),
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem editText = new net.londatiga.android.ActionItem(
				ID_MOVE_EDIT_TEXT, "Editieren",
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem delete = new net.londatiga.android.ActionItem(ID_DELETE,
				context.getString(R.string.delete),
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem clone = new net.londatiga.android.ActionItem(ID_CLONE,
				context.getString(R.string.duplicate),
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem sizeDrawable = new net.londatiga.android.ActionItem(
				ID_RESIZE, "Größe ändern",
				context.getResources().getDrawable(R.drawable.arrow_40));
		net.londatiga.android.ActionItem copy = new net.londatiga.android.ActionItem(ID_COPY,
				context.getString(R.string.copy),
				context.getResources().getDrawable(R.drawable.arrow_40));

		// The vertical menu lists clone, delete and copy, top to bottom, in the order they are
		// added.
		quickAction = new net.londatiga.android.QuickAction(context, net.londatiga.android.QuickAction.VERTICAL);

		quickAction.addActionItem(clone);
		
		quickAction.addActionItem(delete);

		quickAction.addActionItem(copy);

		quickAction.setOnActionItemClickListener(new QuickActionItemListener(this));

		quickAction.setOnDismissListener(new QuickActionDismissListener(this));
	}

	final void copyFormView() {
		// With nothing selected the shared list is left as it was; otherwise it is replaced by the
		// rectangle followed by each selected form in order.
		if (!formView.getSelectedFormViews().isEmpty()) {

			WhiteBoardState.getInstance().getFormViews()
					.clear();

			WhiteBoardState.getInstance()
					.getFormViews().add(formView);
			for (final FormView f : formView.getSelectedFormViews()) {
				WhiteBoardState.getInstance()
						.getFormViews().add(f);
			}
		}
	}

	public void cloneAllSelectedFormViews(final float posX, final float posY) {
		// The Handler is bound to the calling thread's looper, so that thread must have one;
		// cloning happens 10 milliseconds later, not before this method returns.
		final Handler myHandler = new Handler();
		final CloneSelectionTask cloneTask = new CloneSelectionTask(
				this, posX, posY, myHandler);
		myHandler.postDelayed(cloneTask, 10);
	}


}

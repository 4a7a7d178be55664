/*
 * Handles all touch input on a form view. Each event first goes to a gesture detector for taps and
 * double taps. If the form can be moved, a drag then moves moveView while keeping the finger's
 * offset, optionally snapping to the grid. A quick upward swipe deletes the form with an
 * animation. Otherwise, on release, the view is kept inside its parent and an undoable
 * FormMoveCommand is recorded. The popup menu, clone, copy, rotate and edit toggles are
 * package-visible helpers that the listener classes call.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.FormMoveCommand;
import com.braravia.taskNwrite.drawingObjects.meta.FormGUI;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * 
 * Class performs all touch controls over the View
 */
public class OnTouchListenerFormView implements View.OnTouchListener {

	/**
	 * Offset between the finger and moveView's top-left corner, in raw screen coordinates, set on
	 * ACTION_DOWN.
	 */
	private float oldDist;
	private float diff_x;
	private float diff_y;

	private long old_time;
	/**
	 * Y of the previous move, used to measure upward speed for swipe-to-delete.
	 */
	private float old_posY;
	private float old_posX;
	private GestureDetector gestureDetection;

	/**
	 * Read once when the listener is built, so later changes to the line distance do not reach
	 * this listener.
	 */
	float caroSize = WhiteBoardState.getInstance().getLineDistance();

	private boolean isOnFling = false;
	private boolean isMoved = false;
	/**
	 * A move must go up at least 50 px between two move events to count as a swipe.
	 */
	private float pos_sensitvity = 50;
	/**
	 * The finger must lift within 50 ms of the last swipe move for the form to be deleted.
	 */
	private long time_diff = 50;

	private boolean returnValue = true;

	/**
	 * IDs the quick action listener uses to tell the menu items apart.
	 */
	final static int ID_ROTATE = 1;
	final static int ID_MOVE_TO_FRONT = 2;
	final static int ID_MOVE_TO_BACK = 3;
	final static int ID_DELETE = 4;
	final static int ID_CLONE = 5;
	final static int ID_COPY = 6;

	WhiteBoardActivity whiteBoardActivity;
	FormView formView;
	View moveView;

	private ResizeView resizeView;
	private final Context context;
	private RotateView rotateView;

	QuickAction quickAction;

	float formStartX, formStartY;

	public OnTouchListenerFormView(final Context context, final WhiteBoardActivity whiteBoardActivity, final FormView formView, final View moveView) {
		this.context = context;
		this.whiteBoardActivity = whiteBoardActivity;
		this.formView = formView;
		this.moveView = moveView;
		initDoubleTap();
		initPopup();

	}

	private void initDoubleTap() {
		gestureDetection = new GestureDetector(context, new FormViewGestureListener(this));
		gestureDetection.setOnDoubleTapListener(new FormViewDoubleTapListener(this));
	}

	final void deleteFormView() {
		if (rotateView != null) {
			// The rotate view is closed before the form is removed.
			rotateView.closeRotateView();
		}
		formView.removeFormView();
	}

	private void scaleAndSendMessage() {
	}

	/**
	 * Events for the Form View form the user
	 */
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// The detector sees every event, even when the form cannot be moved, so taps still work.
		gestureDetection.onTouchEvent(event);
		if (!this.formView.isMoveable) {
			return true;
		}
		// ACTION_MASK removes the pointer index bits, so multi-touch events match these cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				Log.d("setIsScrollable onTouch", "value: false");
				whiteBoardActivity.setFormViewTouched(true);
				// Stops the board from scrolling while a form is dragged.
				whiteBoardActivity.getScrollView().setIsScrollable(false);
				diff_x = event.getRawX() - moveView.getX();
				diff_y = event.getRawY() - moveView.getY();
				if (formView instanceof FormViewQuadrilateral) {
					FormViewQuadrilateral fv = (FormViewQuadrilateral) formView;
					formStartX = fv.getX();
					// The start position is saved for the undo command; old_posY is also the
					// starting point for swipe detection.
					formStartY = old_posY = fv.getY();
				}
				if (rotateView != null) {
					rotateView.setVisible(View.INVISIBLE);
				}

				break;

			case MotionEvent.ACTION_MOVE:
				float newX = event.getRawX() - diff_x;
				float newY = event.getRawY() - diff_y;

				if (formView.isAlignToGrid) {
					// Snaps down to the grid: with caroSize 40, 95 becomes 80; the int cast cuts
					// toward zero, so negative values snap up.
					newX = ((int) (newX / caroSize)) * caroSize;
					newY = ((int) (newY / caroSize)) * caroSize;
				}

				if (formView instanceof FormViewQuadrilateral) {
					FormViewQuadrilateral fv = (FormViewQuadrilateral) moveView;
					if (fv.xDirectionMoveable)
						fv.setXPos(newX);
					if (fv.yDirectionMoveable)
						fv.setYPos(newY);
				}

				// Example: old_posY 300 and newY 240 give -60, which is at most -50, so a swipe
				// starts and its time is noted.
				if (((newY - old_posY) <= -pos_sensitvity) && newY != 0) {
					isOnFling = true;
					old_time = System.currentTimeMillis();
				}
				Log.d("diff pos ", "" + (newY - old_posY));
				old_posY = newY;

				whiteBoardActivity.onFormViewMoved();

				isMoved = true;
				break;

			case MotionEvent.ACTION_UP:
				Log.d("isMoved - isOnFling", isMoved + " - " + isOnFling);
				isMoved = false;
				// Deletion is only possible if a swipe was noted and the finger lifts in time.
				boolean deleted = deleteAnimation(false);
				if (formView instanceof FormViewQuadrilateral) {
					FormViewQuadrilateral fv = (FormViewQuadrilateral) moveView;
					if (!deleted) {
						adjustPos(moveView);
						float endX = fv.getX(), endY = fv.getY();

						// Only real moves are recorded, so a plain tap does not add an undo step.
						if (formStartX != endX || formStartY != endY) {
							FormMoveCommand cmd = new FormMoveCommand(formView, formStartX, formStartY, endX, endY);
							whiteBoardActivity.addCommand(cmd);
						}
					}
				}

				if (rotateView != null) {
					rotateView.moveRotateView();
					rotateView.setVisible(View.VISIBLE);
				}
				// Posted to the form's handler so the refresh runs after this event has been
				// handled.
				formView.handler.post(new FormViewRefreshRunnable(this));
				break;

		}

		// returnValue is never changed here, so every touch is consumed.
		return returnValue;
	}

	/**
	 * Starts the delete animation if the form view was flung upwards quickly
	 * 
	 * @return true if the delete animation was started
	 */
	private boolean deleteAnimation(boolean deleted) {
		if (isOnFling) {
			Log.d("diff time ", "" + (System.currentTimeMillis() - old_time));
			if (time_diff > (System.currentTimeMillis() - old_time)) {
				deleted = true;
				if (rotateView != null) {
					rotateView.closeRotateView();
				}
				// Slides the form 1000 px up over 500 ms; the listener reacts when the animation
				// ends.
				formView.animate().translationY(-1000);
				formView.animate().setDuration(500);
				formView.animate().start();
				formView.animate().setListener(new FormViewDeleteAnimatorListener(this));
			}
			// Reset in all cases, so the next gesture starts without a swipe.
			isOnFling = false;
		}
		return deleted;
	}

	private void adjustPos(View v) {
		if (v == null) {
			return;
		}
		ViewGroup vg = (ViewGroup) v.getParent();
		if (vg == null) {
			return;
		}
		
		// Left and top are clamped first, then right and bottom; a view wider than its parent ends
		// up at x = parent width minus view width, which is negative.
		if (v.getX() < 0) {
			v.setX(0);
		}
		if (v.getY() < 0) {
			v.setY(0);
		}

		// Example: parent width 500, view width 100 at x 450 is moved to x 400.
		if (v.getX() + v.getWidth() > vg.getWidth()) {
			v.setX(vg.getWidth() - v.getWidth());
		}
		if (v.getY() + v.getHeight() > vg.getHeight()) {
			v.setY(vg.getHeight() - v.getHeight());
		}
	}

	public synchronized void sendMovePictureMessage() {

	}

	/**
	 * Sets up the quick action popup of the view
	 */
	private void initPopup() {
		Drawable icon = context.getResources().getDrawable(R.drawable.arrow_40);
		ActionItem rotate = new ActionItem(ID_ROTATE, "Rotieren", icon);

		icon = context.getResources().getDrawable(R.drawable.arrow_40);
		ActionItem moveToFront = new ActionItem(ID_MOVE_TO_FRONT, context.getString(R.string.move_to_front), icon);

		icon = context.getResources().getDrawable(R.drawable.arrow_40);
		ActionItem moveToBack = new ActionItem(ID_MOVE_TO_BACK, context.getString(R.string.move_to_ground), icon);

		icon = context.getResources().getDrawable(R.drawable.arrow_40);
		ActionItem delete = new ActionItem(ID_DELETE, context.getString(R.string.delete), icon);

		icon = context.getResources().getDrawable(R.drawable.arrow_40);
		ActionItem clone = new ActionItem(ID_CLONE, context.getString(R.string.duplicate), icon);
		icon = context.getResources().getDrawable(R.drawable.arrow_40);
		ActionItem copy = new ActionItem(ID_COPY, context.getString(R.string.copy), icon);

		// Items appear from top to bottom: front, back, duplicate, delete, copy.
		quickAction = new QuickAction(this.context, QuickAction.VERTICAL);

		quickAction.addActionItem(moveToFront);
		quickAction.addActionItem(moveToBack);
		quickAction.addActionItem(clone);
		quickAction.addActionItem(delete);
		quickAction.addActionItem(copy);

		quickAction.setOnActionItemClickListener(new FormViewQuickActionListener(this));
		quickAction.setOnDismissListener(new FormViewQuickActionDismissListener(this));
	}

	final void copyFormView() {
		// Empties the shared form view list and keeps only this form in it.
		WhiteBoardState.getInstance().getFormViews().clear();
		WhiteBoardState.getInstance().getFormViews().add(formView);
	}

	public void cloneFormView(float x, float y) {
		FormGUI clonedFormGUI = formView.getFormGUI().clone();
		// The local formView hides the field; the clone is placed at x, y by a task run 10 ms
		// later.
		FormView formView = whiteBoardActivity.loadFormViewFromFormGUI(clonedFormGUI, true);
		formView.handler.postDelayed(new FormViewSnapRunnable(this, formView, x, y), 10);
	}

	public void rotate() {
		formView.setMoveable(true);
		// hasRotateView keeps a form from getting a second rotate view, and none is made while the
		// form is not attached to a parent.
		if (!formView.hasRotateView) {
			if (formView.getParent() != null) {
				rotateView = new RotateView(formView.getContext(), formView);
				formView.setHasRotateView(true);
				if (!formView.showRotationButtons) {
					rotateView.setVisible(View.GONE);
				}
			}
		}
	}

	/**
	 * No longer used
	 */
	private void resize() {
		try {
			if (resizeView != null) {
				resizeView.closeResizeView();
			}
			if (resizeView == null) {
				resizeView = new ResizeView(whiteBoardActivity, formView);
			}
			formView.addView(resizeView.getResizeLayout());

			if (rotateView != null) {
				rotateView.closeRotateView();
			}
		} catch (IllegalStateException e) {
		}
	}

	final void setEditText() {
		// Resize and rotate controls are closed while editing; isEditable is set even for forms
		// without a text field.
		if (formView instanceof FormViewQuadrilateral) {
			((FormViewQuadrilateral) formView).setEditTextEditable();
		} 
		if (resizeView != null) {
			resizeView.closeResizeView();
		}
		if (rotateView != null) {
			rotateView.closeRotateView();
		}

		formView.isEditable = true;
	}

	final void setUnEditText() {
		if (formView instanceof FormViewQuadrilateral) {
			((FormViewQuadrilateral) formView).setEditTextUnEditable();
		} 
		formView.isEditable = false;
	}

	public RotateView getRotateView() {
		return rotateView;
	}

	public void setRotateView(RotateView rotateView) {
		this.rotateView = rotateView;
	}

}

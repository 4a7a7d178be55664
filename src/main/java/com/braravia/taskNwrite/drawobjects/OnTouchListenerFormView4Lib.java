/*
 * Turns a drag out of the form library strip into a new form on the whiteboard. Every touch first
 * goes to a gesture detector for taps and double taps, then through onTouch. Once the finger
 * leaves the top of the library item during a move, createNewFormView builds a copy of the item's
 * class by reflection, adds it to the activity and executes an add command. Later move events drag
 * that copy with the finger. On release the strip can scroll again and a new line or quadrilateral
 * is finished.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.FormAddCommand;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPhotoCustomized;
import com.braravia.taskNwrite.drawobjects.valueStream.customized.FormViewValueStreamDataBoxSumLine;
import com.braravia.viewUtil.LockableHorizontalScrollView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class OnTouchListenerFormView4Lib implements View.OnTouchListener {

	private final Context context;

	private WhiteBoardActivity whiteBoardActivity;

	private boolean returnValue;

	private float old_posX, old_posY, diff_x, diff_y;

	private float oldDist = 1.0F;

	private FormView newCreatedFormView;
	private FormView formView;
	/**
	 * Set when the copy is made and reset on each down, so one drag creates at most one form.
	 */
	private boolean isAlreadyAdded;

	private GestureDetector gestureDetection;

	private final Vibrator myVib;

	/**
	 * Grid cell size, read once when the listener is built, so later changes to the line distance
	 * are not seen here.
	 */
	private float caroSize = WhiteBoardState.getInstance().getLineDistance();

	private LockableHorizontalScrollView lockableHorizontalScrollView;

	public OnTouchListenerFormView4Lib(final Context context,
			final WhiteBoardActivity whiteBoardActivity,
			final FormView formView) {
		isAlreadyAdded = false;
		newCreatedFormView = null;

		this.context = context;
		this.whiteBoardActivity = whiteBoardActivity;
		this.formView = formView;
		// Horizontal scrolling of the library strip is switched off while a new form is dragged
		// out, and back on at release.
		lockableHorizontalScrollView = (LockableHorizontalScrollView) whiteBoardActivity
				.formViewLibLayout.findViewById(
						R.id.horizontalScrollView_formview_libs);
		
		myVib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		initDoubleTap();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Fed every event before the switch, so taps and double taps are still detected although
		// onTouch consumes all events by returning true.
		gestureDetection.onTouchEvent(event);

		float newX, newY;

		final int action = event.getAction();

		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			isAlreadyAdded = false;
			newCreatedFormView = null;
			old_posX = 0f;
			old_posY = 0f;

			diff_x = event.getRawX() - formView.getX();
			diff_y = event.getRawY() - formView.getY();

			if (formView instanceof FormViewQuadrilateral) {
				((FormViewQuadrilateral) formView).setEditTextUnEditable();
			}

			break;
		case MotionEvent.ACTION_UP:
			lockableHorizontalScrollView.setScrollingEnabled(true);

			// Only a gesture that produced a copy is finished here; a plain tap leaves
			// newCreatedFormView null from the reset on down.
			if (newCreatedFormView != null) {

				if (newCreatedFormView instanceof FormViewLine) {

					final FormViewLine line = (FormViewLine) newCreatedFormView;
					line.showPointViews(View.VISIBLE);
					line.setMoveable(true);
				} else if (newCreatedFormView instanceof FormViewQuadrilateral) {
					// A quadrilateral stores its final view coordinates as its own position
					// through setNewPosition.
					setNewPosition(newCreatedFormView,
							newCreatedFormView.getX(), newCreatedFormView.getY());
				}
			}

			sendMovePictureMessage();
			break;

		case MotionEvent.ACTION_POINTER_UP:

			break;

		case MotionEvent.ACTION_MOVE:
			newX = event.getRawX();

			newY = event.getRawY();

			if (newCreatedFormView != null
					&& newCreatedFormView.isAlignToGrid) {
				// Snaps down to the grid only when a copy exists and asks for it: with caroSize
				// 20, a raw x of 57 gives (int) 2.85 = 2, so 40.
				newX = ((int) (newX / caroSize)) * caroSize;
				newY = ((int) (newY / caroSize)) * caroSize;
			}

			/**
			 * Erzeuge neues FormView wenn aus Toolbar geschoben wurde!
			 */
			if (event.getY() < 0 && !isAlreadyAdded) {
				// Reached once per drag, when the finger first goes above the item's top edge
				// (local y below zero); the strip stops scrolling so the drag is not taken as a
				// scroll.
				lockableHorizontalScrollView.setScrollingEnabled(false);
				isAlreadyAdded = true;

				// Erstelle neue Form View
				newCreatedFormView = createNewFormView();

				myVib.vibrate(50);

				if (newCreatedFormView instanceof FormViewLine) {
					final FormViewLine line = (FormViewLine) newCreatedFormView;

					line.setMoveable(true);
					// A new line starts at the raw finger position plus the whiteboard's scroll
					// offset, turning screen into board coordinates, minus four cells in x and
					// three in y.
					line.moveAllPointsToNewCoordinate(newX + whiteBoardActivity.getWhiteBoardScrollView().getScrollX() - (caroSize * 4),
							newY + whiteBoardActivity.getWhiteBoardScrollView().getScrollY() - (caroSize * 3));
				}
			}
			// On every move after creation, including the one that created it, the copy follows
			// the finger; if reflection failed, newCreatedFormView is null and nothing moves.
			if (isAlreadyAdded && newCreatedFormView != null) {
				// Lines are passed the change since the previous move event; old_posX and old_posY
				// start at zero on each down.
				if (newCreatedFormView instanceof FormViewLine) {
					((FormViewLine) newCreatedFormView)
							.moveAllPointsToNewCoordinate(newX - old_posX, newY
									- old_posY);
				} else if (newCreatedFormView instanceof FormViewValueStreamDataBoxSumLine) {
					// This type follows the finger only vertically; its x stays where addFormView
					// put it.
					newCreatedFormView.setY(newY + whiteBoardActivity.getWhiteBoardScrollView().getScrollY() - (caroSize * 2));
				}
				
				else {
					// The finger sits three cells right and two cells down from the form's corner:
					// raw x 300 with scrollX 100 and caroSize 20 gives 300 + 100 - 60 = 340.
					float forminitialitionX = caroSize * 3;
					float forminitialitionY = caroSize * 2;
					newCreatedFormView.setX(newX + whiteBoardActivity.getWhiteBoardScrollView().getScrollX()
							- forminitialitionX);
					newCreatedFormView.setY(newY + whiteBoardActivity.getWhiteBoardScrollView().getScrollY()
							- forminitialitionY);
				}
			}

			old_posX = newX;
			old_posY = newY;
		}

		return true;
	}

	private FormView createNewFormView() {
		FormView newFormView = null;

		try {
			Class<?> c;
			// The copy has the same runtime class as the library item, which must offer a public
			// constructor taking one Context; the activity is passed as that context.
			c = Class.forName(formView.getClass().getName());
			Constructor<?> cons = c.getConstructor(new Class[]{Context.class});
			newFormView = (FormView) cons.newInstance(whiteBoardActivity);
			
			// Photo forms are tested first so they get addPhoto. They and quadrilaterals are added
			// at the size their GUI object holds; any other type gets the fixed
			// FormGUIQuadrilateral default size.
			if (newFormView instanceof FormViewPhotoCustomized) {
				FormGUIQuadrilateral	formGUI = (FormGUIQuadrilateral) newFormView.getFormGUI();   

				((FormViewPhotoCustomized) newFormView).addPhoto();

				whiteBoardActivity.addFormView(
						newFormView,
						true,
						formGUI.getForm_width(),
						formGUI.getForm_height(),
						false); 
			} else if (newFormView instanceof FormViewQuadrilateral) {
				FormGUIQuadrilateral	formGUI = (FormGUIQuadrilateral) newFormView.getFormGUI();   

				whiteBoardActivity.addFormView(
						newFormView,
						true,
						formGUI.getForm_width(),
						formGUI.getForm_height(),
						false); 
			} else {
				whiteBoardActivity.addFormView(
						newFormView,
						true,
						FormGUIQuadrilateral.FORM_WIDTH,
						FormGUIQuadrilateral.FORM_HEIGHT,
						false); 
			}

			FormAddCommand addCommand = new FormAddCommand(newFormView, whiteBoardActivity);
			whiteBoardActivity.executeCommand(addCommand);

			// Form nach Vorn schieben
			newFormView.bringToFront();
		} catch (ClassNotFoundException e) {
			// Reflection failures are only printed; if construction failed, null is returned, and
			// onTouch checks for it before moving anything.
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// Runs whether or not the copy was created.
		whiteBoardActivity.setReadOnly();

		return newFormView;
	}

	/**
	 * Callers must pass a FormViewQuadrilateral; its own touch listener rotates it before the new
	 * x and y are stored.
	 */
	protected void setNewPosition(FormView newFormView, float newXPos,
			float newYPos) {
		((FormViewQuadrilateral) newFormView).getOnTouchListenerFormView()
				.rotate();
		((FormViewQuadrilateral) newFormView).setXPos(newXPos);
		((FormViewQuadrilateral) newFormView).setYPos(newYPos);
	}

	public synchronized void sendMovePictureMessage() {

	}

	private void initDoubleTap() {
		gestureDetection = new GestureDetector(context, new FormViewLibGestureListener(this));
	    gestureDetection.setOnDoubleTapListener(new FormViewLibDoubleTapListener(this));
	}	

}

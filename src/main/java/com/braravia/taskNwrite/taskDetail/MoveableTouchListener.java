/*
 * Lets the user drag a view with a finger. Each touch is first fed to a gesture detector, whose
 * double-tap listener toggles isMoveable. ACTION_DOWN then records the finger's offset inside the
 * view, and ACTION_MOVE moves the view by that offset while dragging is allowed. A quick action
 * with a move item is also built; clicking that item turns dragging back on.
 */
package com.braravia.taskNwrite.taskDetail;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.braravia.taskNwrite.R;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

public final class MoveableTouchListener implements View.OnTouchListener {
	
	/** Moveble button */
	ImageButton moveButton;

	/**
	 * Stores the finger's raw position minus the view's position at touch down. A finger at rawX
	 * 300 over a view at x 100 gives 200, so a move to 350 puts the view at 150.
	 */
	private float diff_x;
	private float diff_y;
	private Context context;
	private View view;
	
	private GestureDetector gestureDetection;
	
	private QuickAction quickAction;
	
	/** Is moveable view draggable */
	boolean isMoveable;
	
	public MoveableTouchListener(Context c, View view) {
		// Dragging starts enabled with the move button hidden, which matches the state
		// MoveDoubleTapListener sets when it turns dragging on.
		isMoveable = true;
		context = c;
		this.view = view;
		moveButton = this.view.findViewById(R.id.imageButton_moveable);
		moveButton.setVisibility(View.INVISIBLE);

		quickAction = null;
		ActionItem moveItem 	= new ActionItem(1, context.getString(R.string.move), context.getResources().getDrawable(R.drawable.move_action_off));
		quickAction 	= new QuickAction(context, QuickAction.VERTICAL);
		quickAction.addActionItem(moveItem);
		//Quickaction event: Actions
		quickAction.setOnActionItemClickListener(new MoveActionListener(this));
		//Quickaction event: Dismiss
		quickAction.setOnDismissListener(new MoveDismissListener(this));
		gestureDetection = new GestureDetector(context, new MoveGestureListener(this));
		gestureDetection.setOnDoubleTapListener(new MoveDoubleTapListener(this));
	}

	public final boolean onTouch(View theView, MotionEvent event) {
		gestureDetection.onTouchEvent(event);
		// The touched view replaces the stored one, so moves follow whichever view this listener
		// is attached to.
		view = theView;
		// Bringing the view to the front makes it draw above its siblings while being dragged.
		view.bringToFront();
		// Masking drops the pointer index bits, leaving the bare action code.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			diff_x = event.getRawX() - view.getX();
			diff_y = event.getRawY() - view.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isMoveable) {
				view.setX(event.getRawX() - diff_x);
				view.setY(event.getRawY() - diff_y);
			}
			break;
		}
		// Consuming every event, ACTION_DOWN included, keeps the later MOVE events coming to this
		// listener.
		return true;
	}

}

/*
 * Builds and drives an overlay for rotating and resizing one form view. The overlay is an inflated
 * ring layout with a rotate button and a degree label, plus two dot handles at the form's top-left
 * and bottom-right corners. All of these are added to the form's parent and recorded in the
 * activity's added-views list. The constructor inflates and wires everything, then posts a task
 * that later positions the overlay from current sizes and shows it. checkResizeAble moves a handle
 * within size limits, and updateResizePosition fits the form to the handles. closeRotateView
 * removes the views and clears the form's rotate and moveable flags.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.taskNwrite.R;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.standard.FormViewPicture;

public class RotateView {
	/**
	 * The grid cell size in px is read once, when the view is built; the size limits and handle
	 * offsets below are all derived from it.
	 */
	float caroSize = WhiteBoardState.getInstance().getLineDistance();
	/**
	 * Handles must stay at least two cells apart on each axis. Picture forms are also capped at 35
	 * by 40 cells, which is 700 by 800 px with caroSize 20.
	 */
	private float MIN_SIZE_X = caroSize*2;
	private float MIN_SIZE_Y = MIN_SIZE_X;
	private float MAX_SIZE_X = caroSize*35;
	private float MAX_SIZE_Y = caroSize*40;
	/** Size in px and angle of the form at touch-down, the old values of the resize and rotate commands. */
	int startHeight;
	int startWidth;
	int startRotationAngle;
	private ImageButton button_bottom_left;
	private ImageButton button_top_right;
	WhiteBoardActivity whiteBoardActivity;
	RelativeLayout rotateLayout;
	ImageView rotateRing;
	private Context context;
	final FormView formView;
	ImageButton button_top_left, button_bottom_right, buttonRotate;
	final Vibrator myVibration;
	TextView textViewDegree;
	/**
	 * Reused by rotate, which resets it on every call, so no state carries between calls.
	 */
	private Matrix transform = new Matrix();
	
    /**
     * The context must be a WhiteBoardActivity because it is cast to one. The form view must
     * already have a parent, since init adds the overlay views to it.
     */
    public RotateView(Context context, FormView targetFormView) {
    	this.context = context;
        formView = targetFormView;
        whiteBoardActivity = (WhiteBoardActivity) context;
        init();
		this.myVibration = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }
    
    /**
     * The overlay is set invisible before the show task is posted. The degree label starts at the
     * form model's current angle.
     */
    private void init(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rotateLayout = (RelativeLayout) inflater.inflate(R.layout.rotate_view, null);
    	
		// These calls must follow the inflate, because createResizeButton takes its context from
		// rotateLayout.
		button_top_left = createResizeButton();
		button_bottom_right = createResizeButton();
    	initResizeButton(button_top_left);
    	initResizeButton(button_bottom_right);
    	
		rotateRing = rotateLayout.findViewById(R.id.imageview_rotate_ring);
		buttonRotate = rotateLayout.findViewById(R.id.button_rotate);
    	textViewDegree = rotateLayout.findViewById(R.id.textView_degree);
    	textViewDegree.setBackgroundResource(R.layout.detail_section_degree_text);
    	textViewDegree.setPadding(5, 5, 5, 5);
    	textViewDegree.setText(formView.getFormGUI().getRotationAngle()+"°");
    	setVisible(View.INVISIBLE);

    	initRotateButton(buttonRotate, textViewDegree);
    	
    	initRotateView();
		
	    ViewGroup vg = (ViewGroup) formView.getParent();
	    vg.addView(rotateLayout);
	    whiteBoardActivity.getAddedViews().add(rotateLayout);
	    vg.addView(button_top_left);
	    whiteBoardActivity.getAddedViews().add(button_top_left);
	    vg.addView(button_bottom_right);
	    whiteBoardActivity.getAddedViews().add(button_bottom_right);

       // Positioning is posted, so it reads the sizes after these views have been added to the
       // parent.
       new Handler().post(new RotateViewShowTask(this));

    }
	
	public void moveRotateView(){
		// Centres the ring layout on the form using integer halves. A form at x 100 with width 200
		// and a layout width of 300 gives 100 + 100 - 150 = 50.
		rotateLayout.setX(formView.getX()+formView.getWidth()/2 - rotateLayout.getWidth()/2);
		rotateLayout.setY(formView.getY()+formView.getHeight()/2 - rotateLayout.getHeight()/2);
		setPosButtonRotate(buttonRotate, formView.getFormGUI().getRotationAngle());
		initResizeButtonStartPos();
	}

	public void closeRotateView(){
		// With no parent the views are not removed, but both form flags are still cleared.
		ViewGroup vg = (ViewGroup) formView.getParent();
		if (vg!=null) {
			vg.removeView(rotateLayout);
			vg.removeView(button_top_left);
			vg.removeView(button_bottom_right);
		}
		formView.setHasRotateView(false);
		formView.setMoveable(false);
	}

    /** create a dot button used as resize handle */
    private ImageButton createResizeButton() {
    	ImageButton imageButton;
    	imageButton = new ImageButton(rotateLayout.getContext());
    	imageButton.setBackgroundResource(R.drawable.line_dot_off); 
    	return imageButton;
    }

    private void initSize4ResizeButton(ImageButton resizeButton) {
    	// Handles are two cells square, so a handle placed one cell up and left of a corner is
    	// centred on that corner.
    	resizeButton.getLayoutParams().width = (int)(caroSize*2);
    	resizeButton.getLayoutParams().height = (int)(caroSize*2);
    	resizeButton.requestLayout();
    }

    private void initResizeButtonStartPos(){
    	initSize4ResizeButton(button_top_left);
    	initSize4ResizeButton(button_bottom_right);

    	button_top_left.setX(formView.getX()-caroSize);
    	button_top_left.setY(formView.getY()-caroSize);
    	// With caroSize 20 and a form at x 120 with width 200, this handle goes to x 300, centred
    	// on the right edge at 320.
    	button_bottom_right.setX(formView.getX()+formView.getWidth()-caroSize);
    	button_bottom_right.setY(formView.getY()+formView.getHeight()-caroSize);
    }
    
    private void initResizeButton(ImageButton resizeButton) {
    	resizeButton.setOnTouchListener(new ResizeButtonTouchListener(this, resizeButton));
    }
    
    /**
     * Moves a handle to the event point only on those axes where its span to the opposite handle
     * stays between two cells and the cap. Each axis is checked on its own, so a move can apply in
     * x but not in y.
     */
    final void checkResizeAble(ImageButton resizeButton, float eventX, float eventY){
    	
        // Forms other than pictures are capped at 5000 px per side.
        float maxSizeX = 5000;
        float maxSizeY = 5000;
    	if(formView instanceof FormViewPicture) {
    		maxSizeX = MAX_SIZE_X;
    		maxSizeY = MAX_SIZE_Y;
    	}
    	
    	if(resizeButton==button_top_left){

    		// With caroSize 20 and the bottom-right handle at x 300, eventX 270 gives a span of
    		// 30, which is below 40, so x is kept. eventX 200 gives 100 and is applied.
    		if(button_bottom_right.getX()-eventX>=MIN_SIZE_X&&button_bottom_right.getX()-eventX<=maxSizeX){
    			resizeButton.setX(eventX);
        	}
        	if(button_bottom_right.getY()-eventY>=MIN_SIZE_Y&&button_bottom_right.getY()-eventY<=maxSizeY){
        		resizeButton.setY(eventY);
        	}

    	}
    	
    	if(resizeButton==button_bottom_right){

    		if(eventX-button_top_left.getX()>=MIN_SIZE_X&&eventX-button_top_left.getX()<=maxSizeX){
        		resizeButton.setX(eventX);
        	}
        	if(eventY-button_top_left.getY()>=MIN_SIZE_Y&&eventY-button_top_left.getY()<=maxSizeY){
        		resizeButton.setY(eventY);
        	}

    	} 

    }

    /**
     * Fits the form to the two handles: the form moves one cell inside the top-left handle, and
     * its size reaches to the bottom-right handle. The size in cells is then stored in the form's
     * model, which must be a FormGUIQuadrilateral.
     */
    final void updateResizePosition(){

    	//set pivot of rect of resize points for center that this resize points rotet with rect
		float piv_x = formView.getWidth()/2 + caroSize;
		float piv_y = formView.getHeight()/2 + caroSize;
		button_top_left.setPivotX(piv_x);
		button_top_left.setPivotY(piv_y);

		// move form to the top left resize button
		formView.setX(button_top_left.getX()+caroSize);
		formView.setY(button_top_left.getY()+caroSize);

		Point pt1 = new Point((int)button_bottom_right.getX(), (int)button_bottom_right.getY());
		Point rotatedPt1 = rotate(formView.getFormGUI().getRotationAngle(), pt1);
		Point pt2 = new Point((int)formView.getX(), (int)formView.getY());
		Point rotatedPt2 = rotate(formView.getFormGUI().getRotationAngle(), pt2);
		// With caroSize 20, a top-left handle at 100 puts the form at 120. A bottom-right handle
		// at 300 then gives a width of 300 - 120 + 20 = 200, which is stored as 10 cells.
		formView.getLayoutParams().width = (int)(rotatedPt1.x-rotatedPt2.x+caroSize);
		formView.getLayoutParams().height = (int)(rotatedPt1.y-rotatedPt2.y+caroSize);
		formView.requestLayout();
		// save size in grid units in form
		FormGUIQuadrilateral formGUIQuadrilateral = (FormGUIQuadrilateral)formView.getFormGUI();
		// Rounded to whole cells: the pixel size of n cells is cut to an int, so with a grid of
		// 21.33 seven cells are 149 px, which is still saved as 7.
		formGUIQuadrilateral.setForm_width(Math.round(formView.getLayoutParams().width/caroSize));
		formGUIQuadrilateral.setForm_height(Math.round(formView.getLayoutParams().height/caroSize));

		// Re-centres the ring on the form the same way moveRotateView does.
		rotateLayout.setX(formView.getX()+formView.getWidth()/2 - rotateLayout.getWidth()/2);
		rotateLayout.setY(formView.getY()+formView.getHeight()/2 - rotateLayout.getHeight()/2);

    }

    /** maps the point with a zero-degree rotation around the centre of the rotate ring */
    public Point rotate(float angle, Point locPoint) {
    	// The pivot is the ring's centre, derived from the layout and ring sizes plus a margin
    	// that scales with the board. A zero-degree rotation about any pivot leaves the point
    	// unchanged, so the returned point equals the input.
    	int ring = rotateRing.getWidth()/2;
    	float piv_x = (rotateLayout.getWidth()-ring+10*WhiteBoardState.getInstance().getScaleFactor())/2;
    	float piv_y = (rotateLayout.getHeight()-ring+10*WhiteBoardState.getInstance().getScaleFactor())/2;
    	transform.setRotate(0, piv_x, piv_y);
        float[] mappedPoint =
            new float[] { 
        		locPoint.x,
        		locPoint.y};

        transform.mapPoints(mappedPoint);

        int x = (int) mappedPoint[0];
        int y = (int) mappedPoint[1];

        return new Point(x, y);
    }

	private void initRotateView() {
		rotateLayout.setOnTouchListener(new RotateViewTouchListener(this));
	}

	private void initRotateButton(ImageButton buttonRotate, TextView textViewDegree) {
		buttonRotate.setOnTouchListener(new RotateButtonTouchListener(this, buttonRotate, textViewDegree));
	}
	
	/**
	 * Rotates both handles by the figure angle about the form's centre. The top-left handle's
	 * pivot is half the form size plus one cell from its origin. The bottom-right handle sits at x
	 * + width - caroSize, so its pivot is the negated half size minus one cell, which also reaches
	 * the centre.
	 */
	final void rotateResizeButton(int figureRotationAngle) {
		
		//set pivot of rect of resize points for center that this resize points rotated with rect
		float piv_x = formView.getWidth()/2 + caroSize;
		float piv_y = formView.getHeight()/2 + caroSize;
		
		button_top_left.setPivotX(piv_x);
		button_top_left.setPivotY(piv_y);

		piv_x = formView.getWidth()/2 - caroSize;
		piv_y = formView.getHeight()/2 - caroSize;

		button_bottom_right.setPivotX(-piv_x);
		button_bottom_right.setPivotY(-piv_y);
		
		button_top_left.setRotation(figureRotationAngle);
		button_bottom_right.setRotation(figureRotationAngle);

	}
	
	// place the rotate button on the ring at the given angle
	final void setPosButtonRotate(ImageButton buttonRotate, int rotationAngle) {
        // At angle 0, cos(-90°) = 0 and sin(-90°) = -1, so the button sits one ring half-width
        // straight above the centre. At 90 it moves to the right of the centre.
        int ring = rotateRing.getWidth()/2;
        float centerX = (rotateLayout.getWidth()-ring+10*WhiteBoardState.getInstance().getScaleFactor())/2;
        float centerY = (rotateLayout.getHeight()-ring+10*WhiteBoardState.getInstance().getScaleFactor())/2;
        float x = centerX + (float) Math.cos(Math.toRadians(rotationAngle) - Math.PI/2) * ring;
        float y = ring * (float) Math.sin(Math.toRadians(rotationAngle) - Math.PI/2) + centerY;
        buttonRotate.setX(x);
        buttonRotate.setY(y);
	}

	public void setVisible(int visible) {
		// The change is posted to the form view's handler, so it takes effect later and not during
		// this call.
		formView.handler.post(new RotateViewVisibilityTask(this, visible));
	}

	/**
	 * Views raised later lie above earlier ones among their siblings, so the two handles end up
	 * above the ring layout.
	 */
	public void bringToFront() {
		rotateLayout.bringToFront();
    	rotateRing.bringToFront();
    	buttonRotate.bringToFront();
    	textViewDegree.bringToFront();
		button_top_left.bringToFront();
		button_bottom_right.bringToFront();
	}
	
}

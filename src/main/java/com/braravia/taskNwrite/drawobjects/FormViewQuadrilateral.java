/*
 * Shows a form as a box with a rich text field centred in it, and switches that field between a
 * locked state and an editing state. While locked, the field cannot take focus and a full-size
 * overlay sits on top of it, so touches reach the form's touch listener and the form can be
 * dragged. setEditTextEditable removes the overlay, focuses the field, forces the soft keyboard
 * and saves the current model text. setEditTextUnEditable reverses all of this and, when the text
 * has changed, hands a TextEditCommand to the activity. The position and rotation setters update
 * the view and its FormGUIQuadrilateral model together.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.richedit.RichEditText;
import com.braravia.colorPicker.views.ColorPickerDialog;
import com.braravia.taskNwrite.WhiteBoardActivity;
import com.braravia.taskNwrite.WhiteBoardState;
import com.braravia.taskNwrite.command.TextEditCommand;
import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;

/**
 * View-Form for a quadrilateral with a text field in its centre
 * 
 */
public class FormViewQuadrilateral extends FormView implements com.commonsware.cwac.richedit.ColorPicker {

	/**
	 * Rich text field created in initMiddleEditText; it is public so other classes can reach it
	 * directly.
	 */
	public RichEditText editText;
	protected RelativeLayout.LayoutParams layoutparams_editText;
	/**
	 * Touch-catching overlay; a new one is created on each switch to the locked state.
	 */
	protected RelativeLayout editTextOverlayer;
	private OnTouchListenerFormView onTouchListenerFormView;

	/**
	 * Model text saved when editing starts, so the change can be compared and recorded when
	 * editing ends.
	 */
	private String old_text;

	public FormViewQuadrilateral(Context context) {
		super(context);
	}

	public FormViewQuadrilateral(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public FormViewQuadrilateral(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	public FormViewQuadrilateral(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initAttributes(context, attrs);
	}

	@Override
	protected void init() {
		// The model must exist before the edit text is built, because the editing methods read the
		// text from formGUI.
		super.init();
		this.formGUI = new FormGUIQuadrilateral();
		initMiddleEditText();

		// Posted to the handler so it runs after the current message, once the view is set up.
		handler.post(new QuadrilateralUnEditableTask(this));
		if (!this.isShownOnlib) {
			// In the library view no listener is set here; when the field is locked, its overlay
			// gets the library listener instead.
			onTouchListenerFormView = new OnTouchListenerFormView(context, (WhiteBoardActivity) context, this, this);
			setOnTouchListener(onTouchListenerFormView);
		}
	}

	protected void initMiddleEditText() {
		editText = new RichEditText(context);
		editText.setColorPicker(this);

		editText.enableActionModes(true);
		editText.setPadding(2, 2, 2, 2);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		editText.setGravity(Gravity.CENTER);
		editText.setBackgroundColor(Color.TRANSPARENT);
		editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// The field starts without focus so the first touches go to the form, not to the keyboard.
		editText.setFocusableInTouchMode(false);
		editText.setFocusable(false);
		editText.clearFocus();

		// Full width, height that fits the text, centred in the box with a 5 px margin on each
		// side.
		layoutparams_editText = new RelativeLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutparams_editText.setMargins(5, 5, 5, 5);
		layoutparams_editText.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(editText, layoutparams_editText);

		editText.setOnFocusChangeListener(new QuadrilateralFocusListener(this));

		editText.addTextChangedListener(new QuadrilateralTextWatcher(this));

		editText.setOnEditorActionListener(new QuadrilateralEditorActionListener(this));

		editText.setOnKeyListener(new QuadrilateralKeyListener(this));
	}

	/**
	 * Allow the text box thats in the centre of the square to become edittable
	 */
	@Override
	public void setEditTextEditable() {
		super.setEditTextEditable();
		if (editText != null) {
			// remove the overlay so the text field receives the touches
			removeView(editTextOverlayer);
			// Focusable in touch mode must be set before requestFocus, otherwise the request has
			// no effect.
			editText.setFocusableInTouchMode(true);
			editText.setFocusable(true);
			editText.requestFocus();
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
			isEditable = true;
			if (formGUI != null) {
				// Saved here so setEditTextUnEditable can tell whether the user changed the text.
				old_text = ((FormGUIQuadrilateral) formGUI).getFormGUIText().getText();
			}
		}
	}

	/**
	 * Disables an editable text fienld in the 'middle' of the quadrilateral
	 */
	@Override
	public void setEditTextUnEditable() {
		super.setEditTextUnEditable();
		// The isEditable check keeps a second call from adding another overlay or sending the same
		// command twice.
		if (editText != null && isEditable) {
			isEditable = false;
			editText.setFocusableInTouchMode(false);
			editText.setFocusable(false);
			editText.clearFocus();
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

			// overlay that catches the touches while the text is not editable
			editTextOverlayer = new RelativeLayout(context);
			RelativeLayout.LayoutParams editTextOverlayerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			addView(editTextOverlayer, editTextOverlayerLayoutParams);

			if (!this.isShownOnlib) {
				editTextOverlayer.setOnTouchListener(onTouchListenerFormView);
			} else {
				editTextOverlayer.setOnTouchListener(new OnTouchListenerFormView4Lib(context, (WhiteBoardActivity) context, this));
			}

			// report the text change to the activity
			if (formGUI != null && this.old_text != null) {
				String text = ((FormGUIQuadrilateral) formGUI).getFormGUIText().getText();
				if (!this.old_text.equals(text)) {
					TextEditCommand replaceCommand = new TextEditCommand(this, this.old_text, text);
					((WhiteBoardActivity) context).addCommand(replaceCommand);
				}
			}
		}
	}

	/*
	 * Method can be overriddent for more detailed drawing
	 */
	@Override
	protected void drawForm(Canvas canvas) {

	}

	/**
	 * @return the editText
	 */
	public EditText getEditText() {
		return editText;
	}

	/**
	 * Test Method for the Rich Text Data
	 * Not Needed
	 */
	private void testRichText(EditText editText0) {
		String testText = "Lorem ipsum dolor sit amet";
		SpannableString spanString = new SpannableString(testText);
		spanString.setSpan(new ForegroundColorSpan(Color.RED), 0, 5, 0);// Color
		spanString.setSpan(new RelativeSizeSpan(1.5f), 6, 11, 0);// font size
		spanString.setSpan(new QuadrilateralClickSpan(this), 12, 17, 0);
		spanString.setSpan(new android.text.style.StrikethroughSpan(), 18, 21, 0);// StrikeThrough
		spanString.setSpan(new android.text.style.RelativeSizeSpan(2f), 22, 26, 0);
		spanString.setSpan(new URLSpan("http://www.test.example"), 22, 26, 0);// Hyperlink
		spanString.setSpan(new ForegroundColorSpan(Color.GREEN), 22, 26, 0);

		editText0.setMovementMethod(LinkMovementMethod.getInstance());
		editText0.setText(spanString, TextView.BufferType.SPANNABLE);
	}

	@Override
	public boolean pick(com.commonsware.cwac.richedit.ColorPickerOperation colorOperation) {
		// Ignores the requested operation and always opens a colour dialog bound to the centre
		// text field.
		new ColorPickerDialog(context, this.editText).show();
		return true;
	}

	public OnTouchListenerFormView getOnTouchListenerFormView() {
		return onTouchListenerFormView;
	}

	/**
	 * @param angle
	 *            in degrees
	 */
	public void setRotation(int angle) {
		// This takes an int, so it overloads View.setRotation(float) instead of overriding it;
		// calls that pass a float skip the model update.
		super.setRotation(angle);
		if (getFormGUI() != null) {
			getFormGUI().setRotationAngle(angle);
		}
	}

	public void setXPos(float newX) {
		super.setX(newX);
		if (getFormGUI() != null) {
			// Converts pixels to grid units: newX 120 with a line distance of 40 stores pos_X 3.
			float widthInterval = WhiteBoardState.getInstance().getLineDistance();
			getFormGUI().setPos_X(newX / widthInterval);
		}
	}

	public void setYPos(float newY) {
		super.setY(newY);
		if (getFormGUI() != null) {
			float widthInterval = WhiteBoardState.getInstance().getLineDistance();
			getFormGUI().setPos_Y(newY / widthInterval);
		}
	}
}

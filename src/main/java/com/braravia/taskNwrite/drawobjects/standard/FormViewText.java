/*
 * Text-only form with its text centred. On the library it shows the word "Text"; on the board it
 * shows the word as a hint and starts with a form height of 2. init then re-attaches the edit text
 * with full width, wrapped height and centring, replacing the layout params it had before.
 */
package com.braravia.taskNwrite.drawobjects.standard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.FormViewQuadrilateral;

/**
 * GUI of Text.
 */
public class FormViewText extends FormViewQuadrilateral {

	public FormViewText(Context context) {
		super(context);
	}

	public FormViewText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FormViewText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FormViewText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

	}
	
	@Override
	protected void init() {
		super.init();
		
		if(isShownOnlib){
			editText.setText("Text");
		}else{
			// A hint disappears once the user types, so a new text form starts with no content.
			editText.setHint("Text");
			((FormGUIQuadrilateral) formGUI).setForm_height(2); //defaul Height 
		}
			
		editText.setGravity(Gravity.CENTER);
		editText.setPadding(0, 0, 0, 0);
		
		// Removing and re-adding the edit text attaches the new params, and assigning
		// layoutparams_editText keeps that field matching the params now in use.
		removeView(editText);		
		layoutparams_editText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutparams_editText.setMargins(0, 0, 0, 0);
		// With MATCH_PARENT width, centring in the parent mainly places the text in the vertical
		// middle of the form.
		layoutparams_editText.addRule(RelativeLayout.CENTER_IN_PARENT); 
		addView(editText, layoutparams_editText);			
	}

}

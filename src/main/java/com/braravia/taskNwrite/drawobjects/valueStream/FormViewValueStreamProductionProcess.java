/*
 * Draws a production-process box based on FormViewRectangle whose init adds a title field and
 * moves the main text field to the top. After the base setup, init builds the title; on the board
 * it also gives editText a "Process" hint and sets the model size to 6 wide by 5 high. It then
 * re-adds editText with new layout params. The title view is attached only in the library, while
 * on the board only editText is shown.
 */
package com.braravia.taskNwrite.drawobjects.valueStream;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.braravia.taskNwrite.drawingObjects.FormGUIQuadrilateral;
import com.braravia.taskNwrite.drawobjects.quadrilateral.FormViewRectangle;

public class FormViewValueStreamProductionProcess extends FormViewRectangle {

    // =========================================================================
    // Attributes

    protected Path     path = new Path();

    // =========================================================================
    // Constructors

    public FormViewValueStreamProductionProcess(Context context) {
        super(context);
    }

    public FormViewValueStreamProductionProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormViewValueStreamProductionProcess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FormViewValueStreamProductionProcess(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // =========================================================================
    // Init methods

    @Override
    protected void init() {
        super.init();
        initTitleEditText();
        if(!isShownOnlib) {
            editText.setHint("Process");
            ((FormGUIQuadrilateral) formGUI).setForm_height( 5 );
            ((FormGUIQuadrilateral) formGUI).setForm_width( 6 );
        }
        // editText is removed first because adding a view that already has a parent throws;
        // addView then applies the top alignment and the margins, which include 15 px at the
        // bottom.
        removeView( editText );
        layoutparams_editText.setMargins(5, 5, 5, 15);
        layoutparams_editText.addRule( RelativeLayout.ALIGN_PARENT_TOP );
        addView( editText, layoutparams_editText );
    }

    @SuppressLint("NewApi")
    protected void initTitleEditText() {
        // Built with the inherited context; its width matches the parent and its height wraps the
        // single text line.
        EditText titleText = new EditText( context );
        RelativeLayout.LayoutParams layoutparams_title_text = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );

        titleText.setSingleLine( true );

        if(isShownOnlib)
        {
            titleText.setTextSize( TypedValue.COMPLEX_UNIT_SP, 10 );
            titleText.setPadding(1,1,1,1);
        }
        else
        {
            titleText.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14 );
            titleText.setPadding(5,5,5,5);
        }
        titleText.setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL );

        // The default background is captured before it is replaced with transparency and is then
        // handed to FocusBackgroundListener.
        Drawable titleBackground = titleText.getBackground();
        titleText.setBackgroundColor( Color.TRANSPARENT );
        titleText.setFocusable( false );
        titleText.setFocusableInTouchMode( false );
        titleText.clearFocus();

        titleText.setOnFocusChangeListener( new FocusBackgroundListener( this, titleBackground ) );

        layoutparams_title_text.setMargins( 10, 10, 10, 10 );
        layoutparams_title_text.addRule( RelativeLayout.ALIGN_PARENT_TOP );
        titleText.setText("Process");
        // Only the library copy gets the title view; on the board the EditText is configured but
        // never attached.
        if(isShownOnlib) {
            addView( titleText, layoutparams_title_text );
        }
    }
}

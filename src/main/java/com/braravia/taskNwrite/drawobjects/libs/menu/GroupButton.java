/*
 * Button that reads a sub-menu layout name and a size from its XML attributes and, when tapped,
 * lets SubMenuClickListener fill the library panel with that layout. Only the two attribute-set
 * constructors read the attributes and attach the listener, and they do so only outside edit mode.
 * The Context-only constructor leaves subMenuLayout null and attaches no click handling.
 */
package com.braravia.taskNwrite.drawobjects.libs.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.braravia.taskNwrite.R;

public class GroupButton extends Button {

	/**
	 * Row count that SubMenuClickListener uses to size the panel; it is 1 when the attribute is
	 * absent.
	 */
	int subMenuSize;
	private String subMenuLayout;
	
	public GroupButton(Context context) {
		super(context);
	}
	
	public GroupButton(Context context, AttributeSet attrs){
		super(context, attrs);
		
        if(!isInEditMode()){
        	initAttributes(context, attrs);
        	init();
        }
	}
	
	public GroupButton(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		
        if(!isInEditMode()){
        	initAttributes(context, attrs);
        	init();
        }       
	}
	
    /** Init variables using attributes in the given Xml **/
    protected void initAttributes(Context context, AttributeSet set){
    	
    	TypedArray attributes = context.getTheme().obtainStyledAttributes(set,
				R.styleable.Menu_GroupButton, 0, 0);
    	
		try {			
			// Index 0 holds the layout string and index 1 the size, following the order of the
			// Menu_GroupButton styleable.
			setSubMenuLayout(attributes.getString(0));
			setSubMenuSize(attributes.getInteger(1, 1));		
		} catch (Exception e) {
		} finally {
			// Runs in every case, including after a caught exception.
			attributes.recycle();
		}
    }
    
    private void init() {
    	// The listener keeps a reference to this button and reads its layout name, size and height
    	// on each click.
    	setOnClickListener(new SubMenuClickListener(this));
    }

	public String getSubMenuLayout() {
		return subMenuLayout;
	}

	public void setSubMenuLayout(String subMenuLayout) {
		this.subMenuLayout = subMenuLayout;
	}

	public int getSubMenuSize() {
		return subMenuSize;
	}

	public void setSubMenuSize(int subMenuSize) {
		this.subMenuSize = subMenuSize;
	}
}

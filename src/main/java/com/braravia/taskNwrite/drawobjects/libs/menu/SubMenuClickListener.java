/*
 * Click handler for GroupButton that replaces the library panel's content with the button's
 * sub-menu and resizes the panel to fit. The layout is resolved by name through reflection on
 * R.layout, so the button's layout string must end in a file name whose base name matches a layout
 * resource.
 */
package com.braravia.taskNwrite.drawobjects.libs.menu;

import an.stop.Stopwatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.braravia.taskNwrite.R;

import java.lang.reflect.Field;

final class SubMenuClickListener  implements View.OnClickListener {
	private GroupButton button;
	
	SubMenuClickListener(GroupButton button) {
		super();
		this.button = button;
	}
	
	@Override
	public final void onClick(View view) {
    	
    	View currentRootView = button.getRootView();
    	ViewGroup principalLayout = currentRootView.findViewById(R.id.horizontalScrollView_formview_libs);
    	Class<R.layout> layoutClass = R.layout.class;
    	
    	//remove all submenus before add
    	principalLayout.removeAllViews();
    	
    	//add sub menu, looked up by the layout file name
		try {
			String value = button.getSubMenuLayout();
	    	// Keeps the text between the last "/" and the last ".", so
	    	// "res/layout/sub_menu_shapes.xml" gives "sub_menu_shapes".
	    	value = value.substring(value.lastIndexOf("/")+1, value.lastIndexOf("."));
			Field f = layoutClass.getDeclaredField(value);            
			 // getInt reads a static resource id, so its argument is ignored; inflate attaches the
			 // new views to principalLayout.
			 GroupButton.inflate(button.getContext(), f.getInt(""), principalLayout);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		//change height of submenu layout
    	RelativeLayout relativeLayout = currentRootView.findViewById(R.id.relativeLayout_bibliothek);
    	float higher = Stopwatch.dpToPx(105.0F, button.getContext());
    	float padding = Stopwatch.dpToPx(10.0F, button.getContext());
    	// The height is the base value plus one gap and one button height per row beyond the
    	// first; with dpToPx results of 210 and 20, a 96 px button and subMenuSize 3, this gives
    	// 210 + 116 * 2 = 442.
    	int newHight = (int) (higher + (padding+button.getHeight()) * (button.getSubMenuSize()-1));
    	relativeLayout.getLayoutParams().height = newHight;
    	// Editing the LayoutParams alone does not relayout the view; requestLayout applies the new
    	// height.
    	relativeLayout.requestLayout();
	}
}

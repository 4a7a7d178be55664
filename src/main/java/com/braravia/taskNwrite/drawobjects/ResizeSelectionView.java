/*
 * Resize handles for a selection rectangle: the cancel button is hidden, and closeResizeView does
 * nothing, so the handles stay attached. The hooks register the rectangle with the activity,
 * rebuild its diff list and switch its line color between blue and red.
 */
package com.braravia.taskNwrite.drawobjects;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.braravia.taskNwrite.WhiteBoardActivity;

public class ResizeSelectionView extends ResizeView{

	private Context context;
	public ResizeSelectionView(final Context context, final FormView formView) {
		super(context, formView);
		this.context = context;
		// buttonCancel already exists here because the superclass constructor inflates the layout
		// first.
		buttonCancel.setVisibility(View.GONE);
	}
	
	@Override
	protected void initSelection(){
		FormViewSelectionRectangle selectionView = (FormViewSelectionRectangle) formView;
		((WhiteBoardActivity)this.context).setSelectionRectangle(selectionView);
		selectionView.generateDiffList();
	}
	
	@Override
	protected void setColor(){
		((FormViewSelectionRectangle) formView).setLineColor(Color.BLUE);
	}
	
	@Override
	protected void resetColor(){
		((FormViewSelectionRectangle) formView).setLineColor(Color.RED);
	}

	@Override
	public void closeResizeView(){
		
	}
}

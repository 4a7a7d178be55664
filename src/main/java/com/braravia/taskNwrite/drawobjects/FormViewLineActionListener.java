package com.braravia.taskNwrite.drawobjects;

final class FormViewLineActionListener implements net.londatiga.android.QuickAction.OnActionItemClickListener
{
	private FormViewLine formViewLine;

	FormViewLineActionListener(FormViewLine formViewLine)
	{
		this.formViewLine = formViewLine;
	}

	@Override
	public final void onItemClick(int pos, int actionId)
	{
		// Action ids: 3 deletes, 1 sticks, 2 shows info, 4 clones without moving, and 5 copies the
		// form. Any other id does nothing further.
		formViewLine.quickAction.getActionItem(pos);

		if (actionId == 3)
		{
			formViewLine.deleteFormView();
		} else if (actionId == 1)
		{
			formViewLine.whiteBoardActivity.stickFormView(formViewLine);
		} else if (actionId == 2)
		{
			formViewLine.whiteBoardActivity.showFormViewInfo(formViewLine);
		} else if (actionId == 4)
		{
			formViewLine.cloneFormView(-1f, -1f);
		} else if (actionId == 5)
		{
			formViewLine.copyFormView();
		}
	}
}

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
		// Action ids: 3 deletes, 1 moves to front, 2 moves to back, 4 clones without moving, and 5
		// copies the form. Any other id does nothing further.
		formViewLine.quickAction.getActionItem(pos);

		if (actionId == FormViewLine.ID_DELETE)
		{
			formViewLine.deleteFormView();
		} else if (actionId == FormViewLine.ID_MOVE_TO_FRONT)
		{
			formViewLine.whiteBoardActivity.bringToFront(formViewLine);
		} else if (actionId == FormViewLine.ID_MOVE_TO_BACK)
		{
			formViewLine.whiteBoardActivity.sendToBack(formViewLine);
		} else if (actionId == FormViewLine.ID_CLONE)
		{
			formViewLine.cloneFormView(-1f, -1f);
		} else if (actionId == FormViewLine.ID_COPY)
		{
			formViewLine.copyFormView();
		}
	}
}

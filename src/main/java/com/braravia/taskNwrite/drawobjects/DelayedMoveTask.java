/*
 * When run, posts a PostMoveRunnable for the target line to the handler of formViewLine, so the
 * move runs later from that handler's queue, and at once records a FormAddCommand for the line
 * with the activity.
 */
package com.braravia.taskNwrite.drawobjects;

import com.braravia.taskNwrite.command.FormAddCommand;

final class DelayedMoveTask implements Runnable
{
	private final FormViewLine line;
	private final float mX;
	private final float mY;
	final FormViewLine formViewLine;

	DelayedMoveTask(FormViewLine formViewLine, FormViewLine line, float mX, float mY)
	{
		this.formViewLine = formViewLine;
		this.line = line;
		this.mX = mX;
		this.mY = mY;
	}

	@Override
	public void run()
	{
		formViewLine.handler.post(new PostMoveRunnable(this, line, mX, mY));

		FormAddCommand addCommand = new FormAddCommand(line, formViewLine.whiteBoardActivity);
		formViewLine.whiteBoardActivity.addCommand(addCommand);
	}
}

/*
 * Wraps setEditTextUnEditable on the given quadrilateral in a Runnable so the call can be posted
 * or scheduled.
 */
package com.braravia.taskNwrite.drawobjects;

final class QuadrilateralUnEditableTask implements Runnable
{
	private FormViewQuadrilateral quadrilateral;

	QuadrilateralUnEditableTask(FormViewQuadrilateral quadrilateral)
	{
		this.quadrilateral = quadrilateral;
	}

	@Override
	public void run()
	{
		quadrilateral.setEditTextUnEditable();
	}
}

/*
 * Runnable that, unless the external process view's isLoading flag is set, only calls its
 * initValueStreamDataBoxAdapter and adds no default items.
 */
package com.braravia.taskNwrite.drawobjects.valueStream.customized;

final class ExternalProcessAdapterPopulator implements Runnable
{
	private FormViewValueStreamDataBoxProcessExternal externalView;
	
	
	ExternalProcessAdapterPopulator(FormViewValueStreamDataBoxProcessExternal externalView) {
		super();
		this.externalView = externalView;
	}


	@Override
	public final void run()
	{
		if(!externalView.isLoading) {
			externalView.initValueStreamDataBoxAdapter();
		}
	}

}

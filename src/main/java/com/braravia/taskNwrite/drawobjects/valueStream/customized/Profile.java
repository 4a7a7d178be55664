package com.braravia.taskNwrite.drawobjects.valueStream.customized;

/**
 * The profile under which a data box links another form (see FormGUI.setLinkedFormGUI); the data
 * boxes link their forms for production.
 */
public enum Profile {
	/**
	 * This is the only constant, so a non-null Profile is always PRODUCTION.
	 */
	PRODUCTION
}

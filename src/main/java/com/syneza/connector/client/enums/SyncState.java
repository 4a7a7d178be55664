package com.syneza.connector.client.enums;

/**
* This enumeration is the value of property syncState
*/
public enum SyncState {
	/**
	 * Default state when nothing differs from the last synchronization.
	 */
	UNCHANGED,
	NEW,
	UPDATED,
	DELETED
}

package com.braravia.taskNnote.taskModel.meta;

import com.syneza.connector.client.exclusion.ExcludeField;

/**
 * all object based in this class can be managed in a cycle.<br/>
 * So this object can be in different life cyle state e.g. in Recycle-bin, archive or deleted.
 */
public class TaskLifeCycle extends TaskObject {

	/**
	 * Life cycle state of an object;<br/>
	 * <ul>
	 * <li>RUNNING -> Object is in the normale life cycle</li>
	 * <li>RECYCLED -> Object was removed</li>
	 * <li>RECYCLED_DELETED -> object got deleted from system</li>
	 * <li>RECYCLED_ARCHIVED -> object was set directly from recycle-bin to archive</li>
	 * <li>RECYCLED_ARCHIVED_DELETED -> object was set directly from recycle-bin to archive and deleted from archive</li>
	 * </ul>
	 */
	public enum LifeCycleStateType {
		/**
		 * ARCHIVED and ARCHIVED_DELETED are declared after the RECYCLED values, so code relying on
		 * ordinal() must account for that order.
		 */
		RUNNING, RECYCLED, RECYCLED_DELETED, RECYCLED_ARCHIVED, RECYCLED_ARCHIVED_DELETED, ARCHIVED, ARCHIVED_DELETED

	}

	/**
	 * Is object updated since the last synchronisation note<->server
	 */
	public enum SynchronizedStateType {
		/**
		 * object is updated; e.g. text added, new page, page changed etc.
		 */
		UPDATED,
		/**
		 * object was synchronized and never changed
		 */
		NO_CHANGED,
		/**
		 * object is new and never synchronized before; <br/>
		 */
		CREATE_NEW
	}

	/**
	 * Transient, so Java serialization does not write it. A newly constructed object starts as
	 * RUNNING.
	 */
	private transient LifeCycleStateType lifeCycleState = LifeCycleStateType.RUNNING;

	/**
	 * Starts as CREATE_NEW, so an object that has never been synchronized counts as new until a
	 * setter changes it.
	 */
	@ExcludeField
	private transient SynchronizedStateType synchronizedState = SynchronizedStateType.CREATE_NEW;


	public LifeCycleStateType getLifeCycleState() {
		return lifeCycleState;
	}

	public void setLifeCycleState(LifeCycleStateType lifeCycleState) {
		this.lifeCycleState = lifeCycleState;
	}

	public SynchronizedStateType getSynchronizedState() {
		return synchronizedState;
	}

	public void setSynchronizedState(SynchronizedStateType synchronizedState) {
		this.synchronizedState = synchronizedState;
	}

}

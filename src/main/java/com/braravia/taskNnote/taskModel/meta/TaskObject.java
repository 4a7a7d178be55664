package com.braravia.taskNnote.taskModel.meta;

import java.io.Serializable;
import java.util.UUID;

/**
 * Base of every model object: a new object carries its own random uuid, which identifies it in
 * the database, in the stored JSON and during synchronisation.
 */
public class TaskObject implements Serializable {

	/**
	 * A fixed version keeps stored objects readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every new instance gets a fresh random value; setUuid replaces it, e.g. with a stored one.
	 */
	private String uuid = UUID.randomUUID().toString();

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}

/*
 * Links a location to a task by the task's uuid, kept as text on top of what TaskLifeCycle holds.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

/**
 * A place linked to a task.
 */
public class TaskLocation extends TaskLifeCycle implements Cloneable {

	private String task_uuid;

	public String getTask_uuid() {
		return task_uuid;
	}

	public void setTask_uuid(String task_uuid) {
		this.task_uuid = task_uuid;
	}

	@Override
	public TaskLocation clone() {
		// The copy comes from the constructor, so its task_uuid starts as null.
		return new TaskLocation();
	}
}

/*
 * Models a span of time for a task as a start and an end TaskEvent, plus optional start and end
 * reminders, an optional repeat rule, a whole-day flag and an integer type that defaults to 1. The
 * constructor creates both events and marks them as parts of a duration. clone rebuilds that
 * structure by cloning each non-null part, marking the events again and linking the repeat copy to
 * the new duration.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class TaskDuration extends TaskLifeCycle implements Cloneable{
    
    private String task_uuid;
    private boolean isWholeDayTask = false;
    private int type = 1;
    private TaskEvent startTaskEvent = new TaskEvent();
    private TaskEvent endTaskEvent;
    
    private TaskReminder reminderTaskStart;
    private TaskReminder reminderTaskEnd;
    
    private TaskRepeat taskRepeat;

    
    public TaskEvent getStartTaskEvent() {
		return startTaskEvent;
	}

	public void setStartTaskEvent(TaskEvent startTaskEvent) {
		this.startTaskEvent = startTaskEvent;
	}

	public TaskEvent getEndTaskEvent() {
		return endTaskEvent;
	}

	public void setEndTaskEvent(TaskEvent endTaskEvent) {
		this.endTaskEvent = endTaskEvent;
	}

	/*
     * CONSTRUCTOR
     */
    public TaskDuration() {
		super();
		// The start event comes from its field initializer, which runs before this body, and the
		// end event is created here, so both exist and are flagged as duration parts from
		// construction on.
		startTaskEvent.setBelongToTaskDuration(true);
		endTaskEvent = new TaskEvent();
		endTaskEvent.setBelongToTaskDuration(true);
	}

	/*
     * GETTER / SETTER
     */
	
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTask_uuid() {
        return task_uuid;
    }

    public void setTask_uuid(String task_uuid) {
        this.task_uuid = task_uuid;
    }

	public TaskReminder getReminderTaskStart() {
		return reminderTaskStart;
	}

	public void setReminderTaskStart(TaskReminder reminderTaskStart) {
		this.reminderTaskStart = reminderTaskStart;
	}

	public TaskReminder getReminderTaskEnd() {
		return reminderTaskEnd;
	}

	public void setReminderTaskEnd(TaskReminder reminderTaskEnd) {
		this.reminderTaskEnd = reminderTaskEnd;
	}

	public boolean isWholeDayTask() {
		return isWholeDayTask;
	}

	public void setWholeDayTask(boolean isWholeDayTask) {
		this.isWholeDayTask = isWholeDayTask;
	}

	/**
	 * @return the taskRepeat
	 */
	public TaskRepeat getTaskRepeat() {
		return taskRepeat;
	}

	/**
	 * @param taskRepeat the taskRepeat to set
	 */
	public void setTaskRepeat(TaskRepeat taskRepeat) {
		this.taskRepeat = taskRepeat;
	}

	
	@Override
	public TaskDuration clone(){
		
		// The fresh duration already holds the default events from its constructor; they are
		// replaced below only where this duration's event is non-null.
		TaskDuration taskDuration = new TaskDuration();
		
		if (startTaskEvent != null){
			TaskEvent taskEventClone = startTaskEvent.clone();
			// TaskEvent.clone resets belongToTaskDuration to false, so it is set back to true
			// here; the task_uuid passed on is the new duration's, which nothing has set yet, so
			// it is null.
			taskEventClone.setBelongToTaskDuration(true);
			taskEventClone.setTask_uuid(taskDuration.getTask_uuid());
			taskDuration.setStartTaskEvent(taskEventClone);
		}
		if (endTaskEvent != null){
			TaskEvent taskEventClone = endTaskEvent.clone();
			taskEventClone.setBelongToTaskDuration(true);
			taskEventClone.setTask_uuid(taskDuration.getTask_uuid());
			taskDuration.setEndTaskEvent(taskEventClone);
		}

		
		taskDuration.setWholeDayTask(this.isWholeDayTask);
		taskDuration.setType(this.type);
		
		if (this.reminderTaskStart != null){
			TaskReminder reminderStartClone = reminderTaskStart.clone();
			taskDuration.setReminderTaskStart(reminderStartClone);
		}
		if (this.reminderTaskEnd != null){
			TaskReminder reminderEndClone = reminderTaskEnd.clone();
			taskDuration.setReminderTaskEnd(reminderEndClone);
		}
		
		
		if (this.taskRepeat != null){
			TaskRepeat repeatClone = taskRepeat.clone();
			// The repeat copy points at the new duration's TaskLifeCycle uuid, not at this
			// duration's.
			repeatClone.setEventDurationUuid(taskDuration.getUuid());
			taskDuration.setTaskRepeat(repeatClone);
		}
		
		return taskDuration;
	}

	
}

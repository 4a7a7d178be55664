/*
 * Models one dated entry of a task: a TaskDate, a description that defaults to an empty string, an
 * optional reminder and repeat rule, and an integer type that defaults to 1. The
 * belongToTaskDuration flag records whether the event serves as the start or end of a
 * TaskDuration. clone copies the date, reminder and repeat through their own clone methods.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class TaskEvent extends TaskLifeCycle implements Cloneable{
    
    private int type = 1;
    private TaskDate eventDate;
    private String description = "";
    private TaskReminder taskReminder;
    private boolean belongToTaskDuration = false;
    private TaskRepeat taskRepeat;
    
    private String task_uuid = "";
    
    public boolean isBelongToTaskDuration() {
        return belongToTaskDuration;
    }

    public void setBelongToTaskDuration(boolean belongToTaskDuration) {
        this.belongToTaskDuration = belongToTaskDuration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TaskDate getEventDate() {
        return eventDate;
    }

    public void setEventDate(TaskDate eventDate) {
        this.eventDate = eventDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    
    /**
     * CONSTRUCTOR
     */
    public TaskEvent(){

        // Each event starts with an empty TaskDate (date 0, undefined type), so getEventDate is
        // non-null unless a caller sets null.
        eventDate = new TaskDate();
    }

    public TaskReminder getTaskReminder() {
        return taskReminder;
    }

    public void setTaskReminder(TaskReminder taskReminder) {
        this.taskReminder = taskReminder;
    }

    public String getTask_uuid() {
        return task_uuid;
    }

    public void setTask_uuid(String task_uuid) {
        this.task_uuid = task_uuid;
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
    public TaskEvent clone(){
        
        TaskEvent taskEvent = new TaskEvent();
        
        // Needs eventDate to be non-null, which the constructor provides.
        taskEvent.setEventDate(this.eventDate.clone());

        taskEvent.setType(this.type);
        taskEvent.setDescription(new String(this.description));

        if (this.taskReminder != null){
            TaskReminder reminderClone = this.taskReminder.clone();
            taskEvent.setTaskReminder(reminderClone);
        }

        // A copy starts detached, and TaskDuration.clone sets the flag back to true for its own
        // events; task_uuid is not copied and stays an empty string.
        taskEvent.setBelongToTaskDuration(false);

        if (this.taskRepeat != null){
            TaskRepeat repeatClone = taskRepeat.clone();
            // Links the repeat copy to the new event's own uuid.
            repeatClone.setEventDurationUuid(taskEvent.getUuid());
            taskEvent.setTaskRepeat(repeatClone);
        }
        
        return taskEvent;
    }
    
    
}

/*
 * Describes a recurrence rule: a TaskRepeatType frequency, an every-number with an extra string, a
 * range string, creation start and end dates as longs, and an id and name. eventDurationUuid ties
 * the rule to the TaskEvent or TaskDuration that owns it; when either owner clones its rule, it
 * sets this field on the copy to its own new uuid.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class TaskRepeat extends TaskLifeCycle implements Cloneable{

    public static enum TaskRepeatType{
        daily,
        weekly,
        monthly,
        yearly,
    }

    private int mId;
    private String mName;
    private TaskRepeatType mType;
    private int mEveryNumber; 
    private String mEveryExtra;
    private String mRange;
    
    /**
     * clone leaves this unset, so the copy holds null until the owner fills it in.
     */
    private String eventDurationUuid;
    
    /**
     * Both dates are raw long values; nothing here converts or checks them.
     */
    private long mCreatedStartDate;
    private long mEndDate;

    /*
     * GETTER / SETTER
     */
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public TaskRepeatType getType() {
        return mType;
    }

    public void setType(TaskRepeatType type) {
        mType = type;
    }

    public int getEvery_number() {
        return mEveryNumber;
    }

    public void setEvery_number(int every_number) {
        mEveryNumber = every_number;
    }

    public String getEvery_extra() {
        return mEveryExtra;
    }

    public void setEvery_extra(String every_extra) {
        mEveryExtra = every_extra;
    }

    public String getRange() {
        return mRange;
    }

    public void setRange(String range) {
        mRange = range;
    }

    public long getCreatedStartDate() {
        return mCreatedStartDate;
    }

    public void setCreatedStartDate(long createdStartDate) {
        mCreatedStartDate = createdStartDate;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }



    public String getEventDurationUuid() {
        return eventDurationUuid;
    }

    public void setEventDurationUuid(String eventDurationUuid) {
        this.eventDurationUuid = eventDurationUuid;
    }

    @Override
    public TaskRepeat clone(){

        // Every field except eventDurationUuid is copied; an unset source gives 0 for the numeric
        // fields and null for mType.
        TaskRepeat taskRepeat = new TaskRepeat();
        
        // Strings are immutable, so the copy shares them; a field never set stays null.
        taskRepeat.setEvery_extra(this.mEveryExtra);
        taskRepeat.setRange(this.mRange);
        taskRepeat.setName(this.mName);
        taskRepeat.setId(this.mId);
        taskRepeat.setEvery_number(this.mEveryNumber);
        taskRepeat.setCreatedStartDate(this.mCreatedStartDate);
        taskRepeat.setEndDate(this.mEndDate);
        taskRepeat.setType(this.mType);
        
        return taskRepeat;
    }
    
}

/*
 * Wraps a single instant, stored as milliseconds in date, together with an integer type code taken
 * from the constants below and a flag marking it as a lifecycle meta date. setCurrentDate and
 * setFullNextHour fill date from the current UTC clock, as epoch milliseconds. clone yields a copy
 * that carries date, type and the meta flag.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;

public class TaskDate extends TaskLifeCycle implements Cloneable{
    
    public static final int YEAR_CONST = 1900;
    
    public static int NOT_DEFINED = 0;
    
    public static int UNDEFINED_TYPE = 0;
    public static int PLAN_START_DATE = 1;
    public static int PLAN_END_DATE = 2;
    public static int REVIEW_START_DATE = 3;
    public static int REVIEW_END_DATE = 4;
    public static int META_REVIEW_DATE = 5;

    public static int META_IN_PROGRESS_DATE = 6;
    public static int META_SUBMITTED_DATE = 7;
    public static int META_CREATED_DATE = 8;
    
    public static int META_REWORK_DATE = 9;
    public static int META_DONE_DATE = 10;
    
    
    private String task_uuid;
    
    /**
     * Zero (NOT_DEFINED) marks a date that has not been set; both clock setters overwrite it with
     * a UTC millisecond value.
     */
    private long date = NOT_DEFINED;
    private int type = UNDEFINED_TYPE;
    private boolean isMetaDate;

    /*
     * GETTER / SETTER
     */
    public String getTask_uuid() {
        return task_uuid;
    }

    public void setTask_uuid(String task_uuid) {
        this.task_uuid = task_uuid;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

	public void setCurrentDate(){
		final DateTime now = new DateTime(DateTimeZone.UTC);
		setDate(now.getMillis());
	}
	
	public void setFullNextHour(){
		final DateTime now = new DateTime(DateTimeZone.UTC);
		// Truncates now to the start of its hour in UTC, e.g. 14:37:12.500 becomes 14:00:00.000,
		// and adding MILLIS_PER_HOUR (3,600,000) then gives 15:00:00.000.
		final DateTime hour = new DateTime(now.year().get(), now.monthOfYear().get(), now.dayOfMonth().get(), 
				now.hourOfDay().get(), 0, 0, DateTimeZone.UTC);
		// Adding one hour of millis rather than hour+1 avoids an invalid hour 24 at 23:xx.
		setDate(hour.getMillis()+DateTimeConstants.MILLIS_PER_HOUR);
	}

	public boolean isMetaDate() {
		return isMetaDate;
	}

	public void setMetaDate(boolean isMetaDate) {
		this.isMetaDate = isMetaDate;
	}
	
	@Override
	public TaskDate clone(){

		// task_uuid is not copied, so the copy holds a null task_uuid until its owner sets one.
		TaskDate taskDate = new TaskDate();
		taskDate.setDate(this.date);
		taskDate.setType(this.type);
		taskDate.setMetaDate(this.isMetaDate);
		
		return taskDate;
	}
	
	
    
}

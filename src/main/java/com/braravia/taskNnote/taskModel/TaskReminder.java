/*
 * Holds the settings of one reminder: a lead time as an amount plus a unit, an optional repeat
 * interval with its own amount and unit, a sound reference with a volume, and a vibration flag.
 * The units use the nested TaskRemiderType enum, while the int constants MINUTES to MONTHS are
 * separate codes that no field here uses. clone copies every field onto a new reminder.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class TaskReminder extends TaskLifeCycle implements Cloneable{

	public static int MINUTES = 1;
	public static int HOURS = 2;
	public static int DAYS = 3;
	public static int WEEKS = 4;
	public static int MONTHS = 5;
	
	/**
	 * A new reminder defaults to 5 minutes for both the lead time and the repeat interval, with
	 * repetition off.
	 */
	private int duration = 5;
	private TaskRemiderType durationUnit = TaskRemiderType.minutes;
	
	private boolean isRepeated = false;
	private int repeatedDuration = 5;
	private TaskRemiderType repeatedDurationUnit = TaskRemiderType.minutes;
	
	private String soundURI = TaskConst.EMPTY_STRING;
	/**
	 * Volume starts at 50, and the sound reference starts as TaskConst.EMPTY_STRING.
	 */
	private float soundVolume = 50;
	
	private boolean isVibration = false;
	
	
	/**
	 * CLONE function
	 */
	@Override
	public TaskReminder clone(){
		
		// The enum units and the sound string are shared with the source, both being immutable;
		// the inherited TaskLifeCycle fields are not copied and come from the new object's
		// constructor.
		TaskReminder reminder = new TaskReminder();
		
		reminder.setDuration(this.duration);
		reminder.setDurationUnit(this.durationUnit);
		
		reminder.setRepeated(this.isRepeated);
		reminder.setRepeatedDuration(this.repeatedDuration);
		reminder.setRepeatedDurationUnit(this.repeatedDurationUnit);
		
		reminder.setVibration(this.isVibration);
		
		
		reminder.setSoundURI(this.soundURI);
		reminder.setSoundVolume(this.soundVolume);
		
		return reminder;
	}
	
	
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public TaskRemiderType getDurationUnit() {
		return durationUnit;
	}
	public void setDurationUnit(TaskRemiderType durationUnit) {
		this.durationUnit = durationUnit;
	}
	public boolean isRepeated() {
		return isRepeated;
	}
	public void setRepeated(boolean isRepeated) {
		this.isRepeated = isRepeated;
	}
	public int getRepeatedDuration() {
		return repeatedDuration;
	}
	public void setRepeatedDuration(int repetedDuration) {
		this.repeatedDuration = repetedDuration;
	}
	public TaskRemiderType getRepeatedDurationUnit() {
		return repeatedDurationUnit;
	}
	public void setRepeatedDurationUnit(TaskRemiderType repeatedDurationUnit) {
		this.repeatedDurationUnit = repeatedDurationUnit;
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	public void setSoundVolume(float soundVolume) {
		this.soundVolume = soundVolume;
	}


	/**
	 * @return the isVibration
	 */
	public boolean isVibration() {
		return isVibration;
	}


	/**
	 * @param isVibration the isVibration to set
	 */
	public void setVibration(boolean isVibration) {
		this.isVibration = isVibration;
	}


	/**
	 * @return the soundURI
	 */
	public String getSoundURI() {
		return soundURI;
	}


	/**
	 * @param soundURI the soundURI to set
	 */
	public void setSoundURI(String soundURI) {
		this.soundURI = soundURI;
	}


	/**
	 * Has four units ending at weeks, with no entry matching the MONTHS int code.
	 */
	public static enum TaskRemiderType{
		minutes,
		hours,
		days,
		weeks;
	}
	
	
}

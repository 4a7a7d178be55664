/*
 * Pairs a change-type code with a list of tasks.
 */
package com.braravia.taskNnote.taskModel;

import java.util.ArrayList;

public class TaskChronolog 
{
	
	/**
	 * Change-type codes 1 to 8 and 10; no constant has 9, and the fields are static but not final.
	 */
	public static int PLAN_START_DATE = 1;
	public static int PLAN_END_DATE = 2;
	public static int CREATED_DATE = 3;
	public static int IN_PROGRESS_DATE = 4;
	public static int SUBMITTED_DATE = 5;
	public static int REVIEW_DATE = 6;
	public static int REWORK_DATE = 7;
	public static int DONE_DATE = 8;
	public static int OTHER_CHANGE_DATE = 10;
	
	
	private int changeType;
	
	
	/**
	 * Null until setTasks() is called.
	 */
	private ArrayList<Task> Tasks;


	public int getChangeType()
	{
		return changeType;
	}


	public void setChangeType( int changeType )
	{
		this.changeType = changeType;
	}


	public ArrayList<Task> getTasks()
	{
		return Tasks;
	}


	public void setTasks( ArrayList<Task> tasks )
	{
		Tasks = tasks;
	}



}

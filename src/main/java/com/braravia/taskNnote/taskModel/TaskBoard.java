/*
 * Holds one board's name, numeric id, uuid, display configuration and a String-keyed map of
 * TaskGUI objects through plain accessors.
 */
package com.braravia.taskNnote.taskModel;

import java.util.HashMap;

public class TaskBoard
{
	/**
	 * setTasks() replaces this map; getTaskGUIs() returns the live map, so callers' changes land
	 * here.
	 */
	private HashMap<String, TaskGUI> taskGUIs = new HashMap<String, TaskGUI>(); 	 
	
	private TaskBoardConfiguration taskBoardConfiguration;

	private int id;
	
	private String name = TaskConst.EMPTY_STRING;
	
	/**
	 * Null until set, while the name starts as an empty string.
	 */
	private String uuid;


	public int getId()
	{
		return id;
	}

	public void setId( int boardID )
	{
		this.id = boardID;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String boardName )
	{
		this.name = boardName;
	}

	public HashMap<String, TaskGUI> getTaskGUIs()
	{
		return taskGUIs;
	}

	public void setTasks( HashMap<String, TaskGUI> taskGUIs )
	{
		this.taskGUIs = taskGUIs;
	}

	public TaskBoardConfiguration getTaskBoardConfiguration()
	{
		return taskBoardConfiguration;
	}

	public void setTaskBoardConfiguration( TaskBoardConfiguration taskBoardConfiguration )
	{
		this.taskBoardConfiguration = taskBoardConfiguration;
	}

	public String getUuid()
	{
		return uuid;
	}

	public void setUuid( String uuid )
	{
		this.uuid = uuid;
	}

}

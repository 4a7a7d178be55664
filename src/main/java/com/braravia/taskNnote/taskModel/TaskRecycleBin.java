/*
 * Keeps one process-wide map of TaskGUI objects keyed by string, reached through the instance that
 * getInstance creates lazily.
 */
package com.braravia.taskNnote.taskModel;

import java.util.HashMap;

public class TaskRecycleBin {

	
	private static TaskRecycleBin instance = null;
	
	/**
	 * getTaskGUIs returns this live map, so callers change the shared bin's entries directly.
	 */
	private HashMap<String, TaskGUI> taskGUIs = new HashMap<String, TaskGUI>();
	
	
	/**
	 * @return the taskGUIs
	 */
	public HashMap<String, TaskGUI> getTaskGUIs() {
		return taskGUIs;
	}




	/**
	 * @param taskGUIs the taskGUIs to set
	 */
	public void setTaskGUIs(HashMap<String, TaskGUI> taskGUIs) {
		this.taskGUIs = taskGUIs;
	}




	/**
	 * protected constructor
	 */
	protected TaskRecycleBin(){
		
	}
	

	
	public static TaskRecycleBin getInstance(){
		
		// The first call creates the instance; later calls return that same object.
		if (instance == null){
			instance = new TaskRecycleBin();
		}
		
		return instance;
	}
	

	
}

package com.braravia.taskNnote.taskModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The checklist of a task.
 */
public class TodoList {

	/**
	 * Never null; callers change the checklist through the list getTodos returns.
	 */
	private List<TodoItem> todos = new ArrayList<TodoItem>();

	public List<TodoItem> getTodos() {
		return todos;
	}
}

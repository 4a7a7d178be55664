package com.braravia.taskNnote.taskModel;

/**
 * Font of a task on the task board; it holds no property yet.
 */
public class TaskFont {
}

/*
 * Shared empty-string default for text fields such as Task.taskText and TaskBoard's name.
 */
package com.braravia.taskNnote.taskModel;

public class TaskConst {

    public static String EMPTY_STRING = "";
}

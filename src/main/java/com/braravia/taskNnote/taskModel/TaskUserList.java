/*
 * A typed ArrayList of TaskUser; its three lookup methods return null whatever the list holds, so
 * finding a user means searching the list directly.
 */
package com.braravia.taskNnote.taskModel;

import java.util.ArrayList;

public class TaskUserList extends ArrayList<TaskUser>{

    private static final long serialVersionUID = -1051035229337418904L;

    public ArrayList<TaskUser> findAllWatcher(){
        return null;
    }
    
    public TaskUser getDelegateUser(){
        return null;
    }
    
    public TaskUser getReponsibleUser(){
        return null;
    }
}

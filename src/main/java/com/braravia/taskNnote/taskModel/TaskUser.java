/*
 * Links one user, by user_uuid, to one task, by task_uuid, with a role code from AUTHOR, DELEGATED
 * or WATCHER and optional name fields. clone copies only the role and user_uuid.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class TaskUser extends TaskLifeCycle implements Cloneable {
    
    public static int NOT_DEFINED = 0;
    public static int AUTHOR = 1;
    public static int DELEGATED = 2;
    public static int WATCHER = 3;


    
    private String task_uuid;
    private String user_uuid;
    
    /**
     * Stays NOT_DEFINED (0) until a role is assigned.
     */
    private int userRole = NOT_DEFINED;
    
    private String name;
    private String preName;
    
    /*
     * GETTER / SETTER
     */
    public int getUserRole() {
        return userRole;
    }


    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }


    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }


    public String getTask_uuid() {
        return task_uuid;
    }

    public void setTask_uuid(String task_uuid) {
        this.task_uuid = task_uuid;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getPreName() {
        return preName;
    }

    public void setPreName(String preName) {
        this.preName = preName;
    }
    
    @Override
    public TaskUser clone(){
        
        // name, preName and task_uuid stay null on the copy until a caller sets them.
        TaskUser user = new TaskUser();
        
        user.setUserRole(this.userRole);
        user.setUser_uuid(this.user_uuid);
    
        return user;
    }

}

/*
 * Holds a single int role code; OWNER, DELEGATED_TO and WATCHER are per-instance constants
 * numbered 0 to 2, while TaskUser's role codes start at 1 for AUTHOR.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class UserRole extends TaskLifeCycle{

    public final int OWNER = 0;
    public final int DELEGATED_TO = 1;
    public final int WATCHER = 2;
    
    private int userRole;

    /*
     * GETTER / SETTER
     */
    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    
}

/*
 * Declares no members; all of its state and behavior come from TaskLifeCycle.
 */
package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class UserRoleMap extends TaskLifeCycle{

}

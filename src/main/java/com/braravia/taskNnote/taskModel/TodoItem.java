package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

public class TodoItem extends TaskLifeCycle implements Cloneable{

    private boolean isChecked;
    private String todoText;
    
    private String task_uuid;
    
    /*
     * GETTER / SETTER
     */
    
    public boolean isChecked() {
        return isChecked;
    }


    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }


    public String getTodoText() {
        return todoText;
    }


    public void setTodoText(String todoText) {
        this.todoText = todoText;
    }


    public String getTask_uuid() {
        return task_uuid;
    }

    public void setTask_uuid(String task_uuid) {
        this.task_uuid = task_uuid;
    }

    
    /*
     * CLONE 
     */
    @Override
    public TodoItem clone(){
        
        // task_uuid is not copied and stays null until the new owner sets it.
        TodoItem todoItem = new TodoItem();
        
        todoItem.setChecked(this.isChecked);
        todoItem.setTodoText(this.todoText);
        
        return todoItem;
    }
    


    
    
}

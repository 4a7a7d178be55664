package com.braravia.taskNnote.taskModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

import java.util.ArrayList;

public class Task extends TaskLifeCycle implements Cloneable 
{
	
	private String taskText = TaskConst.EMPTY_STRING; //  (bean, task title)
	
	private ArrayList<TaskLocation> locations = new ArrayList<TaskLocation>();
	
	// separated from taskTitle
	@Expose
	private String description = TaskConst.EMPTY_STRING;
	
	// 1 Important Urgent
	// 2 Important Not Urgent
	// 3 Not Important Urgent
	// 4 Not Important Not Urgent
	@Expose
	@SerializedName("priority")
	private int quadrant = 1;
	
	/**
	 * A new workflow object per task; clone() does not copy it, so a copy starts with a fresh one.
	 */
	private ISO9001WorkFlow isoState = new ISO9001WorkFlow();

	private ArrayList<TaskUser> taskUserList = new ArrayList<TaskUser>(); // Tasks -- TaskUsers (1..*)

	/**
	 * Transient and never copied: clone() gives the copy a new empty list.
	 */
	private transient ArrayList<TaskGUI> taskLinks = new ArrayList<TaskGUI>();

	@Expose
	@SerializedName("showOnCalendar")
	private boolean dateShowOnCalendar = true;
	
	private ArrayList<TaskDate> taskDates = new ArrayList<TaskDate>(); // Tasks -- TaskDate (1..*) Plan-Dates: PLAN_START_DATE,PLAN_END_DATE
	
	private ArrayList<TaskDate> taskMetaDates = new ArrayList<TaskDate>(); // Tasks -- TaskMetaDate (1..*)
	
	private ArrayList<TaskDuration> taskDurations = new ArrayList<TaskDuration>();
	
	private ArrayList<TaskEvent> taskEvents = new ArrayList<TaskEvent>(); // Tasks -- TaskEvent (1..*)
	
	/**
	 * Stays null when the no-argument constructor is used; only Task(String) creates one.
	 */
	private NoteBlock noteBlock; 

	private TodoList todoList = new TodoList(); 
	
	private boolean isTemplate = false;
	
	private boolean isEditable = true;

	/**
	 * Empty string by default; clone() does not carry it over.
	 */
	private String ownerID = "";
	
	/**
	 * Transient flags, false on a new task; clone() sets isLoadedFromDB to true on the copy.
	 */
	private transient boolean isLoadedFromDB = false;
	
    private transient boolean isFirstNoteLoadedFromDB = false;

	public Task() {
	
	}
	
	public Task(String taskText) {
		this.noteBlock = new NoteBlock( 1 );
		this.taskText = taskText;
		
		// Every task made this way gets one META_CREATED_DATE meta date holding the current date
		// at construction.
		TaskDate taskDate = new TaskDate();
		taskDate.setCurrentDate();
		taskDate.setType( TaskDate.META_CREATED_DATE );
		this.taskMetaDates.add( taskDate );
	    
	}

	/**
	 * Scans the whole list without stopping, so with several dates of one type it returns the
	 * last: for types A, B, A, asking for A returns the third entry. Returns null when none
	 * matches.
	 */
	public TaskDate getSingleMetaDateByDateType( int dateType ){
		TaskDate taskmetadateFounded = null;
		for ( TaskDate taskDate : this.taskMetaDates)
		{
			if ( taskDate.getType() == dateType ) taskmetadateFounded = taskDate; 
		}
	    
		return taskmetadateFounded;
	}
	
	/**
	 * Walks users in list order and returns the first whose role is DELEGATED and whose life-cycle
	 * state is neither RECYCLED_DELETED nor ARCHIVED_DELETED, or null if none qualifies.
	 */
	public TaskUser getFirstDelegatedUser(){
	    TaskUser delegated = null;
	    for (TaskUser taskUser : taskUserList)
        {
	        if ( (taskUser.getUserRole() == TaskUser.DELEGATED) 
	                        && (taskUser.getLifeCycleState() != LifeCycleStateType.RECYCLED_DELETED)
	                        && (taskUser.getLifeCycleState() != LifeCycleStateType.ARCHIVED_DELETED)
	                        )
            {
	            delegated = taskUser;
	            break;
            }
        }
	    
	    return delegated;
	}
	
	public Task clone()
	{
		// Task(String) already adds a created meta date with the current time, and the original's
		// meta dates are not copied, so the copy carries only this new one.
		Task _clone = new Task( this.getTaskText() );
		
		// Replaces the NoteBlock(1) made by the constructor with a clone of this task's block.
		_clone.noteBlock = this.getNoteBlock().clone();
		
		_clone.taskText = new String( this.getTaskText() );
		
		for ( TaskLocation taskLocation : this.getLocations() )
		{	
			TaskLocation cloneChild = taskLocation.clone();
			cloneChild.setTask_uuid(_clone.getUuid());
			_clone.locations.add(cloneChild);
		}
		
		for (TodoItem todo : this.getTodoList().getTodos())
		{
			TodoItem cloneChild = todo.clone();
			cloneChild.setTask_uuid(_clone.getUuid());
			_clone.todoList.getTodos().add(cloneChild);
		}
		
		for (TaskUser user : this.getTaskUserList())
		{
			TaskUser cloneChild = user.clone();
			cloneChild.setTask_uuid(_clone.getUuid());
			_clone.taskUserList.add(cloneChild);
		}

		for ( TaskDate taskDate : this.getTaskDates())
		{
			TaskDate cloneChild = taskDate.clone();
			cloneChild.setTask_uuid(_clone.getUuid());
			_clone.taskDates.add(cloneChild);
		}
		
		for ( TaskDuration taskDuration : this.getTaskDurations())
		{
			TaskDuration cloneChild = taskDuration.clone();
			cloneChild.setTask_uuid(_clone.getUuid());
			_clone.taskDurations.add(cloneChild);
		}
		
		for ( TaskEvent taskEvent : this.getTaskEvents())
		{
			TaskEvent cloneChild = taskEvent.clone();
			cloneChild.setTask_uuid(_clone.getUuid());
			_clone.taskEvents.add(cloneChild);
		}

		// Fields not assigned here (isoState, dateShowOnCalendar, isTemplate, isEditable, ownerID)
		// keep the defaults a new Task starts with.
		_clone.description = new String( this.getDescription() );
		_clone.quadrant = this.getQuadrant();
		_clone.taskLinks = new ArrayList<TaskGUI>();
		// The copy is flagged as loaded from the database, unlike a newly constructed Task, whose
		// flag starts false.
		_clone.setLoadedFromDB( true );
		
		return _clone;
	}



	public String getDescription() {
		return description;
	}

	

	public void setDescription(String description) {
		this.description = description;
	}

	
	public ISO9001WorkFlow getIsoState() {
		return isoState;
	}

	public void setIsoState(ISO9001WorkFlow isoState) {
		this.isoState = isoState;
	}

	public ArrayList<TaskLocation> getLocations() 
	{
		return locations;
	}

	public void setLocations(ArrayList<TaskLocation> locations) 
	{
		this.locations = locations;
	}
	
	
	
	public NoteBlock getNoteBlock()
	{
		return noteBlock;
	}

	public void setNoteBlock(NoteBlock noteBlock)
	{
		this.noteBlock = noteBlock;
	}

	public int getQuadrant() {
		return quadrant;
	}

	public void setQuadrant(int quadrant) {
		this.quadrant = quadrant;
	}

	public ArrayList<TaskDate> getTaskDates()
	{
		return taskDates;
	}
	public void setTaskDates(ArrayList<TaskDate> taskDates_p)
	{
		this.taskDates = taskDates_p;
	}

	public ArrayList<TaskGUI> getTaskLinks() {
		return taskLinks;
	}

	public void setTaskLinks(ArrayList<TaskGUI> taskLinks) {
		this.taskLinks = taskLinks;
	}

	public String getTaskText() {
		return taskText;
	}

	public void setTaskText(String taskText) {
		this.taskText = taskText;
	}

	public ArrayList<TaskUser> getTaskUserList() {
		return taskUserList;
	}

	public void setTaskUserList(ArrayList<TaskUser> taskUserList) {
		this.taskUserList = taskUserList;
	}
	
	public Task readTaskFromDB( int taskID ) {
		return null;
	}

	public TodoList getTodoList()
	{
		return todoList;
	}

	public void setTodoList( TodoList todo )
	{
		this.todoList = todo;
	}

	public boolean isTemplate()
	{
		return isTemplate;
	}

	public void setTemplate( boolean isTemplate )
	{
		this.isTemplate = isTemplate;
	}

	public boolean isEditable()
	{
		return isEditable;
	}

	public void setEditable( boolean isEditable )
	{
		this.isEditable = isEditable;
	}

	public ArrayList<TaskDate> getTaskMetaDates()
	{
		return taskMetaDates;
	}

	public void setTaskMetaDates( ArrayList<TaskDate> taskMetaDates )
	{
		this.taskMetaDates = taskMetaDates;
	}

	public ArrayList<TaskDuration> getTaskDurations()
	{
		return taskDurations;
	}

	public void setTaskDurations( ArrayList<TaskDuration> taskDurations )
	{
		this.taskDurations = taskDurations;
	}

	public ArrayList<TaskEvent> getTaskEvents()
	{
		return taskEvents;
	}

	public void setTaskEvents( ArrayList<TaskEvent> taskEvents )
	{
		this.taskEvents = taskEvents;
	}

	public boolean isDateShowOnCalendar()
	{
		return dateShowOnCalendar;
	}

	public void setDateShowOnCalendar(boolean dateShowOnCalendar)
	{
		this.dateShowOnCalendar = dateShowOnCalendar;
	}

	public String getOwnerID()
	{
		return ownerID;
	}

	public void setOwnerID( String ownerID )
	{
		this.ownerID = ownerID;
	}

	public boolean isLoadedFromDB()
	{
		return isLoadedFromDB;
	}

	public void setLoadedFromDB( boolean isLoadedFromDB )
	{
		this.isLoadedFromDB = isLoadedFromDB;
	}

	public boolean isFirstNoteLoadedFromDB()
	{
		return isFirstNoteLoadedFromDB;
	}

	public void setFirstNoteLoadedFromDB( boolean isFirstNoteLoadedFromDB )
	{
		this.isFirstNoteLoadedFromDB = isFirstNoteLoadedFromDB;
	}

	
	
	
	

}

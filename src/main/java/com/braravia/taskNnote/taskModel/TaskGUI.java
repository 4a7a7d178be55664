package com.braravia.taskNnote.taskModel;

import com.braravia.taskNnote.taskModel.meta.TaskLifeCycle;

/**
 * Placement of a task on a board canvas: position, rotation, scale, colours and which details to
 * show.
 */
public class TaskGUI extends TaskLifeCycle implements Comparable<TaskGUI>{
	
	public static int STANDARD_SCALE_FACTOR = 1;
	
	// position on the canvas
	private float pos_X;
	private float pos_Y;

	// rotation of the element
	private float angle;
	
	private int backGroundColor = 0;
	private int watermark = 0;
	
	private boolean showDate = false;
	private boolean showUser = false;
	private boolean showLocation = false;
	private boolean showChecklist = false;
	
	// used to order elements by their last move
	private transient long lastMoveTimeStamp = 0;
	
	// extern taskBoardID
	private int taskboardID;
	
	/**
	 * Zero when built with the no-argument constructor; only the full constructor sets
	 * STANDARD_SCALE_FACTOR.
	 */
	private float scaleFactor;
	
	/*
	 * this is reference to the task which is rendered within the element
	 */
	private Task task;
	private TaskFont taskFont;
	
	/**
	 * Transient link flags are runtime state and are not persisted.
	 */
	private transient boolean isLink = false;
	private transient boolean isLinkRecycle = false;
	
	/**
	 * Constructor
	 */
	public TaskGUI(){
		super();
	}
	
	 
	public TaskGUI(int taskboardID, float pos_X, float pos_Y, Task task, TaskFont taskFont){
		super();
		this.pos_X = pos_X;
		this.pos_Y = pos_Y;
		this.taskboardID = taskboardID;
		this.scaleFactor = TaskGUI.STANDARD_SCALE_FACTOR;
		this.task = task;
		this.taskFont = taskFont;
	}


	public int getWatermark() {
		return watermark;
	}


	public void setWatermark(int watermark) {
		this.watermark = watermark;
	}


	/**
	 * @return the taskFont
	 */
	public TaskFont getTaskFont() {
		return taskFont;
	}


	/**
	 * @param taskFont the taskFont to set
	 */
	public void setTaskFont(TaskFont taskFont) {
		this.taskFont = taskFont;
	}


	/**
	 * @return the pos_X
	 */
	public float getPos_X() {
		return pos_X;
	}


	/**
	 * @param pos_X the pos_X to set
	 */
	public void setPos_X(float pos_X) {
		this.pos_X = pos_X;
	}


	/**
	 * @return the pos_Y
	 */
	public float getPos_Y() {
		return pos_Y;
	}


	/**
	 * @param pos_Y the pos_Y to set
	 */
	public void setPos_Y(float pos_Y) {
		this.pos_Y = pos_Y;
	}


	/**
	 * @return the scaleFactor
	 */
	public float getScaleFactor() {
		return scaleFactor;
	}


	/**
	 * @param scaleFactor the scaleFactor to set
	 */
	public void setScaleFactor(float scaleFactor) {
		this.scaleFactor = scaleFactor;
	}


	/**
	 * @return the task
	 */
	public Task getTask() {
		return task;
	}


	/**
	 * @param task the task to set
	 */
	public void setTask(Task task) {
		this.task = task;
	}


	/**
	 * @return the taskboardID
	 */
	public int getTaskboardID() {
		return taskboardID;
	}


	/**
	 * @param taskboardID the taskboardID to set
	 */
	public void setTaskboardID(int taskboardID) {
		this.taskboardID = taskboardID;
	}


	/**
	 * @return the isLink
	 */
	public boolean isLink() {
		return isLink;
	}


	/**
	 * @param isLink the isLink to set
	 */
	public void setLink(boolean isLink) {
		this.isLink = isLink;
	}


	/**
	 * @return the isLinkRecycle
	 */
	public boolean isLinkRecycle() {
		return isLinkRecycle;
	}


	/**
	 * @param isLinkRecycle the isLinkRecycle to set
	 */
	public void setLinkRecycle(boolean isLinkRecycle) {
		this.isLinkRecycle = isLinkRecycle;
	}


	/**
	 * @return the backGroundColor
	 */
	public int getBackGroundColor() {
		return backGroundColor;
	}


	/**
	 * @param backGroundColor the backGroundColor to set
	 */
	public void setBackGroundColor(int backGroundColor) {
		this.backGroundColor = backGroundColor;
	}

	public long getLastMoveTimeStamp() {
		return lastMoveTimeStamp;
	}

	public void setLastMoveTimeStamp(long millis) {
		this.lastMoveTimeStamp = millis;
	}


	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(TaskGUI another) {
		return Long.valueOf(lastMoveTimeStamp).compareTo(another.lastMoveTimeStamp);
	}


	public float getAngle() {
		return angle;
	}


	public void setAngle(float angle) {
		this.angle = angle;
	}


	public boolean isShowDate() {
		return showDate;
	}


	public void setShowDate(boolean showDate) {
		this.showDate = showDate;
	}


	public boolean isShowUser() {
		return showUser;
	}


	public void setShowUser(boolean showUser) {
		this.showUser = showUser;
	}


	public boolean isShowLocation() {
		return showLocation;
	}


	public void setShowLocation(boolean showLocation) {
		this.showLocation = showLocation;
	}


	public boolean isShowChecklist() {
		return showChecklist;
	}


	public void setShowChecklist(boolean showCheckList) {
		this.showChecklist = showCheckList;
	}


}

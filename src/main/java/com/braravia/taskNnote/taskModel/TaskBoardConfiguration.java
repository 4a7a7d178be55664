/*
 * Display settings for one task board: a mode flag and several show flags, a theme key, four
 * matrix corner texts, its own uuid and the uuid of a board. Every member is a plain getter or
 * setter with no checks, so any value a caller passes is stored as is.
 */
package com.braravia.taskNnote.taskModel;

import java.util.UUID;

public class TaskBoardConfiguration
{
	
	/**
	 * All flags start false until set.
	 */
	private boolean isAdvanceMode;
	private boolean isShowCreatedDate;
	private boolean isShowCreatedDateTime;
	private boolean isShowPriorityText;
	private boolean isShowStatusIcon;
	private boolean isShowUserIcon;
	
	/**
	 * Its meaning is left to callers; 0 unless set.
	 */
	private int taskboardThemeKey;
	/**
	 * Each new object gets a random UUID at construction; setUuid() replaces it.
	 */
	private String uuid = UUID.randomUUID().toString();
	/**
	 * Null until set; nothing in this class ties it to a TaskBoard's uuid.
	 */
	private String taskBoardUuid;
	
	/**
	 * One text per corner of the matrix; each stays null until set, so readers must handle null.
	 */
	private String matrix_text_top_left;
	private String matrix_text_top_right;
	private String matrix_text_bottom_left;
	private String matrix_text_bottom_right;

	
	public boolean isShowCreatedDate()
	{
		return isShowCreatedDate;
	}
	
	public void setShowCreatedDate( boolean isShowCreatedDate )
	{
		this.isShowCreatedDate = isShowCreatedDate;
	}
	
	public boolean isShowCreatedDateTime()
	{
		return isShowCreatedDateTime;
	}
	
	public void setShowCreatedDateTime( boolean isShowCreatedDateTime )
	{
		this.isShowCreatedDateTime = isShowCreatedDateTime;
	}
	
	public boolean isShowPriorityText()
	{
		return isShowPriorityText;
	}
	
	public void setShowPriorityText( boolean isShowPriorityText )
	{
		this.isShowPriorityText = isShowPriorityText;
	}
	
	public boolean isShowStatusIcon()
	{
		return isShowStatusIcon;
	}
	
	public void setShowStatusIcon( boolean isShowStatusIcon )
	{
		this.isShowStatusIcon = isShowStatusIcon;
	}
	
	public int getTaskboardThemeKey()
	{
		return taskboardThemeKey;
	}
	
	public void setTaskboardThemeKey( int taskboardThemeKey )
	{
		this.taskboardThemeKey = taskboardThemeKey;
	}
	
	public boolean isShowUserIcon()
	{
		return isShowUserIcon;
	}
	
	public void setShowUserIcon( boolean isShowUserIcon )
	{
		this.isShowUserIcon = isShowUserIcon;
	}

	public String getUuid()
	{
		return uuid;
	}

	public void setUuid( String uuid )
	{
		this.uuid = uuid;
	}
	
	public String getTaskBoardUuid()
	{
		return taskBoardUuid;
	}
	
	public void setTaskBoardUuid( String taskBoardUuid )
	{
		this.taskBoardUuid = taskBoardUuid;
	}
	
	public boolean isAdvanceMode()
	{
		return isAdvanceMode;
	}
	
	public void setAdvanceMode( boolean isAdvanceMode )
	{
		this.isAdvanceMode = isAdvanceMode;
	}
	
	public String getMatrix_text_top_right()
	{
		return matrix_text_top_right;
	}
	
	public void setMatrix_text_top_right( String matrix_text_top_right )
	{
		this.matrix_text_top_right = matrix_text_top_right;
	}
	
	public String getMatrix_text_top_left()
	{
		return matrix_text_top_left;
	}
	
	public void setMatrix_text_top_left( String matrix_text_top_left )
	{
		this.matrix_text_top_left = matrix_text_top_left;
	}
	
	public String getMatrix_text_bottom_right()
	{
		return matrix_text_bottom_right;
	}
	
	public void setMatrix_text_bottom_right( String matrix_text_bottom_right )
	{
		this.matrix_text_bottom_right = matrix_text_bottom_right;
	}
	
	public String getMatrix_text_bottom_left()
	{
		return matrix_text_bottom_left;
	}
	
	public void setMatrix_text_bottom_left( String matrix_text_bottom_left )
	{
		this.matrix_text_bottom_left = matrix_text_bottom_left;
	}
	
	


}

/*
 * Tracks a task's status as an int code and allows only these moves: Undefined to Defined, Defined
 * to In progress, In progress or Rework to Submitted, and Submitted to Done or Rework. Each goto
 * method checks the current code and either moves or throws an Exception, leaving the state
 * unchanged. setCurrentState takes any int without checks. The static helpers turn stored status
 * names into codes, and codes or names into localized strings from resources.
 */
package com.braravia.taskNnote.taskModel;

import android.content.Context;

import com.braravia.tasknnotedatamodel.R;

public class ISO9001WorkFlow {
	private int currentState = STATE_UNDEFINE;
	/**
	 * Code values do not follow the flow: Submitted is 2, Rework 3 and Done 4, so the numeric
	 * order of codes differs from the order of states.
	 */
	public static final int STATE_UNDEFINE = -1;
	public static final int STATE_DEFINE = 0;
	public static final int STATE_IN_PROGRESS = 1;
	public static final int STATE_DONE = 4;
	public static final int STATE_SUBMITTED = 2;
	public static final int STATE_REWORK = 3;

	public ISO9001WorkFlow() {
		// Overrides the field's STATE_UNDEFINE start, so a new flow is already Defined. gotoDefine
		// throws on it unless setCurrentState(STATE_UNDEFINE) is called first.
		this.currentState = STATE_DEFINE;
	}

	public static int mapStatusStrToInt(String statusName) {
		// Names must match exactly, case included; any other name yields STATE_UNDEFINE, and a
		// null name throws NullPointerException.
		if (statusName.equals("Defined")) {
			return STATE_DEFINE;
		}
		if (statusName.equals("In_Progress")) {
			return STATE_IN_PROGRESS;
		}
		if (statusName.equals("Rework")) {
			return STATE_REWORK;
		}
		if (statusName.equals("Submitted")) {
			return STATE_SUBMITTED;
		}
		if (statusName.equals("Done")) {
			return STATE_DONE;
		}
		return STATE_UNDEFINE;
	}

	public static String mapStatusIntToStr(int status, Context context) {
		if (status == STATE_DEFINE) {
			return context.getString(R.string.status_defined);
		}
		if (status == STATE_IN_PROGRESS) {
			return context.getString(R.string.status_in_progress);
		}
		if (status == STATE_DONE) {
			return context.getString(R.string.status_done);
		}
		if (status == STATE_REWORK) {
			return context.getString(R.string.status_rework);
		}
		if (status == STATE_SUBMITTED) {
			return context.getString(R.string.status_submitted);
		}
		// STATE_UNDEFINE and unknown codes fall through to TaskConst.EMPTY_STRING, as do unknown
		// names in mapStatusToStrLanguage.
		return TaskConst.EMPTY_STRING;
	}

	public static String mapStatusToStrLanguage(String statusName, Context context) {
		if (statusName.equals("Defined")) {
			return context.getString(R.string.status_defined);
		}
		if (statusName.equals("In_Progress")) {
			return context.getString(R.string.status_in_progress);
		}
		if (statusName.equals("Rework")) {
			return context.getString(R.string.status_rework);
		}
		if (statusName.equals("Submitted")) {
			return context.getString(R.string.status_submitted);
		}
		if (statusName.equals("Done")) {
			return context.getString(R.string.status_done);
		}
		return TaskConst.EMPTY_STRING;
	}

	public int getCurrentState() {
		return this.currentState;
	}

	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}

	public void gotoDefine() throws Exception {
		if (this.currentState == STATE_UNDEFINE) {
			this.currentState = STATE_DEFINE;
		} else
			throw new Exception("Cannot go to state: define");
	}

	public void gotoDone() throws Exception {
		if (this.currentState == STATE_SUBMITTED)
			this.currentState = STATE_DONE;
		else
			throw new Exception("Cannot go to state: done");
	}

	public void gotoInProgress() throws Exception {
		if (this.currentState == STATE_DEFINE)
			this.currentState = STATE_IN_PROGRESS;
		else
			throw new Exception("Cannot go to in state: progress");
	}

	public void gotoRework() throws Exception {
		if (this.currentState == STATE_SUBMITTED)
			this.currentState = STATE_REWORK;
		else
			throw new Exception("Cannot go to state: rework");
	}

	public void gotoSubmitted() throws Exception {
		if ((this.currentState == STATE_IN_PROGRESS) || (this.currentState == STATE_REWORK))
			this.currentState = STATE_SUBMITTED;
		else
			throw new Exception("Cannot go to state: submitted");
	}
}

package com.braravia.taskNnote.taskModel;

import android.content.Context;

import com.braravia.tasknnotedatamodel.R;

/**
 * Task status state machine: Defined, In_Progress, Submitted, then Done or Rework; Rework returns
 * to Submitted.
 */
public class ISO9001WorkFlow {
	/**
	 * The constructor sets this to STATE_DEFINE at once, so gotoDefine fails on a newly built
	 * workflow.
	 */
	private int currentState = -1;
	/**
	 * Numeric codes are not in workflow order: Submitted is 2, Rework 3, Done 4.
	 */
	public static final int STATE_UNDEFINE = -1;
	public static final int STATE_DEFINE = 0;
	public static final int STATE_IN_PROGRESS = 1;
	public static final int STATE_DONE = 4;
	public static final int STATE_SUBMITTED = 2;
	public static final int STATE_REWORK = 3;

	public ISO9001WorkFlow() {
		this.currentState = 0;
	}

	/**
	 * Unknown names give -1; a null name throws NullPointerException.
	 */
	public static int mapStatusStrToInt(String fromName) {
		if (fromName.equals("Defined")) {
			return 0;
		}
		if (fromName.equals("In_Progress")) {
			return 1;
		}
		if (fromName.equals("Rework")) {
			return 3;
		}
		if (fromName.equals("Submitted")) {
			return 2;
		}
		if (fromName.equals("Done")) {
			return 4;
		}
		return -1;
	}

	/**
	 * Unknown codes, including -1, give the empty string instead of throwing.
	 */
	public static String mapStatusIntToStr(int toName, Context context) {
		if (toName == 0) {
			return context.getString(R.string.status_defined);
		}
		if (toName == 1) {
			return context.getString(R.string.status_in_progress);
		}
		if (toName == 4) {
			return context.getString(R.string.status_done);
		}
		if (toName == 3) {
			return context.getString(R.string.status_rework);
		}
		if (toName == 2) {
			return context.getString(R.string.status_submitted);
		}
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

	/**
	 * Allowed only from STATE_UNDEFINE, reached through setCurrentState(-1).
	 */
	public void gotoDefine() throws Exception {
		if (this.currentState == -1) {
			this.currentState = 0;
		} else
			throw new Exception("Cannot go to state: define");
	}

	/**
	 * Done is reachable only from Submitted.
	 */
	public void gotoDone() throws Exception {
		if (this.currentState == 2)
			this.currentState = 4;
		else
			throw new Exception("Cannot go to state: done");
	}

	public void gotoInProgress() throws Exception {
		if (this.currentState == 0)
			this.currentState = 1;
		else
			throw new Exception("Cannot go to in state: progress");
	}

	public void gotoRework() throws Exception {
		if (this.currentState == 2)
			this.currentState = 3;
		else
			throw new Exception("Cannot go to state: rework");
	}

	/**
	 * Submitted is reachable from In_Progress or, after rework, from Rework.
	 */
	public void gotoSubmitted() throws Exception {
		if ((this.currentState == 1) || (this.currentState == 3))
			this.currentState = 2;
		else
			throw new Exception("Cannot go to state: submitted");
	}
}

/*
 * Holds a display snapshot of a task. fromTask copies the task's start time, user, message, origin
 * IP, id, kill marking and progress, and it computes the elapsed time once. For server tasks it
 * also records a database resource name.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.flatobjects.DTOServerTask;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOTask;
import com.alrito.common.utilities.ObjectChecker;

import java.math.BigDecimal;
import java.util.Date;

public class DTOTaskInfo {

	private Date startTime;
	/**
	 * Set from calcElapsed at the moment fromTask runs, so it does not grow afterwards.
	 */
	private BigDecimal elapsedTime;

	private EntityReferenceData user;
	private String message;
	private String fromIP;
	private String taskId;
	private Date markedForKillOn;
	private Boolean markedForKill;
	private String progress;

	/**
	 * Set only for DTOServerTask; it stays null for other task types.
	 */
	private String resourceName;

	public Date getStartTime() {
		return startTime;
	}

	public BigDecimal getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(BigDecimal elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public EntityReferenceData getUser() {
		return user;
	}

	public void setUser(EntityReferenceData user) {
		this.user = user;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFromIP() {
		return fromIP;
	}

	public void setFromIP(String fromIP) {
		this.fromIP = fromIP;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Date getMarkedForKillOn() {
		return markedForKillOn;
	}

	public void setMarkedForKillOn(Date markedForKillOn) {
		this.markedForKillOn = markedForKillOn;
	}

	public Boolean getMarkedForKill() {
		return markedForKill;
	}

	public void setMarkedForKill(Boolean markedForKill) {
		this.markedForKill = markedForKill;
	}

	public String getProgress() {
		return progress;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	/**
	 * Builds a new info on each call from values read off the task; the task itself is not stored.
	 */
	public static DTOTaskInfo fromTask(IDTOTask task) {
		DTOTaskInfo info = new DTOTaskInfo();
		info.setStartTime(task.getStartTime());
		info.setUser(task.getUser());
		info.setMessage(task.getMessage());
		info.setFromIP(task.getFromIP());
		info.setTaskId(task.getTaskId());
		info.setMarkedForKill(task.isMarkedForKill());
		info.setMarkedForKillOn(task.getMarkedForKillOn());
		info.setProgress(task.getProgress());
		info.setElapsedTime(task.calcElapsed());
		if (task instanceof DTOServerTask) {
			DTOServerTask serverTask = (DTOServerTask) task;
			// Uses the task's second DB resource name and falls back to jdbc/nama when that is
			// empty.
			info.setResourceName(ObjectChecker
					.getFirstNotEmptyObj(serverTask.getSecoondDBResourceName(), "jdbc/nama"));
		}
		return info;
	}
}

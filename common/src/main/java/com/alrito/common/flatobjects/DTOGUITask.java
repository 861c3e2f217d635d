/*
 * Tracks one GUI task, which gets a fresh id and start time when built. The chainable startedBy
 * records the user and IP. calcMessage appends the progress text to the title, and isMarkedForKill
 * reports whether a kill was requested.
 */
package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.Date;

import com.alrito.common.SequentialUUID;

/** A task that the GUI layer runs for a user. */
public class DTOGUITask implements IDTOTask, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Set at construction, so every task has an id without needing a setter, including one made by
	 * the no-argument constructor.
	 */
	private String taskId = SequentialUUID.guiUUID();
	private String title;
	private Date startedOn = new Date();
	private EntityReferenceData user;
	private String fromIP;
	private String progress;
	private Date markedForKillOn;

	public DTOGUITask() {
	}

	public DTOGUITask(String title) {
		this.title = title;
	}

	@Override
	public String getTaskId() {
		return taskId;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public Date getStartTime() {
		return startedOn;
	}

	/** Records who started the task and from where. */
	public DTOGUITask startedBy(EntityReferenceData user, String fromIP) {
		this.user = user;
		this.fromIP = fromIP;
		return this;
	}

	@Override
	public EntityReferenceData getUser() {
		return user;
	}

	@Override
	public String getFromIP() {
		return fromIP;
	}

	@Override
	public String calcMessage() {
		// Shows the title alone until progress is set; Saving with progress 3 of 10 reads Saving:
		// 3 of 10.
		return progress == null ? title : title + ": " + progress;
	}

	@Override
	public String getProgress() {
		return progress;
	}

	@Override
	public void updateProgress(String progress) {
		this.progress = progress;
	}

	/** Asks the task to stop at its next check. */
	public void markForKill() {
		// Only the first request is timed, so repeated calls keep the original kill time.
		if (markedForKillOn == null)
			markedForKillOn = new Date();
	}

	@Override
	public boolean isMarkedForKill() {
		return markedForKillOn != null;
	}

	@Override
	public Date getMarkedForKillOn() {
		return markedForKillOn;
	}
}

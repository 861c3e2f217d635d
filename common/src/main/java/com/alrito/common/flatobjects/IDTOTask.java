package com.alrito.common.flatobjects;

import java.util.Date;

/** A long running task: its id, its progress, and whether it was asked to stop (marked for kill). */
public interface IDTOTask {

	String getTaskId();

	boolean isMarkedForKill();

	Date getMarkedForKillOn();

	void updateProgress(String progress);

	Date getStartTime();

	String getUser();

	String getFromIP();

	String getProgress();

	/** What the task does and how far it got. */
	default String calcMessage() {
		return getProgress();
	}

	/** Milliseconds since the task started. */
	default long calcElapsed() {
		return getStartTime() == null ? 0 : System.currentTimeMillis() - getStartTime().getTime();
	}

	default String getMessage() {
		return calcMessage();
	}
}

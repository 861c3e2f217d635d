package com.alrito.common.flatobjects;

import java.math.BigDecimal;
import java.util.Date;

/** A long running task: its id, its progress, and whether it was asked to stop (marked for kill). */
public interface IDTOTask {

	String getTaskId();

	boolean isMarkedForKill();

	Date getMarkedForKillOn();

	void updateProgress(String progress);

	Date getStartTime();

	EntityReferenceData getUser();

	String getFromIP();

	String getProgress();

	/** What the task does and how far it got. */
	default String calcMessage() {
		return getProgress();
	}

	/** Seconds since the task started. */
	default BigDecimal calcElapsed() {
		long millis = getStartTime() == null ? 0 : System.currentTimeMillis() - getStartTime().getTime();
		return BigDecimal.valueOf(millis, 3);
	}

	default String getMessage() {
		return calcMessage();
	}
}

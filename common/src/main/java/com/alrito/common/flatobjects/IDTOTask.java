package com.alrito.common.flatobjects;

import java.util.Date;

/** A long running task: its id, its progress, and whether it was asked to stop (marked for kill). */
public interface IDTOTask {

	String getTaskId();

	boolean isMarkedForKill();

	Date getMarkedForKillOn();

	void updateProgress(String progress);
}

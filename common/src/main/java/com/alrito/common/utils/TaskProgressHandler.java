package com.alrito.common.utils;

import com.alrito.common.flatobjects.IDTOTask;

/** Reports a task's progress (current of total, with a message) into its pending result. */
@FunctionalInterface
public interface TaskProgressHandler<T> {

	void updateProgress(IDTOTask task, T pendingResult, Number current, Number total, String message);
}

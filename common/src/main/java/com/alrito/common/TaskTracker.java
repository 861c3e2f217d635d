/*
 * Keeps one process-wide registry of tasks, keyed by task id, in a concurrent map, so threads may
 * add, find and remove tasks at the same time. Adding a task whose id is already present replaces
 * the earlier task. getTasks and getGuiTasks return new lists, which later registry changes leave
 * untouched.
 */
package com.alrito.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alrito.common.flatobjects.IDTOTask;

/** The tasks running now, by id. */
public class TaskTracker {

	private static final Map<String, IDTOTask> tasks = new ConcurrentHashMap<>();

	public static <T extends IDTOTask> T addTask(T task) {
		// ConcurrentHashMap rejects null keys, so a task with a null id throws
		// NullPointerException here.
		tasks.put(task.getTaskId(), task);
		return task;
	}

	public static void removeTask(IDTOTask task) {
		if (task != null)
			tasks.remove(task.getTaskId());
	}

	public static IDTOTask findTask(String taskId) {
		return tasks.get(taskId);
	}

	public static List<IDTOTask> getTasks() {
		return new ArrayList<>(tasks.values());
	}

	public static void removeTaskById(String taskId) {
		if (taskId != null)
			tasks.remove(taskId);
	}

	/** The tasks that the GUI layer runs. */
	public static List<IDTOTask> getGuiTasks() {
		List<IDTOTask> list = new ArrayList<>();
		for (IDTOTask task : tasks.values())
			if (task instanceof com.alrito.common.flatobjects.DTOGUITask)
				list.add(task);
		return list;
	}
}

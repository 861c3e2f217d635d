package com.alrito.common;

import com.alrito.common.flatobjects.DTOGUITask;
import com.alrito.common.flatobjects.IDTOTask;

public class TaskTracker {

    public static void addTask(DTOGUITask arg0) {
    }

    public static void removeTask(IDTOTask arg0) {
    }
}

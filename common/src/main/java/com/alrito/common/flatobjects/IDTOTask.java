package com.alrito.common.flatobjects;

public class IDTOTask {
    private Object taskId;
    private boolean markedForKill;
    private Object markedForKillOn;

    public Object getTaskId() {
        return taskId;
    }

    public boolean isMarkedForKill() {
        return markedForKill;
    }

    public Object getMarkedForKillOn() {
        return markedForKillOn;
    }

    public void updateProgress(String arg0) {
    }
}

/*
 * Holds one server task's values behind the shared task interface: its id, start time, user, IP
 * and progress, plus a kill flag and a kill time kept as separate fields.
 */
package com.alrito.common.flatobjects;

import java.io.Serializable;
import java.util.Date;

/** A long running task of the back-end server, as its task list reports it. */
public class DTOServerTask implements IDTOTask, Serializable {
    private static final long serialVersionUID = 1L;
    private String taskId;
    /**
     * Kept apart from markedForKillOn; isMarkedForKill reads only this flag, not whether a kill
     * time is set.
     */
    private boolean markedForKill;
    private Date markedForKillOn;
    private Date startTime;
    private EntityReferenceData user;
    private String fromIP;
    private String progress;
    private String secoondDBResourceName;

    public String getSecoondDBResourceName() {
        return secoondDBResourceName;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public boolean isMarkedForKill() {
        return markedForKill;
    }

    @Override
    public Date getMarkedForKillOn() {
        return markedForKillOn;
    }

    @Override
    public void updateProgress(String progress) {
        this.progress = progress;
    }

    @Override
    public Date getStartTime() {
        return startTime;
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
    public String getProgress() {
        return progress;
    }
}

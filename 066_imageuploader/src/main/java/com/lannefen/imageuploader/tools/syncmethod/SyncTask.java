package com.lannefen.imageuploader.tools.syncmethod;

/**
 * A piece of work that is run on the Swing event thread for a caller on another thread. It takes
 * one argument and leaves its result for the caller.
 */
public abstract class SyncTask implements Runnable {

    /** The argument, under both names the tasks read it by. */
    protected Object argument;
    protected Object value;

    protected Object result;

    /** A safe task may run directly on the caller's thread. */
    public boolean syncSafe = false;

    public SyncTask() {
        this(null);
    }

    public SyncTask(Object argument) {
        this.argument = argument;
        this.value = argument;
    }

    public Object getResult() {
        return result;
    }
}

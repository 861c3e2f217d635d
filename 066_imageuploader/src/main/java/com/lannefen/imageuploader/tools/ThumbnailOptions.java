package com.lannefen.imageuploader.tools;

/** Options of one thumbnail creation: its mode, its settings string and whether it was cancelled. */
public class ThumbnailOptions {

    public int mode;
    public String settings = "";
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

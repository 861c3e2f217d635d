package com.lannefen.imageuploader.tools.syncmethod;

import com.lannefen.imageuploader.tools.ImageTools;

/**
 * Watches the thread that started the synchronisation timer; once that thread has ended, the
 * timer is stopped.
 */
public class SyncHelper {

    private Thread thread;

    public void setThread(Thread value) {
        thread = value;
    }

    public void sync() {
        if (thread != null && !thread.isAlive()) {
            thread = null;
            ImageTools.stopSyncTimer(true);
        }
    }
}

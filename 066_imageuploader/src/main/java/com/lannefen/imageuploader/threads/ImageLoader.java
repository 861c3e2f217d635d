package com.lannefen.imageuploader.threads;

import com.lannefen.imageuploader.interfaces.RequestCallback;

/**
 * Runs one item request (a ThumbnailTask) on a background thread and hands its status to the
 * callback. restart runs it again with the current parameters; release stops waiting for it.
 */
public final class ImageLoader {

    private ThumbnailTask task;

    private RequestCallback callback;

    private Thread thread;

    private volatile boolean loaded;

    public ImageLoader() {
    }

    public ImageLoader(final RequestCallback callback) {
        this.callback = callback;
    }

    public synchronized void setRequest(final ThumbnailTask task, final Object[] params) {
        this.task = task;
        if (task != null && params != null)
            task.setParams(params);
    }

    public synchronized void restart() {
        release();
        final ThumbnailTask current = task;
        if (current == null)
            return;
        loaded = false;
        thread = new Thread(new Runnable() {
            public void run() {
                int status = current.execute();
                if (Thread.currentThread().isInterrupted())
                    return;
                loaded = status == 0;
                if (callback != null)
                    callback.onRequestFinished(status);
            }
        }, "ImageLoader");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void release() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}

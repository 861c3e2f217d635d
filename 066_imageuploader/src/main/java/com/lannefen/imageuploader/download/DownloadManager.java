/*
 * Queues download items and works through them on at most one background thread at a time. enqueue
 * adds non-null items under the instance lock and can start the worker. startWorker creates a
 * thread only when the queue has items and no worker is recorded. The worker takes items from the
 * head under that same lock, downloads each outside it, and clears workerThread in the same locked
 * block that finds the queue empty. notifyStatus passes status to the owner's event manager as a
 * download event.
 */
package com.lannefen.imageuploader.download;

import com.lannefen.imageuploader.interfaces.DownloadListener;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;

import java.util.ArrayList;

public final class DownloadManager implements DownloadListener {
    protected ArrayList downloadQueue = new ArrayList();
    protected Thread workerThread = null;
    PropertySet propertyManager = null;

    protected final Thread createWorkerThread() {
        Thread thread = new Thread() {
            public final void run() {
                ImageTools.debugLog("DonwloadManager.run:1");

                while (true) {
                    DownloadItem item;
                    // The emptiness check and the clearing of workerThread share one lock with
                    // enqueue and startWorker. An item added before this block is taken by this
                    // worker; one added after it finds workerThread null, so startWorker starts a
                    // new worker.
                    synchronized (DownloadManager.this) {
                        if (DownloadManager.this.downloadQueue.isEmpty()) {
                            DownloadManager.this.workerThread = null;
                            break;
                        }
                        ImageTools.debugLog("DonwloadManager.run:2");
                        item = (DownloadItem) DownloadManager.this.downloadQueue.remove(0);
                    }
                    // The download runs outside the lock, so enqueue and startWorker do not wait
                    // for it.
                    DownloadManager.this.downloadItem(item);
                }

                ImageTools.debugLog("DonwloadManager.run:7");
            }
        };
        return thread;
    }

    public final void downloadItem(DownloadItem itemHolder) {
        FileDownloader fileDownloader = new FileDownloader(propertyManager);
        fileDownloader.downloadFile(itemHolder);
    }

    public DownloadManager(PropertySet propertyManager) {
        this.propertyManager = propertyManager;
    }

    /**
     * Passing null with startNow true adds nothing and only restarts a worker for items already
     * queued.
     */
    public final synchronized void enqueue(DownloadItem itemHolder, boolean startNow) {
        if (itemHolder != null) {
            this.downloadQueue.add(itemHolder);
        }

        if (startNow) {
            this.startWorker();
        }

    }

    public final void notifyStatus(int code, int state, String url, String path) {
        // code and state are widened to long for the event call.
        this.propertyManager.getOwner().getEventManager().fireDownloadEvent((long) code, (long) state, url, path);
    }

    public final synchronized void startWorker() {
        if (this.downloadQueue.size() <= 0) {
            return;
        }
        if (this.workerThread != null) {
            return;
        }
        this.workerThread = this.createWorkerThread();
        this.workerThread.start();
    }
}

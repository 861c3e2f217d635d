package com.lannefen.imageuploader.download;

/** A file to download: its address and who is told once it is on the disk. */
public class DownloadItem {

    /** Is given the address, the status (1 when the file is there) and the local path. */
    public interface Listener {
        void downloadFinished(String url, int status, String path);
    }

    private final String url;

    private final Listener listener;

    public DownloadItem(String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    public final String getUrl() {
        return url;
    }

    public final Listener getListener() {
        return listener;
    }
}

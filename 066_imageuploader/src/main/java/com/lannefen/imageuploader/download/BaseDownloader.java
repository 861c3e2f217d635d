package com.lannefen.imageuploader.download;

import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.PlatformConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps downloaded files in the download folder and remembers, for the whole run, the local file
 * of each address fetched, so that an address is fetched once.
 */
public class BaseDownloader {

    private static final Map<String, String> DOWNLOADED = new HashMap<String, String>();

    /** The local files of the addresses fetched so far, shared by all downloaders. */
    protected final Map<String, String> downloadQueue = DOWNLOADED;

    protected final PropertySet propertyManager;

    public BaseDownloader(PropertySet propertyManager) {
        this.propertyManager = propertyManager;
    }

    /** The file already fetched for the item's address, or "" when there is none on the disk. */
    protected final String findCachedFile(DownloadItem item) {
        synchronized (downloadQueue) {
            String path = downloadQueue.get(item.getUrl());
            return path != null && new File(path).isFile() ? path : "";
        }
    }

    /**
     * A path in the download folder named after the address's file. With unique set, a new empty
     * file is made there under a name that no other download has.
     */
    protected final String buildTempPath(DownloadItem item, boolean unique) throws IOException {
        File folder = new File(PlatformConstants.downloadDir);
        folder.mkdirs();
        String name = new File(createUrl(item.getUrl()).getPath()).getName();
        if (name.length() == 0)
            name = "download";
        if (!unique)
            return new File(folder, name).getPath();
        int dot = name.lastIndexOf('.');
        String prefix = dot > 0 ? name.substring(0, dot) : name;
        return File.createTempFile(prefix.length() < 3 ? prefix + "___" : prefix, dot > 0 ? name.substring(dot) : null, folder).getPath();
    }

    protected final URL createUrl(String url) throws MalformedURLException {
        try {
            return URI.create(url).toURL();
        } catch (IllegalArgumentException e) {
            throw (MalformedURLException) new MalformedURLException(url).initCause(e);
        }
    }

    protected final void saveStream(File file, InputStream stream) throws IOException {
        Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Remembers the finished file for the item's address. */
    protected final void onDownloaded(DownloadItem item, String path) {
        synchronized (downloadQueue) {
            downloadQueue.put(item.getUrl(), path);
        }
    }
}

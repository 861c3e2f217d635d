/*
 * Fetches one DownloadItem over HTTP into a temporary file, or reuses a cached copy, then reports
 * the local path to the item's listener with status 1. Cache lookup, temp path, URL creation,
 * saving and post-processing come from the inherited BaseDownloader helpers. Any exception is only
 * logged, so on failure the listener gets no call at all.
 */
package com.lannefen.imageuploader.download;

import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.ImageTools;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader extends BaseDownloader {

    public FileDownloader(PropertySet propertyManager) {
        super(propertyManager);
    }

    public final void downloadFile(DownloadItem itemHolder) {
        // Nothing is done unless the item, the inherited queue and the item's listener are all
        // present.
        if (itemHolder != null && this.downloadQueue != null && itemHolder.getListener() != null) {
            String path = null;
            HttpURLConnection connection = null;
            InputStream stream = null;
            try {
                path = this.findCachedFile(itemHolder);
                // An empty path from the cache lookup means no cached copy. A non-empty path is
                // reported with the same status 1 as a fresh download.
                if (path.compareTo("") != 0) {
                    ImageTools.debugLog("Cached version is available as " + path);
                    itemHolder.getListener().downloadFinished(itemHolder.getUrl(), 1, path);
                } else {
                    path = this.buildTempPath(itemHolder, true);
                    URL url = this.createUrl(itemHolder.getUrl());
                    File localFile = new File(path);
                    connection = (HttpURLConnection) url.openConnection();
                    // Reading the response message sends the request. The response code is kept
                    // only for the success log line.
                    connection.getResponseMessage();
                    int responseCode = connection.getResponseCode();
                    // HttpURLConnection throws here for an error status, which jumps to the catch
                    // and skips the listener call.
                    stream = connection.getInputStream();
                    this.saveStream(localFile, stream);
                    stream.close();
                    // Setting the stream and connection to null after cleanup keeps the finally
                    // block from closing or disconnecting them a second time.
                    stream = null;
                    connection.disconnect();
                    connection = null;
                    this.onDownloaded(itemHolder, path);
                    ImageTools.debugLog("Current path for temp file" + path);
                    itemHolder.getListener().downloadFinished(itemHolder.getUrl(), 1, path);
                    ImageTools.debugLog("File downloaded successfully with DownloaderURLVersion! Response code is: " + responseCode);
                }
            } catch (Exception e) {
                ImageTools.debugLog("Can't download file, exception with message  " + e.getMessage());
            } finally {
                // This is reached with open resources only on the exception path, before the
                // normal cleanup ran.
                if (connection != null) {
                    connection.disconnect();
                }

                ImageTools.closeStream(stream);
            }

        }
    }
}

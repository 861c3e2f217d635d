package com.lannefen.imageuploader.interfaces;

/** Follows the downloads of files that the uploader fetches from the server. */
public interface DownloadListener {
}

package com.lannefen.imageuploader.interfaces;

/** Receives the status of a finished item request: 0 on success. */
public interface RequestCallback {

    void onRequestFinished(int status);
}

package com.lannefen.imageuploader.interfaces;

import java.util.EventListener;

/** Receives the final message of an upload: its HTTP status and the server's response. */
public interface ProgressListener extends EventListener {

    void onMessage(int status, String response);
}

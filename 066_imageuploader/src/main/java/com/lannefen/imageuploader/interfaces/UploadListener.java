package com.lannefen.imageuploader.interfaces;

import java.util.EventListener;

/** Follows the bytes of the parts being sent. */
public interface UploadListener extends EventListener {

    void onPartProgress(long fileLength, long fileSentBytes, long startOffset, long transferredBytes,
            long remainingBytes, long abortedWhileTransfer, Object source);
}

/*
 * Event-listener contract. It mixes void notifications for progress, start, ready, stop, end and
 * stage changes with boolean queries that the caller puts to the implementer about formats, sizes,
 * pause and done state, and single items.
 */
package com.lannefen.imageuploader.interfaces;

import java.util.EventListener;

public interface UploadStatusListener extends EventListener {

    void onUploadProgress(String name, int current, int total, int percent, String message);

    void onStart();

    void onReady();

    void onStop();

    void onEnd();

    boolean isFormatSupported(int format);

    boolean isSizeAllowed(int size);

    boolean isPaused();

    boolean isDone();

    void onStageChanged(int stage);

    boolean checkItem(int index, int width, int height, String name, String path);

    boolean checkItemPath(int code, String message, int attempt, int index, int count, String path);
}

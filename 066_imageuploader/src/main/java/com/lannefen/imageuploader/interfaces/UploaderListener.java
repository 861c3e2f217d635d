/*
 * Declares the EventListener callbacks an uploader reports to: progress, completion and finish,
 * the cancellation query, added items and file events, and the yes/no checks on paths, codes,
 * items and retries. checkFile alone may throw AccessDeniedException.
 */
package com.lannefen.imageuploader.interfaces;

import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.errorhandling.AccessDeniedException;

import java.util.EventListener;

public interface UploaderListener extends EventListener {

    void onProgress(int progress, int maximum, int current, int total, int status, Object item);

    boolean isCancelled();

    void onComplete(int code, String message, String details);

    boolean checkFile(String path) throws AccessDeniedException;

    void onFinish();

    void onItemsAdded(ItemHolder[] items);

    boolean canHandle(int code);

    boolean isAllowed(int code);

    boolean shouldUpload(int index, int width, int height, String name, String path);

    boolean shouldRetry(int code, String message, int attempt, int index, int count, String path);

    void onFileEvent(int code, String name, String path, int index, int count);

    boolean acceptsEvent(UploaderEvent event);
}

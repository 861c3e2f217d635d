package com.lannefen.imageuploader.interfaces;

import com.lannefen.imageuploader.tools.FilePathHistory;

import java.util.EventListener;

/** Is given the folder path chosen in another control (the path combo or the folder tree). */
public interface PathListener extends EventListener {

    /** The path combo went to a path. Returns false to refuse it. */
    boolean setPath(FilePathHistory path);

    /** The folder tree selected a path. Returns false to refuse it. */
    boolean applySelection(FilePathHistory path);
}

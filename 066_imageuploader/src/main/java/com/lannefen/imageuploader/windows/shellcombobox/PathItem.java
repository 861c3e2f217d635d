package com.lannefen.imageuploader.windows.shellcombobox;

import java.io.File;

/** A folder in the path combo, indented by its depth in pixels. */
public class PathItem {

    File file;

    final int depth;

    public PathItem(File file, int depth) {
        this.file = file;
        this.depth = depth;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public int getDepth() {
        return depth;
    }
}

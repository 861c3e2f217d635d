package com.evnorex.personal.app.files;

import java.io.File;
import java.io.FileFilter;

/**
 * The files of a local folder that are shown: hidden ones only when asked for.
 */
public class LocalFileFilter implements FileFilter {
    private final boolean showHidden;

    public LocalFileFilter(boolean showHidden) {
        this.showHidden = showHidden;
    }

    @Override
    public boolean accept(File file) {
        return showHidden || !(file.isHidden() || file.getName().startsWith("."));
    }
}

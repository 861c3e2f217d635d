package com.lannefen.imageuploader.propertymanagement;

/** Formats of the dates and paths the uploader sends and shows, and the default pane layout. */
public class Formats {

    /** Dates of files as sent in the upload fields. */
    public static final String DATE_PATTERN = "dd.MM.yyyy HH:mm:ss";

    /** Dates of files as shown in the views. */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    /** The layout of the panes: 0 one pane, 1 two panes, 2 three panes. */
    public static final Setting<Integer> paneLayout = Setting.number(1);

    /** Upload paths are sent with forward slashes only. */
    public static final PathFormat pathFormat = new PathFormat();

    public static final class PathFormat {
        public String format(String path) {
            return path == null ? "" : path.replace('\\', '/');
        }
    }
}

package com.evnorex.personal.app.data;

/**
 * What the catalogue holds of a file: its number, name, extension, dates (ms), size, type, path,
 * the kind of that path, and its label.
 */
public class FileInfo {
    public int id = -1;
    public String name;
    public String extension;
    public long created;
    public long modified;
    public long size;
    public int type;
    public String path;
    public int pathType;
    public String label;
}

package com.evnorex.common.model;

import java.util.Date;
import java.util.Objects;

/**
 * A file of the catalogue as its owner has it: number, name and extension, path, dates, type
 * (0 other, 1 stored file, 2 folder, 3 link), kind of path, size; and whether it is stale (its
 * owner must look at it again). Entries sort by their label, ignoring case.
 */
public class FileEntry implements Comparable<FileEntry> {
    private final int id;
    private final String name;
    private final String extension;
    private final String path;
    private final Date created;
    private Date modified;
    private final int type;
    private final int pathType;
    private long size;
    private boolean stale;

    public FileEntry(int id, String name, String extension, String path, Date created, Date modified, int type,
            int pathType, long size) {
        this.id = id;
        this.name = name;
        this.extension = extension;
        this.path = path;
        this.created = created;
        this.modified = modified;
        this.type = type;
        this.pathType = pathType;
        this.size = size;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    /** The name with its extension. */
    public String getLabel() {
        String label = name == null ? "" : name;
        return extension == null || extension.isEmpty() ? label : label + "." + extension;
    }

    /** When the file last changed, else when it was made. */
    public Date getDate() {
        return modified != null ? modified : created;
    }

    public long getModifiedTime() {
        return modified == null ? 0L : modified.getTime();
    }

    /** Takes the file's size and its time of change (ms; 0 keeps the one known). */
    public void setSizeAndModified(long size, long modifiedTime) {
        this.size = size;
        if (modifiedTime != 0L) {
            modified = new Date(modifiedTime);
        }
    }

    public void markStale() {
        stale = true;
    }

    public boolean isStale() {
        return stale;
    }

    @Override
    public int compareTo(FileEntry other) {
        return getLabel().compareToIgnoreCase(other.getLabel());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileEntry && ((FileEntry) other).id == id
                && Objects.equals(((FileEntry) other).path, path) && ((FileEntry) other).pathType == pathType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path);
    }
}

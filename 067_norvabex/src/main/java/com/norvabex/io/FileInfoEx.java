/*
 * Extends the basic file info with a last access time and a creation time, both fixed at
 * construction. cloneUsingNewName is overridden so that a renamed copy keeps the concrete type and
 * both extra times, and toString appends them to the base text.
 */
package com.norvabex.io;

/**
 * Contains extended information about a file.
 */
public class FileInfoEx extends FileInfo
{
    private final long creationTime;

    private final long lastAccessTime;

    /**
     * lastAccessTime comes before creationTime in the parameter list; the superclass validates the
     * name, the size and the attribute bits.
     */
    public FileInfoEx (final String fileName, final int attributes, final long size,
            final long lastModifiedTime, final long lastAccessTime, final long creationTime)
            throws NullPointerException, IllegalArgumentException
    {
        super(fileName, attributes, size, lastModifiedTime);
        this.creationTime = creationTime;
        this.lastAccessTime = lastAccessTime;
    }

    @Override
    public FileInfoEx cloneUsingNewName (final String newName)
    {
        if (null == newName) {
            throw new NullPointerException("name");
        }
        return new FileInfoEx(newName, attributes(), size(), lastModifiedTime(),
                this.lastAccessTime, this.creationTime);
    }

    /** The creation time in millis since the epoch */
    public final long creationTime ()
    {
        return this.creationTime;
    }

    /** The last access time in millis since the epoch */
    public final long lastAccessTime ()
    {
        return this.lastAccessTime;
    }

    @Override
    public String toString ()
    {
        return super.toString() + ", lastAccessTime=" + this.lastAccessTime + ", creationTime="
                + this.creationTime;
    }

}

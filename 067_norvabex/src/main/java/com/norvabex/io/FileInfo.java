package com.norvabex.io;

import com.norvabex.StringUtil;

import java.io.File;

/**
 * Provides information about a file.
 */
public class FileInfo
{
    

    /** If it is a directory */
    public final static int A_DIRECTORY = (1);

    /** Whether the file is hidden */
    public static final int A_HIDDEN = (1 << 5);

    /** Whether the file is a symbolic link */
    public static final int A_SYM_LINK = (1 << 6);

    /** Whether the file is a system file */
    public static final int A_SYSTEM = (1 << 7);

    /** Whether the file is marked as an archive */
    public static final int A_ARCHIVE = (1 << 8);

    /** All attributes */
    public static final int A_ALL = A_DIRECTORY | A_HIDDEN | A_SYM_LINK | A_SYSTEM | A_ARCHIVE;

    /** Execute for group */
    public final static int P_EXEC_GROUP = (1 << 21);

    /** Execute for others */
    public final static int P_EXEC_OTHERS = (1 << 24);

    /** Execute for user */
    public final static int P_EXEC_USER = (1 << 18);

    /** Read for group */
    public final static int P_READ_GROUP = (1 << 19);

    /** Read for others */
    public final static int P_READ_OTHERS = (1 << 22);

    /** Read for user */
    public final static int P_READ_USER = (1 << 16);

    /** Write for group */
    public final static int P_WRITE_GROUP = (1 << 20);

    /** Write for others */
    public final static int P_WRITE_OTHERS = (1 << 23);

    /** Write for user */
    public final static int P_WRITE_USER = (1 << 17);

    /** Set user ID on execute */
    public static final int P_SET_USER_ID = (1 << 25);

    /** Set group ID on execute */
    public static final int P_SET_GROUP_ID = (1 << 26);

    /** Whether the file contents are restricted. */
    public static final int P_RESTRICT = (1 << 27);

    /** All read */
    public final static int P_READ = P_READ_OTHERS | P_READ_GROUP | P_READ_USER;

    /** All write */
    public final static int P_WRITE = P_WRITE_OTHERS | P_WRITE_GROUP | P_WRITE_USER;

    /** All execute */
    public final static int P_EXEC = P_EXEC_OTHERS | P_EXEC_GROUP | P_EXEC_USER;

    /** All read, write and execute permissions */
    public final static int P_IO_ALL = P_READ | P_WRITE | P_EXEC;

    /** All permissions (user/group/other) combined */
    public final static int P_ALL = P_RESTRICT | P_IO_ALL | P_SET_USER_ID | P_SET_GROUP_ID;

    /** All known attribute and permission bits */
    private static final int ALL_FLAGS = P_ALL | A_ALL;

    /** Permission data bit */
    public final static int PERMISSIONS = 1;

    /** Attribute data bit */
    public final static int ATTRIBUTES = 2;

    /** Last modified time data bit */
    public final static int LAST_MODIFIED_TIME = 4;

    /** Last access time data bit */
    public final static int LAST_ACCESS_TIME = 8;

    /** Creation time data bit */
    public final static int CREATION_TIME = 16;

    /** All data bits combined */
    public final static int ALL = PERMISSIONS | ATTRIBUTES | LAST_MODIFIED_TIME | LAST_ACCESS_TIME
            | CREATION_TIME;

    /** Create a FileInfo instance from the given native file path */
    public final static FileInfo createFromPath (final File path)
    {
        // Size stays 0 for directories. java.io cannot tell user, group and others apart, so each
        // can* result sets the bit for all three classes.
        long size = 0;
        long lastModifiedTime = 0;
        int attrs = 0;
        if (path.isDirectory()) {
            attrs |= A_DIRECTORY;
        } else {
            size = path.length();
        }
        // File.lastModified() returns 0 for a missing path, and the constructor accepts that
        // value.
        lastModifiedTime = path.lastModified();
        if (path.isHidden()) {
            attrs |= A_HIDDEN;
        }
        if (path.canRead()) {
            attrs |= P_READ_USER | P_READ_GROUP | P_READ_OTHERS;
        }
        if (path.canWrite()) {
            attrs |= P_WRITE_USER | P_WRITE_GROUP | P_WRITE_OTHERS;
        }
        if (path.canExecute()) {
            attrs |= P_EXEC_USER | P_EXEC_GROUP | P_EXEC_OTHERS;
        }
        final String name0 = path.getName();
        // getName() is empty for a root such as new File("/"), so the whole path "/" becomes the
        // name.
        final String name = (StringUtil.isEmpty(name0)) ? path.getPath() : name0;
        return new FileInfo(name, attrs, size, lastModifiedTime);
    }

    /**
     * Every bit of permission must be set. For example, a value holding only P_READ_USER fails for
     * P_READ, whereas isSet passes.
     */
    public static boolean hasPermission (final int attr, final int permission)
    {
        if ((attr & permission) == permission) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if any bit of bit is set.
     */
    public final static boolean isSet (final int attr, final int bit)
    {
        if ((attr & bit) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Return more information about a path in attributes mode
     * 
     * @param attr
     * @return attributes mode information in string form
     */
    public final static String toStringAttributes (final int attr)
    {
        // The result is always 18 characters: 12 for type and rwx/s, a space, then 5 attribute
        // flags. A directory with r-x for group and others gives "drwx-r-x-r-x -----".
        final StringBuilder sb = new StringBuilder(18);
        sb.append(isSet(attr, A_DIRECTORY) ? 'd' : '-');
        sb.append(isSet(attr, P_READ_USER) ? 'r' : '-');
        sb.append(isSet(attr, P_WRITE_USER) ? 'w' : '-');
        sb.append(isSet(attr, P_EXEC_USER) ? 'x' : '-');
        // 's' here means set-user-ID; the 's' in the last block means system.
        sb.append(isSet(attr, P_SET_USER_ID) ? 's' : '-');
        sb.append(isSet(attr, P_READ_GROUP) ? 'r' : '-');
        sb.append(isSet(attr, P_WRITE_GROUP) ? 'w' : '-');
        sb.append(isSet(attr, P_EXEC_GROUP) ? 'x' : '-');
        sb.append(isSet(attr, P_SET_GROUP_ID) ? 's' : '-');
        sb.append(isSet(attr, P_READ_OTHERS) ? 'r' : '-');
        sb.append(isSet(attr, P_WRITE_OTHERS) ? 'w' : '-');
        sb.append(isSet(attr, P_EXEC_OTHERS) ? 'x' : '-');
        sb.append(' ');
        sb.append(isSet(attr, P_RESTRICT) ? 'b' : '-');
        sb.append(isSet(attr, A_SYM_LINK) ? '@' : '-');
        sb.append(isSet(attr, A_HIDDEN) ? 'h' : '-');
        sb.append(isSet(attr, A_SYSTEM) ? 's' : '-');
        sb.append(isSet(attr, A_ARCHIVE) ? 'a' : '-');
        return sb.toString();

    }

    private final int attributes;

    private final long lastModifiedTime;

    private final String name;

    private final long size;

    /**
     * Bits outside ALL_FLAGS are rejected, such as 1 << 1 through 1 << 4. lastModifiedTime is not
     * validated.
     */
    public FileInfo (final String name, final int attributes, final long size,
            final long lastModifiedTime) throws NullPointerException, IllegalArgumentException
    {
        if (null == name) {
            throw new NullPointerException("name");
        }
        if (size < 0) {
            throw new IllegalArgumentException("Negative size " + size);
        }
        if ((attributes & ~ALL_FLAGS) != 0) {
            throw new IllegalArgumentException("Unknown attributes: " + attributes);
        }
        this.name = name;
        this.size = size;
        this.lastModifiedTime = lastModifiedTime;
        this.attributes = attributes;
    }

    /** The attributes of this path as specified by the constants starting with {@code A_} */
    public final int attributes ()
    {
        return this.attributes;
    }

    /** Returns true if the user may read this file's contents */
    public final boolean canRead ()
    {
        return hasPermission(P_READ_USER);
    }

    /**
     * Checks only the user write bit.
     */
    public final boolean canWrite ()
    {
        return hasPermission(P_WRITE_USER);
    }

    /** Clones this file info with a new last modified time */
    public FileInfo cloneUsingNewLastModifiedTime (final long newLastModifiedTime)
    {
        // Keeps name, size and attributes; validation runs again in the constructor.
        return new FileInfo(this.name, this.attributes, this.size, newLastModifiedTime);
    }

    public FileInfo cloneUsingNewName (final String newName)
    {
        if (null == newName) {
            throw new NullPointerException("name");
        }
        return new FileInfo(newName, this.attributes, this.size, this.lastModifiedTime);
    }

    @Override
    public boolean equals (final Object o)
    {
        // All four fields must match, the name exactly and case-sensitively.
        if (!(o instanceof FileInfo)) {
            return false;
        }
        final FileInfo bi = (FileInfo) o;
        if (this.name.equals(bi.name) && this.size == bi.size
                && this.lastModifiedTime == bi.lastModifiedTime && this.attributes == bi.attributes) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode ()
    {
        int h = this.name.hashCode();
        h = 31 * h + (int) (this.size ^ (this.size >>> 32));
        h = 31 * h + (int) (this.lastModifiedTime ^ (this.lastModifiedTime >>> 32));
        h = 31 * h + this.attributes;
        return h;
    }

    /** Check if one permission is set */
    public final boolean hasPermission (final int flag)
    {
        final int mode = this.attributes;
        if ((mode & flag) == flag) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isArchive ()
    {
        return isSet(A_ARCHIVE);
    }

    /** true, if the path represents a directory */
    public final boolean isDirectory ()
    {
        return isSet(A_DIRECTORY);
    }

    /** Returns true if file is hidden */
    public final boolean isHidden ()
    {
        return isSet(A_HIDDEN);
    }

    /**
     * True if any bit of bit is set.
     */
    protected final boolean isSet (final int bit)
    {
        return (this.attributes & bit) != 0;
    }

    /** Check if this file is a symbolic link */
    public final boolean isSymbolicLink ()
    {
        return isSet(A_SYM_LINK);
    }

    /** Return true if this file is a "system" file */
    public final boolean isSystem ()
    {
        return isSet(A_SYSTEM);
    }

    public final long lastModifiedTime ()
    {
        return this.lastModifiedTime;
    }

    public final String name ()
    {
        return this.name;
    }

    public final int permissions ()
    {
        // Masks out the A_ attribute bits and keeps only the P_ bits.
        return (this.attributes & P_ALL);
    }

    /**
     * The size in bytes or 0 if this is a directory. If the path gets deleted while creating this
     * FileInfo object, size becomes 0 (or missing)
     */
    public final long size ()
    {
        return this.size;
    }

    /** A String representation of this object */
    @Override
    public String toString ()
    {
        return new StringBuilder().append('\'').append(this.name).append('\'').append(", size=")
                .append(this.size).append(", lastModifiedTime=").append(this.lastModifiedTime)
                .append(", attr=").append(FileInfo.toStringAttributes(this.attributes)).toString();
    }
}

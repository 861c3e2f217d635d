// Stand-in for edtFTPj 2's FTPFile (not served; 1.5.3's lacks isFile): only the members this project calls.
package com.enterprisedt.net.ftp;

import java.util.Date;

/** One entry of a remote directory listing. */
public class FTPFile {

    private final String name;
    private final long size;
    private final boolean dir;
    private final boolean file;
    private final Date lastModified;

    public FTPFile(String name, long size, boolean dir, boolean file, Date lastModified) {
        this.name = name;
        this.size = size;
        this.dir = dir;
        this.file = file;
        this.lastModified = lastModified;
    }

    public String getName() {
        return name;
    }

    public long size() {
        return size;
    }

    public boolean isDir() {
        return dir;
    }

    public boolean isFile() {
        return file;
    }

    public Date lastModified() {
        return lastModified;
    }

    @Override
    public String toString() {
        return name;
    }
}

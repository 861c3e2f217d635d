package com.norvabex.io;

import com.norvabex.interfaces.ISyncProgressMonitor;
import com.norvabex.util.logging.ToString;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes files and folder trees into one zip archive. Settings made through the setters apply to
 * the next compressPaths call.
 */
public final class ZipCompressor {
	private static final Logger LOG = LoggerFactory.getLogger(ZipCompressor.class);
	/**
	 * Read once when the class loads, so later changes to the logger level do not affect tracing.
	 */
	private static final boolean TRACE = LOG.isInfoEnabled();

	/** Maximum zip comment length */
	public static final int MAX_COMMENT_LENGTH = 0x5555;

	/** File Filter */
	private FileFilter	filter = null;

	/** The compression level to use */
	private int			level = Deflater.DEFAULT_COMPRESSION;

	/** The compression method to use */
	private int			method = -1;

	/** The comment String, if any . */
	private String		comment = null;

	/** Throw IOException */
	private boolean		strict = true;
	
	/** Max directory depth to descend into */
	private int			maxLevel = Integer.MAX_VALUE;

	/**
	 * Adds the filtered content of a directory, descending into sub directories up to maxLevel.
	 */
	private static final void compressDir(final File dir, final FileFilter filter, final String zipEntryName, final boolean strict,
			final int maxLevel, final ZipOutputStream zout, final ISyncProgressMonitor progressMonitor, final int level) throws IOException {
		// listFiles returns null when the path cannot be listed as a directory. Strict mode fails
		// here; otherwise the whole folder is skipped with a warning.
		File[] list = dir.listFiles(filter);
		if (list == null) {
			if (strict)
				throw new IOException("Cannot list directory " + dir);
            LOG.warn("Cannot list directory " + dir);
			return;
		}
		
		// Compose
		for (File f : list) {
			// Example: prefix "logs" and file "a.txt" give "logs" + '/' + "a.txt".
			// At the root the prefix is empty, so the name stays "a.txt".
			final String name = (zipEntryName.length() > 0) ? zipEntryName + '/' + f.getName() : f.getName();
			if (f.isDirectory()) {
			    // Depth rule: the top folder is listed at level 0, and a subfolder found at level
			    // L is entered only while L <= maxLevel. With maxLevel 1, folders two levels down
			    // are still listed, but any folder found there is skipped and gets no entry.
			    if (level <= maxLevel) {
    			    if (TRACE)
                        LOG.info(new ToString(level).append("+ Folder: ", f.getName()).toString());
    				compressDir(f, filter, name, strict, maxLevel, zout, progressMonitor, level + 1);
			    }
			} else
				compressFile(f, name, strict, zout, progressMonitor, level);
		}
	}
	
    private static final void compressFile(final File f, final String zipEntryName, final boolean strict,
            final ZipOutputStream zout, final ISyncProgressMonitor progressMonitor, final int level) throws IOException {
        if (TRACE)
            LOG.info(new ToString(level).append("+ File: ", f.getName()).toString());
        try {

            final ZipEntry entry = new ZipEntry(zipEntryName);

            entry.setTime(f.lastModified());
            entry.setSize(f.length());
            entry.setCrc(crcOf(f));
            zout.putNextEntry(entry);

            FileInputStream fin = new FileInputStream(f);
            try {
                StreamUtil.copyStream(fin, zout, 32768, progressMonitor);
            } finally {
                StreamUtil.closeSilently(fin);
            }
        } catch (IOException e) {
            if (strict)
                throw e;
            LOG.warn("Cannot add to compress " + f, e);
        }
        // Progress advances by one for every file attempted, including a file skipped after an
        // error.
        if (progressMonitor != null)
            progressMonitor.worked(1);
    }

    private static long crcOf(final File f) throws IOException {
        final CRC32 crc = new CRC32();
        final FileInputStream in = new FileInputStream(f);
        try {
            final byte[] buf = new byte[32768];
            int n;
            while ((n = in.read(buf)) != -1)
                crc.update(buf, 0, n);
        } finally {
            StreamUtil.closeSilently(in);
        }
        return crc.getValue();
    }

	public final void compressFolder(final File folder, final File outFile, final ISyncProgressMonitor progressMonitor) throws IOException {
		if (!folder.isDirectory())
			throw new IOException("Not directory " + folder);
		this.compressPaths(Collections.singleton(folder), outFile, progressMonitor);
	}

    /**
     * @param inList
     *            files or folder list to compress
     * @param outFile
     *            out zip file
     * @param progressMonitor
     *            progressMonitor or <code>null</code> for no monitor
     * @throws IOException
     * @throws NullPointerException
     * @throws IllegalArgumentException
     */
    public final void compressPaths(final Set<File> inList, final File outFile, final ISyncProgressMonitor progressMonitor)
            throws IOException, NullPointerException, IllegalArgumentException {
        // Arguments are checked before the FileOutputStream is opened, so a bad call never
        // truncates an existing outFile.
        if (inList == null)
            throw new NullPointerException("inList");
        if (inList.size() <= 0)
            throw new IllegalArgumentException("Empty list");
        if (outFile == null)
            throw new NullPointerException("outFile");
        
        final FileOutputStream fout = new FileOutputStream(outFile);
        try {
            final BufferedOutputStream bis = new BufferedOutputStream(fout);
            final ZipOutputStream zout = new ZipOutputStream(bis);
            try {
                // Set compression level
                if (this.level != Deflater.DEFAULT_COMPRESSION)
                    zout.setLevel(this.level);
                // Set compression method
                if (this.method != -1)
                    zout.setMethod(this.method);
                // Set zip file comment
                if (this.comment != null)
                    zout.setComment(this.comment);

                // Loop through list of files
                for (File f : inList) {
                    // Plain files go in under their own name at the archive root. Anything else
                    // goes to compressDir with an empty prefix, so a folder's contents land at the
                    // root without the folder's name. If two inputs produce the same entry name,
                    // putNextEntry throws a ZipException, which only strict mode rethrows.
                    if (f.isFile())
                        compressFile(f, f.getName(), this.strict, zout, progressMonitor, 0);
                    else
                        compressDir(f, this.filter, "", this.strict, this.maxLevel, zout, progressMonitor, 0);
                }

                zout.closeEntry();
                zout.close();
            } finally {
                // Closing the zip stream in the try writes the central directory through bis to
                // fout; this close only releases it after an error. fout is
                // also closed in the outer finally, in case a wrapper was never built.
                StreamUtil.closeSilently(zout);
            }
        } finally {
            StreamUtil.closeSilently(fout);
        }
    }

	/**
	 * Set the zip file comment.
	 * 
	 * @param comment
	 *            the comment string
	 * @exception IllegalArgumentException
	 *                if the comment is longer than MAX_COMMENT_LENGTH
	 */
	public void setComment(String comment) {
		if (comment != null) {
			if (comment.length() > MAX_COMMENT_LENGTH)
				throw new IllegalArgumentException("Comment too long " + comment.length());
		}
		this.comment = comment;
	}

	public void setFilter(final FileFilter filter) {
		this.filter = filter;
	}

	/**
	 * Sets the compression level for subsequent entries.
	 * 
	 * @param level
	 *            the compression level.
	 * @exception IllegalArgumentException
	 *                if an invalid compression level is specified.
	 * @see java.util.zip.Deflater
	 */
	public void setLevel(final int level) {
		// Accepts 0 to 9, or Deflater.DEFAULT_COMPRESSION (-1).
		if (level >= 0 && level <= 9 || level == Deflater.DEFAULT_COMPRESSION)
			this.level = level;
		else
			throw new IllegalArgumentException("Compression level: " + level);
	}
	
	public void setMaxLevel(final int maxLevel) {
	    this.maxLevel = maxLevel;
	}

	/**
	 * Sets the default compression method for subsequent entries. This default will be used whenever the compression method is not specified for an individual ZIP file entry, and is initially set to <code>DEFLATED</code>.
	 * 
	 * @param method
	 *            the default compression method
	 * @exception IllegalArgumentException
	 *                if an invalid compression method was specified
	 * @see java.util.zip.ZipEntry#DEFLATED
	 * @see java.util.zip.ZipEntry#STORED
	 */
	public void setMethod(final int method) {
		// -1 leaves the stream's own default method untouched.
		if (method != ZipEntry.DEFLATED && method != ZipEntry.STORED && method != -1)
			throw new IllegalArgumentException("Compression method: " + method);
		this.method = method;
	}

	/**
	 * With strict false, unlistable folders and unreadable files are logged and skipped instead of
	 * aborting the archive.
	 */
	public void setStrict(final boolean strict) {
		this.strict = strict;
	}
}

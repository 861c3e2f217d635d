package com.norvabex.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A file identifies a data record either in a volume or a remote volume.
 */
public interface IFile {
	/** Constant for indicating no files */
	static final IFile[] NO_FILES = new IFile[0];

	/**
	 * Checks if the origin volume of this file is local or not
	 * 
	 * @return a flag indicating whether the volume of this file is local or not
	 */
	public boolean isLocal();

	/**
	 * Returns the name of this file without any parent information.
	 * 
	 * @return file name
	 */
	public String getName();

	/**
	 * Returns a (user-presentable) path and name of this file.
	 */
	public String getPath();

	/**
	 * Returns the path and name of this file without any schema information
	 */
	public String rootlessPath();

	/**
	 * Returns a normalized URI of this file.
	 * 
	 */
	public String getUri();

	/**
	 * Returns the parent uri for this file.
	 * 
	 * @return null if this file is null, refers to no data, or this file name
	 *         has no parent information.
	 */
	public String getParentUri();

	/**
	 * Implementations have to make sure to fetch the latest file data.
	 * 
	 */
	public void updateFileInfo();

	/**
	 * Returns the actual file data of this file. If this file does not exist a
	 * (<code>null</code>) value is returned.
	 */
	public FileInfo getFileInfo();

	/**
	 * Copies the given file info data into this file, implementors must clone
	 * the input data
	 * 
	 * @throws IOException
	 *             if any
	 */
	public void setFileInfo(FileInfo info) throws IOException;

	/**
	 * @return size of file or 0 if it cannot be read
	 * @see File#length()
	 */
	public long length();

	/**
	 * @return size of the resource fork or 0 if it cannot be read
	 */
	public long resourceForkSize();

	/**
	 * Returns the time that the file denoted by the underlying data record was
	 * last modified, or <tt>0L</tt> if the file does not exist or if an I/O
	 * error occurs
	 * 
	 * @return a <code>long</code> value representing the time the file was last
	 *         modified, measured in milliseconds since the epoch (00:00:00 GMT,
	 *         January 1, 1970), or <code>0L</code> if the file does not exist
	 *         or if an I/O error occurs
	 */
	public long lastModified();

	/**
	 * Checks if this file is a symbolic link
	 * 
	 * @return <code>true</code> if the file is a symbolic link
	 */
	public boolean isSymbolicLink();

	/**
	 * Checks if this file is a directory
	 * 
	 * @param followingSymLinks
	 *            States whether the check of a symbolic link should return the
	 *            setting of the target or the sym link itself.
	 * @see File#isDirectory()
	 */
	public boolean isDirectory(boolean followingSymLinks);

	/**
	 * Returns the attributes for of this file stored on disk
	 * 
	 * @return mask of attribute values
	 */
	public int attributes();

	/**
	 * @return <code>true</code> if this file can be written by the user
	 * @see File#canWrite()
	 */
	public boolean canWrite();

	/**
	 * @return <code>true</code> if this file can be read by the user
	 * @see File#canRead()
	 */
	public boolean canRead();

	/**
	 * @see File#exists()
	 */
	public boolean exists();

	/**
	 * Checks whether this file is hidden in terms of a context menu, file
	 * dialogs, etc.
	 * 
	 * @return <code>true</code> if this file is hidden
	 */
	public boolean isHidden();

	/**
	 * @return <code>true</code> if this file is hidden
	 * @see File#isHidden()
	 */
	public boolean setHidden(boolean value);

	/**
	 * Creates the named file as a new, empty file.If the file specified by this
	 * abstract pathname already exists, then this method will have no effect
	 * and will return <code>false</code>.
	 * 
	 * @return <code>true</code> if the named file does not exist and was
	 *         successfully created; <code>false</code> if the named file
	 *         already exists
	 * @throws IOException
	 * @see File#createNewFile()
	 */
	public boolean createNewFile() throws IOException;

	/**
	 * Creates a {@link java.io.InputStream InputStream} for the file specified
	 * by the underlying data record
	 * 
	 * @param buffered
	 *            if buffering shall be enabled
	 */
	public InputStream createInputStream(boolean buffered) throws IOException;

	/**
	 * Creates a {@link java.io.OutputStream OutputStream} for the file
	 * specified by the underlying data record
	 * 
	 * @param append
	 *            if data shall be appended
	 */
	public OutputStream createOutputStream(boolean append) throws IOException;

	/**
	 * @see File#delete()
	 */
	public boolean delete();

	/**
	 * Checks if moving to trash is supported for files in this volume.
	 * 
	 * @return <code>true</code> if any file in the underlying volume can be
	 *         moved to trash
	 */
	public boolean isMoveToTrashSupported();

	/**
	 * Moves this file (or the whole directory) to trash.
	 * 
	 * @return status of the file move operation
	 */
	public boolean moveToTrash();

	/**
	 * @return successful or not
	 * @see File#mkdir()
	 */
	public boolean mkdir();

	/**
	 * @throws IOException
	 * @see File#renameTo(File)
	 */
	public void renameTo(String newUri, Map<UriInfoKey, Object> properties, boolean deleteDestination) throws IOException;

	/**
	 * Returns a success flag instead of throwing, unlike setFileInfo and setReadOnly, which
	 * declare IOException.
	 */
	public boolean setLastModified(long date);

	/**
	 * Changes the read-only state of this file.
	 * 
	 * @see File#setReadOnly()
	 */
	public void setReadOnly(boolean recursive) throws IOException;

	/**
	 * Get the full normalized path of the target denoted by this symbolic link.
	 * Only valid for symbolic links.
	 * 
	 * @return the real path that this sym link points to
	 */
	public String readSymbolicLink() throws IOException;

	/**
	 * Declares IOException and also returns a boolean, so callers have to check both for failure.
	 */
	public boolean createSymbolicLink(IFile destination) throws IOException;

	/**
	 * Lists the files located below this file. May be an expensive operation.
	 * 
	 * @param pm
	 *            - monitor to report progress to
	 * @return all files located below this file
	 */
	public IFile[] listFiles(IProgressMonitor pm) throws IOException;

	/**
	 * Creates a file with the given <code>name</code> inside this file. The
	 * file does not exist on the underlying storage if returned.
	 * 
	 * @return root instance to the named file
	 */
	public IFile resolveFile(String name, IFile root) throws IOException;
}

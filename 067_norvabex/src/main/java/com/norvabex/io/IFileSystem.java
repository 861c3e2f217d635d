package com.norvabex.io;

import com.norvabex.interfaces.ISyncProgressMonitor;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * A volume denotes an undirected file system that can be i) reachable
 * "somehow", ii) is represented as one structure bound to a root file, and iii)
 * contains files as its content.
 */
public interface IFileSystem {

	/** Name of the default Mac resource fork file */
	public static final String RESOURCE_FORK_SUFFIX = "/..namedfork/rsrc";

	/**
	 * Lists all files within the given <code>directory</code>. Returning an
	 * empty array indicates that the directory contains no files. Remote file
	 * systems may ignore the given <code>info</code> information.
	 * 
	 * @param directory
	 * @param progress
	 * @param info
	 *            States which files are expected. May be a mix of names,
	 *            metadata, and user information.
	 * @return the file info of all files within the given <code>file</code>
	 * @throws NullPointerException
	 *             if directory is <code>null</code> or not a file
	 * @throws IOException
	 *             if the given file cannot be read or isn't a directory at all.
	 */
	public FileInfo[] listFileInfos(File directory, IProgressMonitor progress, int info) throws IOException;

	/**
	 * Gets different attributes of the given <code>file</code>.
	 * 
	 * @param file
	 * @throws NullPointerException
	 *             if any data is missing
	 * @throws IOException
	 *             if file cannot be read from backing file system
	 */
	public FileInfo getFileInfo(File file) throws NullPointerException, IOException;

	/**
	 * Sets different attributes of the given <code>file</code>.
	 * 
	 * @param file
	 * @param info
	 * @param values
	 *            - optional values that allow to change file properties
	 * 
	 * @throws NullPointerException
	 *             if any data is missing
	 * @throws IOException
	 *             if file cannot be set in backing file system
	 */
	public void setFileInfo(File file, FileInfo info, int values) throws NullPointerException, IllegalArgumentException, IOException;

	/**
	 * @param src
	 * @param dest
	 * @param pm
	 * @return number of transferred bytes
	 * @throws NullPointerException
	 *             if any is <code>null</code>
	 * @throws IOException
	 *             if actual file cannot be found or other I/O error occurs
	 */
	public long copyFile(IFile src, IFile dest, ISyncProgressMonitor pm) throws IOException;

	/**
	 * Moves the source file <code>src</code> to the file target
	 * <code>dest</code>. The file will be moved into <code>dest</code> if
	 * <code>dest</code> is a folder. <br>
	 * Note: Actual move is performed locally if both source and destination are
	 * local and belong to the same volume.
	 * 
	 * @param src
	 * @param dest
	 * @param pm
	 * @return number of transferred bytes
	 * @throws NullPointerException
	 *             if any is <code>null</code> or not existing
	 * @throws IOException
	 *             if actual file cannot be found, is read-only resp.
	 *             write-locked, or renaming failed
	 */
	public long moveFile(IFile src, IFile dest, ISyncProgressMonitor pm) throws IOException;

	/**
	 * Compares each byte of two files
	 * 
	 * @param file1
	 * @param file2
	 * @param monitor
	 * @return whether the files are equal or not
	 * @throws IOException
	 */
	public boolean compareByteByByte(File file1, File file2, IProgressMonitor monitor) throws IOException;

	/**
	 * Listens for any changes of the storage (fs) that is holding the given
	 * <code>path</code>.
	 */
	public void addStorageListener(File path, IStorageListener l);

	/**
	 * @see #addStorageListener(File, IStorageListener)
	 */
	public void removeStorageListener(File path, IStorageListener l);

	/**
	 * Attaches a context menu of the given file system to the given control.
	 * File system context menu may be filled with a menu manager before.
	 * Furthermore, the menu is specific to the given <code>files</code>
	 * (selection) but the function and result will be volume-specific on
	 * invoking <code>MenuItem</code>.
	 * 
	 * @param control
	 *            The <code>control</code> to attach the menu to or get if
	 *            <code>menu</code> is <code>null</code>
	 * @param menu
	 *            The menu to attach to the given <code>control</code>
	 * @param files
	 *            All the files to attach individual menu actions
	 * @return the context menu for the given control
	 */
	public Menu attachContextMenu(Control control, Menu menu, Set<File> files) throws NullPointerException, IllegalArgumentException,
			UnsupportedOperationException, IOException;

	/**
	 * A sym link file data contains the target path as bytes
	 * 
	 * @param path
	 *            A path to a symbolic link
	 * @return the content bytes of the link, or an empty array if the file is
	 *         not a sym link file
	 */
	public byte[] readSymbolicLinkData(String path) throws UnsupportedOperationException, IOException;

	/**
	 * @param path
	 *            the sym link file to read the link target from
	 * @return the parsed link or the empty string if not a symbolic link
	 * @see #readSymbolicLinkData(String)
	 */
	public String readSymbolicLink(String path) throws UnsupportedOperationException, IOException;

	/**
	 * Declares UnsupportedOperationException; check isCreateSymbolicLinkSupported() before
	 * calling.
	 */
	public void createSymbolicLink(File symbolicLink, String linkTarget, boolean deleteDestination) throws NullPointerException, IOException,
			UnsupportedOperationException;

	/**
	 * Tells whether delete(file, true) can move to trash on this file system.
	 */
	public boolean isMoveToTrashSupported();

	/**
	 * Reports failure only through the result; no exception is declared.
	 */
	public boolean delete(File file, boolean deleteToTrash);

	/**
	 * @return the supported attributes for this file system.
	 */
	public int getSupportedAttributes();

	/**
	 * @return whether symbolic links can be read by this file system
	 * @see #readSymbolicLinkData(String)
	 */
	public boolean isReadSymbolicLinkSupported();

	/**
	 * Guard for attachContextMenu, which declares UnsupportedOperationException.
	 */
	public boolean isContextMenuSupported();

	/**
	 * Guard for createSymbolicLink, which declares UnsupportedOperationException.
	 */
	public boolean isCreateSymbolicLinkSupported();
}

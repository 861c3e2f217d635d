package com.norvabex.io;

/**
 * Filter of names as used with file dialogs.
 */
public interface IFilenameFilter {

	/**
	 * Indicates if the filter accepts the supplied file based on its name.
	 * 
	 * @param info
	 *            the file received from its parent
	 * @return <code>true</code> if this file is to be accepted
	 */
	public boolean accept(FileInfo info);
}

package com.norvabex.io;

import java.io.File;

/**
 * Callbacks for a delete run. itemDeleted returns false to stop. The two failure callbacks receive
 * the errno and choose Cancel, Skip or Retry for the failed delete or listing.
 */
public interface IDeleteProgressMonitor {

	/**
	 * Specifies the different actions when an item fails to be deleted.
	 * 
	 * @see IDeleteProgressMonitor#itemDeleteFailed(File, int)
	 */
	public enum Action {
		/** Stop the operation */
		Cancel,
		/** Skip item */
		Skip,
		/** Retry the failed action */
		Retry
	}

	/**
	 * Notifies about a successfully delete item
	 * 
	 * @param file
	 *            Deleted file
	 * @return <code>true</code> to continue, <code>false</code> to cancel
	 */
	public boolean itemDeleted(File file);

	/**
	 * Notifies about an item that failed to be deleted
	 * 
	 * @param file
	 *            - the file or directory to be deleted
	 * @param value
	 *            - the errno resulting from the delete operation
	 * 
	 * @return the required action is either: Cancel: stop this operation Skip:
	 *         skip this item Retry: retry to delete
	 */
	public Action itemDeleteFailed(File file, int value);

	/**
	 * Notifies about a directory listing that has failed to be deleted
	 * 
	 * @param file
	 *            - the file or directory to be deleted
	 * @param value
	 *            - the errno resulting from the list operation
	 * 
	 * @return the required action is either: Cancel: stop this operation Skip:
	 *         skip this item Retry: retry the listing
	 */
	public Action itemListFailed(File file, int value);
}

package com.norvabex.interfaces;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * <p>
 * After a {@link #beginTask(String, long, int)}, {@link #bytesTransferred(long)}
 * should be called to update the underlying {@link IProgressMonitor}. If the
 * owner of the progress monitor prefers to display the progress in terms of
 * size (<code>X of Y MB</code>), {@link #bytesTransferred(long)} should be
 * called regularly.
 * </p>
 * <p>
 * If, on the other hand, the progress is displayed in terms of items (
 * <code>X of Y items</code>), then {@link #itemTransferred()} should be
 * called instead of {@link #bytesTransferred(long)}.
 * </p>
 */
public interface ISyncProgressMonitor extends IProgressMonitor {

    /**
     * Method used to determine the progress unit this progress monitor should
     * advance by.
     * <p>
     * If the owner of this progress monitor prefers to update its user
     * interface in terms of item count, this method should return
     * {@link AdvanceBy#COUNT}; {@link AdvanceBy#SIZE} indicates that the user
     * interface is updated in bytes.
     * </p>
     * 
     * @return an {@link AdvanceBy} value indicating whether the caller updates
     *         the user interface in terms of item count or size
     */
    AdvanceBy advanceBy();

    /**
     * 
     * @param taskName
     * @param totalSize
     * @param totalItems
     * @see org.eclipse.core.runtime.IProgressMonitor#beginTask(java.lang.String,
     *      int)
     */
    void beginTask(String taskName, long totalSize, int totalItems);

    /**
     * Advances the progress by <code>bytes</code>.
     * 
     * @param bytes
     * @return <code>true</code> if the operation should continue;
     *         <code>false</code> otherwise
     */
    boolean bytesTransferred(long bytes);

    /**
     * Advances the progress by one.
     */
    void itemTransferred();

    /**
     * The values returned by advanceBy(). COUNT means the owner shows progress as X of Y items and
     * expects itemTransferred() once per item. SIZE means it shows X of Y bytes and expects
     * regular bytesTransferred(long) calls. The value tells the caller which of the two advance
     * methods to use.
     */
    enum AdvanceBy {
        COUNT, SIZE;
    }
}

package org.apache.commons.net.ftp;

/**
 * <p>
 * Callback listener for upload or download.
 * The user may use this callback listener to interact with the FtpInputStream progress.
 * </p>
 */
public interface OnFtpInputStreamListener
{
    /**
     * @param client the client
     * @param totalBytesTransferred The total number of bytes transferred so far by the copy operation.
     * @param transferredSize   The number of bytes transferred by the most recent transfer.
     * @param streamSize    The size of the stream.
     */
    void onFtpInputStream(FTPClient client, long totalBytesTransferred, int transferredSize,
                          long streamSize);
}

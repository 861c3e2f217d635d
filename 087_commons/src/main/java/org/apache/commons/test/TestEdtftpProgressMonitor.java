/*
 * An edtFTPj event listener that prints transfer progress: the latest byte count, a start time and
 * the remote size when a download starts, and a time when an upload completes. It keeps the client
 * it was built with, so its callbacks can query the server over that connection.
 */
package org.apache.commons.test;

import com.enterprisedt.net.ftp.EventAdapter;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FileTransferClient;

import java.io.IOException;

public class TestEdtftpProgressMonitor extends EventAdapter {

	private FileTransferClient ftpClient;
	 
	 
	private long bytesTransferred = 0;

	public TestEdtftpProgressMonitor(FileTransferClient ftpClient) {
		super();
		this.ftpClient = ftpClient;
	}

	/**
	 * Called when bytes have been transferred. 
	 */
	public void bytesTransferred(String connId, String remoteFilename,
			long bytes) {
		// Overwrites rather than accumulates, so the field holds only the value from the latest
		// callback.
		bytesTransferred = bytes;
		if (bytesTransferred > Long.MAX_VALUE) {

				// 停止当前任务
				this.ftpClient.cancelAllTransfers();
		}
		   
		System.out.println(bytesTransferred);
	}

	/**
	 * Called when a download is started. 
	 */
	public void downloadStarted(String connId, String remoteFilename) {
		
		System.out.println("\ufffd\ufffd\u02bc\u02b1\ufffd\u48fa" + System.currentTimeMillis());
		try {
			// getSize makes a server query; its FTPException or IOException is printed and
			// swallowed, so the callback still returns normally.
			System.out.println("\ufffd\ufffd\u02bc\ufffd\ufffd\u0421:" + ftpClient.getSize(remoteFilename));
		} catch (FTPException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void uploadCompleted(String connId, String remoteFilename) {
		System.out.println("\ufffd\ufffd\ufffd\ufffd\u02b1\ufffd\u48fa" + System.currentTimeMillis());
	}

}

/*
 * Prints a transfer's progress. setSzie stores the file size, init resets the counter, each count
 * adds a chunk and prints the percent done, and end prints the total.
 */
package org.apache.commons.test;

import org.apache.commons.sftp.jsch.ISftpProgressMonitors;

/**
 * JSch monitor that prints how much of a file has been transferred.
 */
public class FileProgressMonitor implements ISftpProgressMonitors {

	private long fileSize;
	private long transferred;

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	@Override
	public void setSzie(long size) {
		setFileSize(size);
	}

	@Override
	public void init(int op, String src, String dest, long max) {
		transferred = 0;
		// The size printed is the one from setSzie, not max.
		System.out.println((op == PUT ? "upload " : "download ") + src + " -> " + dest + ", " + fileSize + " bytes");
	}

	@Override
	public boolean count(long count) {
		transferred += count;
		if (fileSize > 0) {
			// Multiplies before dividing so integer division keeps the percent: 50 of 200 bytes
			// gives 5000 / 200 = 25. It is skipped when the size is 0, which avoids division by
			// zero.
			System.out.println(transferred * 100 / fileSize + "%");
		}
		// Returning true lets the transfer go on.
		return true;
	}

	@Override
	public void end() {
		System.out.println("transferred " + transferred + " bytes");
	}
}

package org.apache.commons.sftp.jsch;

import com.jcraft.jsch.SftpProgressMonitor;

/**
 * Adds a size setter to the JSch monitor so an implementation can be given the total file size.
 */
public  interface ISftpProgressMonitors extends SftpProgressMonitor  {
	/**
	 * Set the file size 
	 * @param size
	 */
	public void setSzie(long size);
}

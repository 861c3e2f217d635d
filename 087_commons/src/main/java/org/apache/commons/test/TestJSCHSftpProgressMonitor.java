/*
 * Implements JSch's SftpProgressMonitor with empty callbacks; count always returns true, so
 * transfers continue.
 */
package org.apache.commons.test;

import com.jcraft.jsch.SftpProgressMonitor;

public class TestJSCHSftpProgressMonitor  implements SftpProgressMonitor  { 
	
	public void init(int op, String src, String dest, long max) {

	}

	public boolean count(long count) {
		return true;
	}

	public void end() {

	}

		
}

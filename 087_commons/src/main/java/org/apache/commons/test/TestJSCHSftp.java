/*
 * Manual routines that exercise the SFTP implementation on port 22: rename, filtered directory
 * map, directory creation, resume download, folder upload and append upload. Each routine fills an
 * init map, then calls init, connectServer, one operation and close. The remote host comes from
 * the remote_host system property, defaulting to 127.0.0.1.
 */
package org.apache.commons.test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.FileAttribute;
import org.apache.commons.sftp.jsch.SFTPTransfer;

public class TestJSCHSftp {
	
	public static void main(String[] args)throws Exception {
		// Runs only the append upload; the other routines are selected by editing this call.
		sftpupload();
	}
	
	private static void movefile() throws Exception{
		SFTPTransfer sftp = new SFTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "22");
		mapInit.put("timeout","50000");
		sftp.init(mapInit);
		sftp.connectServer();
		// The target is a bare file name while the source is an absolute path; how the bare name
		// resolves depends on SFTPTransfer.renameTo.
		sftp.renameTo("/home/testuser/move_3.txt", "newmove_3.txt");
		sftp.close();
	}
	
	private static void directoryMap() throws Exception{
		SFTPTransfer sftp = new SFTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "22");
		mapInit.put("timeout","50000");
		sftp.init(mapInit);
		sftp.connectServer();
		Set<String> set = new HashSet<String>();
		set.add("/home/testuser/input/renamemove");
		set.add("/home/testuser/input/root_mrdata2012-2.txt");
		// No include pattern is given (null), and the set lists two full remote paths to exclude
		// from the listing of /home/testuser/input.
		Map<FileAttribute, String> map = sftp.directoryMap(new String[]{"/home/testuser/input"},null,set);
		for (FileAttribute fa : map.keySet()) {
			System.out.println(fa.getPath()+"======="+map.get(fa));
		}
		sftp.close();
	}
	
	private static void sftprename() throws Exception{
		SFTPTransfer sftp = new SFTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "22");
		mapInit.put("timeout","50000");
		sftp.init(mapInit);
		sftp.connectServer();
		sftp.renameTo("/home/testuser/mrtest2013-2-22build.jar", "/home/testuser/test/zookeeper-3.4.5.jar");
		sftp.close();
	}
	
	private static void sftpdownloadFolder() throws Exception{
		SFTPTransfer sftp = new SFTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "22");
		mapInit.put("timeout","50000");
		sftp.init(mapInit);
		sftp.connectServer();
		String filepath = "/home/testuser/newftp/newtest/part-00001.gz";
		try {
			// Only the parent folder is created: cutting at the last slash turns
			// /home/testuser/newftp/newtest/part-00001.gz into /home/testuser/newftp/newtest. Any
			// failure is printed, and close still runs.
			sftp.mkdir(filepath.substring(0,filepath.lastIndexOf("/")) , "0", "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		sftp.close();
	}
	
	private static void sftpdownload() throws Exception{
		SFTPTransfer sftp = new SFTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "22");
		mapInit.put("timeout","50000");
		// event_adapter supplies a JSch progress monitor at init time, while the progressmonitor
		// key below supplies a FileProgressMonitor for this one download.
		mapInit.put("event_adapter", new TestJSCHSftpProgressMonitor());
		sftp.init(mapInit);
		sftp.connectServer();
		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("remotefile", "/home/testuser/mrtest2013-2-22build.jar");
		mapParam.put("localfile", "D://uploadTest//sftp//downloadfile//mrtest2013-2-22build.jar");
		mapParam.put("progressmonitor", new FileProgressMonitor());
		// Per the interface contract, downloadResumeFile continues a partial local copy instead of
		// restarting it.
		sftp.downloadResumeFile(mapParam);
		sftp.close();
	}
	
	private static void sftpuploadFolder() throws Exception {
		SFTPTransfer sftp = new SFTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "22");
		mapInit.put("timeout","50000");
		sftp.init(mapInit);
		
		sftp.connectServer();
		List<String> lstSuccessLocalFile = new ArrayList<String>();
		String remoteFolder = "/home/testuser/sftpupload";
		String localFolder = "D:/uploadTest/sftp/testdata";
		// Files under localFolder go below remoteFolder, and lstSuccessLocalFile collects the
		// local paths that were uploaded, though this routine does not print it.
		sftp.uploadFolder(localFolder, remoteFolder, lstSuccessLocalFile);
		sftp.close();
	}
	
	private static void sftpupload() throws Exception{
			SFTPTransfer sftp = new SFTPTransfer();
			Map<String, Object> mapInit = new HashMap<String, Object>();
			mapInit.put("username", "testuser");
			mapInit.put("password", "<password>");
			mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
			mapInit.put("remote_post", "22");
			mapInit.put("timeout","50000");
			mapInit.put("event_adapter", new TestJSCHSftpProgressMonitor());
			// connect_max and connect_time, set to 3 and 500, are the connection retry keys named
			// in the init documentation.
			mapInit.put("connect_max", "3");
			mapInit.put("connect_time", "500");
			sftp.init(mapInit);
			sftp.connectServer();
			Map<String, Object> mapParam = new HashMap<String, Object>();
			mapParam.put("localfile", "E:/abc.xml");
			mapParam.put("remotefile", "/home/testuser/workdir/abc.xml");
			// Appends to abc.xml if it already exists remotely and creates it otherwise; per the
			// interface, the workdir folder must already exist.
			sftp.uploadAppendFile(mapParam);
			sftp.close();
	}
}

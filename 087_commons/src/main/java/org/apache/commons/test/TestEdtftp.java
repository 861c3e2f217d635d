/*
 * Manual FTP checks around FTPTransfer: each private method builds the same settings map of login,
 * host, port and timing values, calls init, then connectServer, runs one remote operation and
 * closes. main runs only delete. The maps store every number as a string and pass a
 * TestEdtftpProgressMonitor built from the transfer object's own client as the event adapter.
 * Connection failures are printed and ignored in some methods and thrown out of others.
 */
package org.apache.commons.test;

import com.enterprisedt.net.ftp.FTPException;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.FileAttribute;
import org.apache.commons.ftp.edtftpj.FTPTransfer;

public class TestEdtftp {

	/**
	 * @param args
	 */
	public static void main(String[] args) throws Exception {
		// Runs only the delete check; the other methods are reached only by changing this call.
		delete();
	}
	
	
	
	/**
	 * Deletes one remote file. Both checked exceptions from connect and delete are printed rather
	 * than thrown, and the finally block closes ftp whether or not the connection succeeded,
	 * printing any failure from close.
	 */
	private static void delete() throws InterruptedException{
		FTPTransfer ftp = new FTPTransfer();
		
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username","testuser");
		mapInit.put("password","<password>");
		// The host comes from the remote_host system property, defaulting to the loopback address;
		// the port key is spelled remote_post and given as the string 21.
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "50000000");
		// The progress monitor wraps the transfer client taken from ftp itself, so ftp has to
		// exist before this map is filled.
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp.getFileTransferClient()));
		// init reads the map, and connectServer is called only after it.
		ftp.init(mapInit);
		try {
			ftp.connectServer();
			
			ftp.delete("/home/testuser/workdir/abc.mkv","3", "0");
			
		} catch (IOException i) {
			i.printStackTrace();
		} catch (FTPException f) {
			f.printStackTrace();
		} finally {
			try {
				ftp.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Maps remote files to strings. A failed connect is only printed, so the directoryMap call
	 * below still runs.
	 */
	private static void directoryMap() throws FTPException,
			IOException, ParseException {
		FTPTransfer ftp = new FTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "50000000");
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp
				.getFileTransferClient()));
		ftp.init(mapInit);

		try {
			ftp.connectServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Set<String> set = new HashSet<String>();
		set.add("/home/testuser/input/renamemove");
		// The file name is compiled as a regular expression, so each dot in it matches any
		// character.
		Pattern p = Pattern.compile("root_mrdata2012-2.txt");
		
		// Passes one remote file path, the pattern and a set holding one remote directory; each
		// returned entry is printed as its path, a separator, then its mapped string.
		Map<FileAttribute, String> map = ftp.directoryMap(new String[]{"/home/testuser/input/root_mrdata2012-2.txt"},p,set);
		
		for (FileAttribute fa : map.keySet()) {
			System.out.println(fa.getPath()+"======="+map.get(fa));
		}
		ftp.close();

	}

	/**
	 * Downloads the remote uploadtest directory into a local folder on drive D, passing a fresh
	 * list to the call; a failed connect is only printed.
	 */
	private static void downloadFolder() throws FTPException,
			IOException {
		FTPTransfer ftp = new FTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "50000000");
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp
				.getFileTransferClient()));
		ftp.init(mapInit);

		try {
			ftp.connectServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<String> lstSuccessLocalFile = new ArrayList<String>();
		 String localFolder = "D:/uploadTest/downloadfolder";
		 String remotefile ="/home/testuser/uploadtest/";
		 ftp.downloadFolder(localFolder,remotefile, lstSuccessLocalFile);
		
		ftp.close();

	}

	/**
	 * Downloads one large remote image to a local path through downloadOverwriteFile; the two
	 * paths go in a second map under the keys localfile and remotefile.
	 */
	private static void downloadFile() throws FTPException, IOException {
		FTPTransfer ftp = new FTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "50000000");
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp
				.getFileTransferClient()));
		ftp.init(mapInit);

		try {
			ftp.connectServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, Object> mapParam = new HashMap<String, Object>();
		mapParam.put("localfile", "D:/uploadTest/download");
		mapParam.put("remotefile", "/home/testuser/uploadtest/hallp/test/ef/uploadTest/hadoop/linux/CentOS-6.4-i386-bin-DVD2.iso");
		
		ftp.downloadOverwriteFile(mapParam);
		ftp.close();

	}
	
	
	/**
	 * Unlike the methods above, connectServer is not wrapped here, so a connection failure
	 * propagates out of this method. After uploadFolder returns, each entry in the list is
	 * printed.
	 */
	private static void ftpuploadFolder() throws Exception {
		FTPTransfer ftp = new FTPTransfer();
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "50000000");
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp
				.getFileTransferClient()));
		ftp.init(mapInit);
		ftp.connectServer();
		List<String> lstSuccessLocalFile = new ArrayList<String>();
		String remotePath = "/home/testuser/uploadtest/hallp/test/ef";
		ftp.uploadFolder("D:/uploadTest", remotePath, lstSuccessLocalFile);
		for (String string : lstSuccessLocalFile) {
			System.out.println(string);
		}
		ftp.close();
	}
	
	

	
	/**
	 * Uploads one local XML file through uploadResumeFile. This map uses a notify interval ten
	 * times smaller than most others and adds the connect_max and connect_time keys.
	 */
	private static void ftpupload() throws Exception {
		FTPTransfer ftp = new FTPTransfer();
		Map<String,Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username", "testuser");
		mapInit.put("password", "<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "5000000");
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp.getFileTransferClient()));
		mapInit.put("connect_max", "3");
		mapInit.put("connect_time", "500");
		ftp.init(mapInit);
		ftp.connectServer();
		
		Map<String,Object> mapParam = new HashMap<String, Object>();
		mapParam.put("localfile", "E:/abc.xml");
		mapParam.put("remotefile", "/home/testuser/workdir/abc.xml");
		
		ftp.uploadResumeFile(mapParam);
		ftp.close();
	}

	/**
	 * Lists the remote uploadTest directory; a failed connect is only printed before the listing
	 * is tried.
	 */
	private static void ftpLstDirector() {
		FTPTransfer ftp = new FTPTransfer();
		Map<String,Object> mapInit = new HashMap<String, Object>();
		mapInit.put("username","testuser");
		mapInit.put("password","<password>");
		mapInit.put("remote_host", System.getProperty("remote_host", "127.0.0.1"));
		mapInit.put("remote_post", "21");
		mapInit.put("timeout", "1000");
		mapInit.put("advanced_buffersize", "1000");
		mapInit.put("advanced_notifyinterval", "5000000");
		mapInit.put("event_adapter", new TestEdtftpProgressMonitor(ftp.getFileTransferClient()));
		ftp.init(mapInit);
		try {
			ftp.connectServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// Lists a single path. The three checked exceptions are printed, and ftp is closed
			// afterwards.
			String [] strs = ftp.directoryList(new String[]{"/home/testuser/uploadTest"});
			for (String s : strs) {
				System.out.println(s);
			}
		} catch (FTPException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} finally {
			try {
				ftp.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

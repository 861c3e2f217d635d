/*
 * Wraps one JSch SFTP session and channel behind the IFileTransfer operations. init copies
 * settings from a key map into the public fields, and connectServer uses them to open a password
 * session, checked against the known-hosts file, with an sftp channel on it. Every later call
 * works through that shared channelSftp, so init then connectServer must come first. Uploads and
 * downloads hand local and remote paths to the channel's put/get with a transfer mode and an
 * optional progress monitor, and the folder and listing methods recurse over local or remote
 * directory entries. Connect, mkdir, delete and the stream getters retry after sleeping, while
 * moveFile logs in separately over SSH to run a shell move.
 */
package org.apache.commons.sftp.jsch;

import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.util.debug.Logger;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;
import com.jcraft.jsch.SftpProgressMonitor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import org.apache.commons.FileAttribute;
import org.apache.commons.IFileTransfer;
import org.apache.commons.ssh2.SSH2Server;
import org.apache.commons.test.FileProgressMonitor;
import org.apache.commons.util.StringUtil;

/**
 * sftp传输实现类
 */
public class SFTPTransfer implements IFileTransfer {

	/**
	 * Written to only when downloadFile's stat of the remote file fails.
	 */
	Logger LOG = Logger.getLogger(SFTPTransfer.class);

	/**
	 * Keys that init recognises in its parameter map; keys not listed here are ignored.
	 */
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String REMOTE_HOST = "remote_host";
	/**
	 * Despite its name, this key carries the port number, which init parses with Integer.parseInt.
	 */
	public static final String REMOTE_POST = "remote_post";
	public static final String TIMEOUT = "timeout";

	/**
	 * 高级参数，进度条监控的实现类
	 * 
	 */
	public static final String ADVANCED_EVENT_ADAPTER = "event_adapter";
	/**
	 * Number of extra connect attempts connectServer allows after failures, and the sleep in
	 * milliseconds before each retry.
	 */
	public static final String CONNECT_MAX = "connect_max";
	public static final String CONNECT_TIME = "connect_time";

	/**
	 * Parsed by init into ftpConnectMode and ftpTransferTypeIsBinnary.
	 */
	public static final String ADVANCED_CONNECTMODE = "advanced_connectmode";
	public static final String ADVANCED_TRANSTYPE = "advanced_transtype";

	/**
	 * Connection settings filled by init and read by connectServer and moveFile.
	 */
	public String userName;
	public String password;
	public String remoteHost;
	public int remotePost;
	/**
	 * Passed to session.setTimeout in milliseconds; the default is 30000.
	 */
	public int timeout = 30 * 1000;
	/**
	 * These stay 0 unless init sees their keys, so by default a single failed connect throws at
	 * once.
	 */
	public int connectMax;
	public int connectTime;

	/**
	 * Fallbacks handed to StringUtil.stringToInt when init parses connect_max and connect_time.
	 */
	public int connectMaxDef = 0;
	public int connectTimeDef = 5 * 1000;

	/**
	 * Reset to true at the start of each connect attempt and set to false when it fails.
	 */
	boolean connectSuccess = true;
	/**
	 * Counts failed connects over the object's whole life; connectServer increments it and nothing
	 * shown resets it, so the connectMax budget is shared by every connect, including those made
	 * by reconnect.
	 */
	private int connectTimeFalse = 0;

	/**
	 * Returns the live channel, which stays null until connectServer succeeds.
	 */
	public ChannelSftp getChannelSftp() {
		return channelSftp;
	}

	/**
	 * The session owns the channel; both are replaced on each connect and disconnected by close.
	 */
	private ChannelSftp channelSftp;
	private Session session;

	/**
	 * 进度条实现类
	 */
	public ISftpProgressMonitors eventAdapter;

	/** 高级参数：控制通道字节编码方式，默认是GBK **/
	public String advancedControlEncoding = "GBK";

	/** 高级参数：行转换－二进制文件 **/
	public boolean ftpTransferTypeIsBinnary = false;

	/**
	 * Stored from advanced_connectmode; the default is "post".
	 */
	public String ftpConnectMode = "post";// 高级参数：控制模式 port放大端口传输，pasv被动

	/**
	 * Walks every key in the map and dispatches on it, using String.valueOf on each value. Port
	 * and timeout go through Integer.parseInt, so a non-numeric value throws
	 * NumberFormatException, while connect_max and connect_time use their defaults. For example,
	 * {"remote_post": "22"} sets remotePost to 22.
	 */
	@Override
	public void init(Map<String, Object> param) {
		Iterator<String> iPar = param.keySet().iterator();
		while (iPar.hasNext()) {
			String p = iPar.next();
			if (USERNAME.equals(p)) {
				userName = String.valueOf(param.get(p));
			} else if (PASSWORD.equals(p)) {
				password = String.valueOf(param.get(p));
			} else if (REMOTE_HOST.equals(p)) {
				remoteHost = String.valueOf(param.get(p));
			} else if (REMOTE_POST.equals(p)) {
				remotePost = Integer.parseInt(String.valueOf(param.get(p)));
			} else if (TIMEOUT.equals(p)) {
				timeout = Integer.parseInt(String.valueOf(param.get(p)));
			} else if (ADVANCED_EVENT_ADAPTER.equals(p)) {
				boolean z = param.get(p) instanceof SftpProgressMonitor ? true : false;
				// Only an ISftpProgressMonitors is kept; any other value leaves eventAdapter
				// unchanged.
				if (param.get(p) instanceof ISftpProgressMonitors) {
					eventAdapter = (ISftpProgressMonitors) param.get(p);
				}
			} else if (CONNECT_MAX.equals(p)) {
				connectMax = StringUtil.stringToInt(String.valueOf(param.get(p)), connectMaxDef);
			} else if (CONNECT_TIME.equals(p)) {
				connectTime = StringUtil.stringToInt(String.valueOf(param.get(p)), connectTimeDef);
			} else if (ADVANCED_CONNECTMODE.equals(p)) {
				ftpConnectMode = String.valueOf(param.get(p));
			} else if (ADVANCED_TRANSTYPE.equals(p)) {
				ftpTransferTypeIsBinnary = Boolean.valueOf(String.valueOf(param.get(p)));
			}
		}
	}

	/**
	 * Connects with no extra session configuration.
	 */
	@Override
	public void connectServer() throws IOException {
		this.connectServer(null);
	}

	/**
	 * Builds a fresh JSch session on every call, so a retry never reuses a half-open session.
	 */
	@Override
	public void connectServer(Map<String, String> pars) throws IOException {
		try {

			connectSuccess = true;
			JSch jsch = new JSch();
			// With StrictHostKeyChecking set to yes below, a host whose key is not already in this
			// known-hosts file fails to connect.
			jsch.setKnownHosts("~/.ssh/known_hosts");
			session = jsch.getSession(userName, remoteHost, remotePost);
			session.setPassword(password);
			Properties config = new Properties();
			config.put("StrictHostKeyChecking", "yes");
			config.put("PreferredAuthentications", "password");
			config.put("userauth.gssapi-with-mic", "no");
			// The caller's entries are added after the defaults, so they can override any of the
			// three settings above.
			if (pars != null && !pars.isEmpty()) {
				config.putAll(pars);
			}
			session.setConfig(config);
			session.setTimeout(timeout);// 设置连接的超时时间
			session.connect();
			// The sftp channel can only be opened once the session has connected.
			channelSftp = (ChannelSftp) session.openChannel("sftp");
			channelSftp.connect();

		} catch (Exception e) {
			connectSuccess = false;
			connectTimeFalse += 1;

			System.out.println("connect to  sftp：" + this.remoteHost + ":" + remotePost + ",userName:" + userName + ",timeout:" + timeout + "ms failed");

			// connectSuccess has just been set to false, so the throw depends only on the failure
			// count. For example, with connectMax 2 the first and second failures retry and the
			// third throws, giving three attempts in all.
			if (connectSuccess || connectTimeFalse > connectMax) {
				throw new IOException(" error:" + e.getMessage(), e);
			} else {
				System.out.println("sftp:try to connect sftp：" + connectTimeFalse + " times,address:" + remoteHost + ":" + remotePost + ",userName:" + userName + ",sleep:" + connectTime + "ms");
				try {
					// Sleeps connectTime milliseconds before retrying; an interrupt is swallowed
					// and the retry still happens.
					Thread.sleep(connectTime);
				} catch (InterruptedException e1) {

				}
				// Drops the failed session before the recursive attempt replaces it.
				if (session != null) {
					session.disconnect();
				}
				// Retries by recursion; the depth is bounded by connectMax through
				// connectTimeFalse.
				this.connectServer(pars);
				return;
			}
		}
	}

	/**
	 * 此方法静态方法用于生成SFTP对象并登陆，使用时请使用try/catch
	 * 
	 * @throws Exception
	 */
	public static void getNewSFTP(IFileTransfer ftp, String ip, String port, String username, String password) throws Exception {
		// The port is passed as a String; init turns it into remotePost.
		Map<String, Object> mapInit = new HashMap<String, Object>();
		mapInit.put(SFTPTransfer.USERNAME, username);
		mapInit.put(SFTPTransfer.PASSWORD, password);
		mapInit.put(SFTPTransfer.REMOTE_HOST, ip);
		mapInit.put(SFTPTransfer.REMOTE_POST, port);

		ftp.init(mapInit);

		try {
			ftp.connectServer();
			return;
		} catch (Exception e) {
			// The rethrown exception carries only the user@host:port text, and the original cause
			// is printed instead of being attached.
			e.printStackTrace();
			throw new Exception(username + "@" + ip + ":" + port);
		}
	}

	/**
	 * Disconnects the channel before its session; the null checks let this run before any connect.
	 */
	@Override
	public void close() {
		if (channelSftp != null) {
			channelSftp.disconnect();
		}
		if (this.session != null) {
			this.session.disconnect();
		}
	}

	/**
	 * Sleeps, tears the connection down and connects again, which can itself retry inside
	 * connectServer. Returns false on interrupt (after restoring the thread's interrupt flag) or
	 * on a connect IOException; otherwise it reports whether the channel is up.
	 */
	private boolean reconnect(int sleepTime) {
		try {
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return false;
		}
		close();
		try {
			connectServer();
		} catch (IOException e) {
			return false;
		}
		return channelSftp.isConnected();
	}

	/**
	 * Uses lstat, which does not follow links, so a symlink to a directory reports as a file.
	 */
	@Override
	public boolean isFile(String path) throws Exception {
		SftpATTRS status = channelSftp.lstat(path);
		return !status.isDir();
	}

	/**
	 * Creates every missing ancestor of remoteFolder, shallowest first. For "/a/b/c" the split
	 * gives ["", "a", "b", "c"], and the outer loop builds "/a/b/c", then "/a/b", then "/a",
	 * stopping at the first one that exist reports present. The missing ones are then made in
	 * reverse order. A path without a leading slash is rooted at "/".
	 */
	@Override
	public void mkdir(String remoteFolder, String connectMax, String connectTime) throws Exception {
		boolean rs = channelSftp.isConnected();
		int m = 0;
		int connectMaxLen = StringUtil.stringToInt(connectMax, 0);
		int connectTimeLen = StringUtil.stringToInt(connectTime, 0);
		if (rs) {
			String[] path = remoteFolder.split("/");
			String temp = "/";
			List<String> lstMkdir = new ArrayList<String>();
			// Stops at i > 1, so the bare first segment is never tested or created on its own.
			for (int i = path.length; i > 1; i--) {
				for (int j = 0; j < i; j++) {
					temp = ("/".equals(temp)) ? temp + path[j] : temp + "/" + path[j];
				}
				if (exist(temp)) {
					break;
				}
				lstMkdir.add(temp);
				// Clears temp so the next pass starts from "" and rebuilds a shorter prefix; the
				// "/" + path[0] step then restores the leading slash.
				temp = "";
			}
			for (int i = lstMkdir.size() - 1; i >= 0; i--) {
				channelSftp.mkdir(lstMkdir.get(i));
			}
		} else {
			// When the channel is down, tries up to connectMaxLen reconnects, sleeping
			// connectTimeLen ms before each, and once connected builds the same directories and
			// leaves the loop. With connectMax "0", as moveFile passes, nothing is attempted and
			// no error is raised.
			while (!rs && m < connectMaxLen) {
				System.out.println("sftp:try to connect sftp: " + (++m) + " times,filePah:" + remoteFolder + ",sleep:" + connectTimeLen + "ms");
				// Short-circuits, so reconnect runs only while the channel is still down.
				rs = channelSftp.isConnected() || reconnect(connectTimeLen);
				if (!rs) {
					continue;
				}
				String[] path = remoteFolder.split("/");
				String temp = "/";
				List<String> lstMkdir = new ArrayList<String>();
				for (int i = path.length; i > 1; i--) {
					for (int j = 0; j < i; j++) {
						temp = ("/".equals(temp)) ? temp + path[j] : temp + "/" + path[j];
					}
					if (exist(temp)) {
						break;
					}
					lstMkdir.add(temp);
					temp = "";
				}
				for (int i = lstMkdir.size() - 1; i >= 0; i--) {
					channelSftp.mkdir(lstMkdir.get(i));
				}
			}
		}
	}

	/**
	 * Map-based upload that appends to the remote file.
	 */
	@Override
	public boolean uploadAppendFile(Map<String, Object> param) {
		return uploadFile(param, ChannelSftp.APPEND);
	}

	/**
	 * Map-based upload that resumes a partial remote file.
	 */
	@Override
	public boolean uploadResumeFile(Map<String, Object> param) {
		return uploadFile(param, ChannelSftp.RESUME);
	}

	/**
	 * Tries once; on failure, retries up to connectMax times, sleeping connectTime ms before each
	 * try. An exception thrown by a retry escapes directly, and when no retry succeeds the caller
	 * gets a plain Exception with no cause attached.
	 */
	@Override
	public InputStream getInputStream(String path, String connectMax, String connectTime) throws Exception {
		InputStream is = null;
		int i = 0;
		try {
			is = channelSftp.get(path);
			return is;
		} catch (Exception e) {
			while (is == null) {
				if (i < StringUtil.stringToInt(connectMax, 0)) {
					System.out.println("sftp:try to get InputStream ：" + ((i++) + 1) + " times,path:" + path + ",sleep:" + StringUtil.stringToInt(connectTime, 0) + "ms");
					Thread.sleep(StringUtil.stringToInt(connectTime, 0));
					is = channelSftp.get(path);
					continue;
				}
				break;
			}
			if (is == null) {
				throw new Exception("sftp: get inputstream error; path:" + path);
			}
			return is;
		}
	}

	/**
	 * Same retry scheme as getInputStream, but opens a write stream on the remote path.
	 */
	@Override
	public OutputStream getOutputStream(String path, String connectMax, String connectTime) throws Exception {
		OutputStream os = null;
		int i = 0;
		try {
			os = channelSftp.put(path);
			return os;
		} catch (Exception e) {
			while (os == null) {
				if (i < StringUtil.stringToInt(connectMax, 0)) {
					System.out.println("sftp:try to get OutputStream：" + (++i) + " times,path:" + path + ",sleep:" + StringUtil.stringToInt(connectTime, 0) + "ms");
					Thread.sleep(StringUtil.stringToInt(connectTime, 0));
					os = channelSftp.put(path);
					continue;
				}
				break;
			}
			if (os == null) {
				throw new Exception("sftp:get OutputStream error; path:" + path);
			}
			return os;
		}
	}

	/**
	 * Uploads with no monitor in OVERWRITE mode.
	 */
	@Override
	public boolean uploadFile(String localFile, String remoteFile) {
		return uploadFile(localFile, remoteFile, (SftpProgressMonitor) null, ChannelSftp.OVERWRITE);
	}

	@Override
	public boolean uploadFile(String localFile, String remoteFile, int mode) {
		return uploadFile(localFile, remoteFile, (SftpProgressMonitor) null, mode);
	}

	/**
	 * Reads the "localfile", "remotefile" and "progressmonitor" keys. It returns false when either
	 * path is missing or not a String, and ignores a monitor that is not an ISftpProgressMonitors.
	 */
	@Override
	public boolean uploadFile(Map<String, Object> param, int mode) {
		Object objLocalFile = param.get("localfile");
		Object objRemoteFile = param.get("remotefile");
		Object objProgressMonitor = param.get("progressmonitor");
		if ((objLocalFile == null) || (objRemoteFile == null)) {
			return false;
		}
		if ((!(objLocalFile instanceof String)) || (!(objRemoteFile instanceof String))) {
			return false;
		}
		String localFile = (String) objLocalFile;
		String remoteFile = (String) objRemoteFile;
		ISftpProgressMonitors sftpProgressMonitor = null;
		if ((objProgressMonitor instanceof ISftpProgressMonitors)) {
			sftpProgressMonitor = (ISftpProgressMonitors) objProgressMonitor;
		}
		return uploadFile(localFile, remoteFile, sftpProgressMonitor, mode);
	}

	/**
	 * Shared upload path. It returns false when an argument is null, when the local path is
	 * missing or not a regular file, or when the stream open or the SFTP put fails. Any other
	 * runtime exception propagates.
	 */
	private boolean uploadFile(String localFile, String remoteFile, SftpProgressMonitor objProgressMonitor, int mode) {
		if ((localFile == null) || (remoteFile == null)) {
			return false;
		}
		File file = new File(localFile);
		// 文件是否存在、是否是文件
		if ((!file.exists()) || (!file.isFile())) {
			return false;
		}
		ISftpProgressMonitors sftpProgressMonitor = null;
		if ((objProgressMonitor != null) && ((objProgressMonitor instanceof ISftpProgressMonitors))) {
			sftpProgressMonitor = (ISftpProgressMonitors) objProgressMonitor;
			// Gives the monitor the total byte count before the transfer so it can work out
			// progress.
			sftpProgressMonitor.setSzie(file.length());
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(localFile);
			if (sftpProgressMonitor == null) {
				channelSftp.put(in, remoteFile, mode);
				return true;
			}
			channelSftp.put(in, remoteFile, sftpProgressMonitor, mode);
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (SftpException e) {
			e.printStackTrace();
		} finally {
			// Closes the local stream on success and failure alike; a close error is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return false;
	}

	@Override
	public void uploadFolder(String localFolder, String remoteFolder, List<String> lstSuccessLocalFile) {
		// Uploads the folder in OVERWRITE mode.
		uploadFolder(localFolder, remoteFolder, lstSuccessLocalFile, ChannelSftp.OVERWRITE);
	}

	/**
	 * Mirrors a local tree onto the server. Blank arguments and a missing local path return
	 * silently. Successfully uploaded local paths are appended to lstSuccessLocalFile when it is
	 * non-null.
	 */
	@Override
	public void uploadFolder(String localFolder, String remoteFolder, List<String> lstSuccessLocalFile, int mode) {
		if ((localFolder == null) || (localFolder.trim().length() <= 0)) {
			return;
		}
		if ((remoteFolder == null) || (remoteFolder.trim().length() <= 0)) {
			return;
		}

		File localFolderTmp = new File(localFolder);
		if (!localFolderTmp.exists()) {
			return;
		}
		// A plain file is uploaded with remoteFolder used as the target file path.
		if (localFolderTmp.isFile()) {
			if (uploadFile(localFolder, remoteFolder, eventAdapter, mode)) {
				if (lstSuccessLocalFile != null) {
					lstSuccessLocalFile.add(localFolder);
				}
			}
			return;
		}

		boolean isExist = false;
		try {
			// cd serves as the existence test, and it also moves the channel's working directory.
			channelSftp.cd(remoteFolder);
			isExist = true;
		} catch (SftpException e) {

		}
		if (!isExist) {
			try {
				// Creates only this one level, so its parent must already exist; a failure is
				// printed and the uploads below are still attempted.
				channelSftp.mkdir(remoteFolder);
			} catch (SftpException e) {
				e.printStackTrace();
			}
		}

		String[] lst = localFolderTmp.list();
		for (int i = 0; i < lst.length; i++) {
			File tmp = new File(localFolder + "/" + lst[i]);
			if (tmp.isFile()) {
				// Every file in the tree reports to the eventAdapter set through init.
				if (uploadFile(tmp.getPath(), remoteFolder + "/" + tmp.getName(), eventAdapter, mode)) {
					if (lstSuccessLocalFile != null) {
						lstSuccessLocalFile.add(tmp.getPath());
					}
				}
			} else if (tmp.isDirectory()) {
				// Recurses into subdirectories, joining paths with "/" on both sides.
				uploadFolder(localFolder + "/" + tmp.getName(), remoteFolder + "/" + tmp.getName(), lstSuccessLocalFile, mode);
			}
		}
	}

	/**
	 * Map-based download that overwrites the local file.
	 */
	@Override
	public boolean downloadOverwriteFile(Map<String, Object> param) {
		return downloadFile(param, ChannelSftp.OVERWRITE);
	}

	/**
	 * Map-based download that resumes a partial local file.
	 */
	@Override
	public boolean downloadResumeFile(Map<String, Object> param) {
		return downloadFile(param, ChannelSftp.RESUME);
	}

	/**
	 * Reads the same keys as the map-based upload and stats the remote file for its size; stat
	 * follows links. It returns false for bad keys or a remote path that cannot be stat'ed.
	 */
	public boolean downloadFile(Map<String, Object> param, int mode) {
		Object objLocalFile = param.get("localfile");
		Object objRemoteFile = param.get("remotefile");
		Object objProgressMonitor = param.get("progressmonitor");
		if ((objLocalFile == null) || (objRemoteFile == null)) {
			return false;
		}
		if ((!(objLocalFile instanceof String)) || (!(objRemoteFile instanceof String))) {
			return false;
		}
		String localFile = (String) objLocalFile;
		String remoteFile = (String) objRemoteFile;
		boolean isExist = false;
		long fileSize = 0L;
		try {
			SftpATTRS attr = channelSftp.stat(remoteFile);
			fileSize = attr.getSize();
			isExist = true;
		} catch (SftpException e1) {
			LOG.error(e1.getMessage());
			isExist = false;
		}
		if (!isExist) {
			return false;
		}
		return downloadFile(mode, objProgressMonitor, localFile, remoteFile, fileSize);
	}

	/**
	 * Only a FileProgressMonitor is attached here; any other object, including an
	 * ISftpProgressMonitors, downloads with no monitor. The given size is passed to the monitor
	 * first. Returns false when the SFTP get fails.
	 */
	public boolean downloadFile(int mode, Object objProgressMonitor, String localFile, String remoteFile, long fileSize) {
		FileProgressMonitor sftpProgressMonitor = null;
		if ((objProgressMonitor != null) && ((objProgressMonitor instanceof FileProgressMonitor))) {
			sftpProgressMonitor = (FileProgressMonitor) objProgressMonitor;
			sftpProgressMonitor.setFileSize(fileSize);
		}
		try {
			if (sftpProgressMonitor == null) {
				channelSftp.get(remoteFile, localFile, (SftpProgressMonitor) null, mode);
			} else {
				channelSftp.get(remoteFile, localFile, sftpProgressMonitor, mode);
			}
			return true;
		} catch (SftpException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Downloads the tree without collecting failed paths.
	 */
	@Override
	public void downloadFolder(String localFolder, String remoteFolder, List<String> lstSuccessLocalFile) {
		downloadFolder(localFolder, remoteFolder, lstSuccessLocalFile, null);
	}

	/**
	 * Mirrors a remote tree locally, creating local directories with mkdirs. A remote folder that
	 * cd cannot enter returns silently. Every file is fetched in RESUME mode, and its local path
	 * is added to the success or failure list when that list is non-null.
	 */
	@Override
	public void downloadFolder(String localFolder, String remoteFolder, List<String> lstSuccessLocalFile, List<String> failedFile) {
		if ((localFolder == null) || (localFolder.trim().length() <= 0)) {
			return;
		}
		if ((remoteFolder == null) || (remoteFolder.trim().length() <= 0)) {
			return;
		}
		File localFolderTmp = new File(localFolder);
		if (!localFolderTmp.exists()) {
			localFolderTmp.mkdirs();
		}

		boolean isExist = false;
		try {
			channelSftp.cd(remoteFolder);
			isExist = true;
		} catch (SftpException e) {
		}
		if (!isExist) {
			return;
		}
		try {
			@SuppressWarnings("unchecked")
			Vector<ChannelSftp.LsEntry> vector = channelSftp.ls(remoteFolder);
			for (ChannelSftp.LsEntry lsEntry : vector) {
				// Skips the "." and ".." entries that ls returns for a directory, since they would
				// recurse forever.
				if (("..".equals(lsEntry.getFilename())) || (".".equals(lsEntry.getFilename()))) {
					continue;
				}
				// Directories recurse, symlinks are skipped, and everything else is downloaded.
				if (lsEntry.getAttrs().isDir()) {
					downloadFolder(localFolder + "/" + lsEntry.getFilename(), remoteFolder + "/" + lsEntry.getFilename(), lstSuccessLocalFile, failedFile);
				} else if (!lsEntry.getAttrs().isLink()) {
					if (downloadFile(ChannelSftp.RESUME, null, localFolder + "/" + lsEntry.getFilename(), remoteFolder + "/" + lsEntry.getFilename(),
							lsEntry.getAttrs().getSize())) {
						if (lstSuccessLocalFile != null) {
							lstSuccessLocalFile.add(localFolder + "/" + lsEntry.getFilename());
						}
					} else if (failedFile != null) {
						failedFile.add(localFolder + "/" + lsEntry.getFilename());
					}
				}
			}
			// Moves the working directory back up after the listing: "/data/in" goes to "/data",
			// "/data" leaves an empty parent and goes to "/", and a name with no slash goes to
			// "..".
			int slash = remoteFolder.lastIndexOf("/");
			String parentPath = slash < 0 ? ".." : remoteFolder.substring(0, slash);
			if ((parentPath == null) || (parentPath.trim().length() <= 0)) {
				channelSftp.cd("/");
				return;
			}
			channelSftp.cd(parentPath);
		} catch (SftpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists files recursively without adding directory entries.
	 */
	@Override
	public String[] directoryList(String[] path) throws SftpException {
		return directoryList(path, true, false);
	}

	/**
	 * Collects paths as root + "/" + name for each root in path; a root that ls cannot read is
	 * skipped silently. Directories are added only when includeDir is set and are descended only
	 * when includeSubDir is set. For example, "/in" holding a.txt and sub/b.txt gives
	 * ["/in/a.txt", "/in/sub/b.txt"] with the defaults.
	 */
	@Override
	public String[] directoryList(String[] path, boolean includeSubDir, boolean includeDir) throws SftpException {
		List<String> lstSFTPFile = new ArrayList<String>();
		Vector<?> lsPath = null;
		for (int i = 0; i < path.length; i++) {
			System.out.println("SFTP directoryList " + path[i].toString());
			try {
				lsPath = channelSftp.ls(path[i]);
			} catch (Exception e) {
				continue;
			}
			// Entries that are not LsEntry objects are ignored.
			for (Object object : lsPath) {
				if (object instanceof ChannelSftp.LsEntry) {
					ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
					SftpATTRS stat = ((ChannelSftp.LsEntry) object).getAttrs();
					if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename())) {
					} else {
						if (stat.isDir()) {
							if (includeDir) {
								lstSFTPFile.add(path[i] + "/" + lsEntry.getFilename());
							}
							if (includeSubDir) {
								directoryList(path[i] + "/" + lsEntry.getFilename(), lstSFTPFile, includeSubDir, includeDir);
							}
						} else {
							lstSFTPFile.add(path[i] + "/" + lsEntry.getFilename());
						}
					}
				}
			}
		}
		return lstSFTPFile.toArray(new String[0]);
	}

	/**
	 * Recursive helper that appends to the caller's list; a subdirectory that cannot be listed is
	 * skipped without error.
	 */
	private void directoryList(String path, List<String> lstSFTPFile, boolean includeSubDir, boolean includeDir) throws SftpException {
		System.out.println("SFTP directoryList " + path.toString());
		Vector<?> lsPath = null;
		try {
			lsPath = channelSftp.ls(path);
		} catch (Exception e) {
			return;
		}
		for (Object object : lsPath) {
			if (object instanceof ChannelSftp.LsEntry) {
				ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
				SftpATTRS stat = lsEntry.getAttrs();
				if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename())) {
				} else {
					if (stat.isDir()) {
						if (includeDir) {
							lstSFTPFile.add(path + "/" + lsEntry.getFilename());
						}
						if (includeSubDir) {
							directoryList(path + "/" + lsEntry.getFilename(), lstSFTPFile, includeSubDir, includeDir);
						}
					} else {
						lstSFTPFile.add(path + "/" + lsEntry.getFilename());
					}
				}
			}
		}
	}

	/**
	 * Removes a single remote file. The ls must return exactly one entry, and it must not be a
	 * directory or a dot entry. Listing a directory gives several entries (at least "." and ".."),
	 * so directories are left alone. A missing file returns quietly, and any other failure is
	 * wrapped in an IOException.
	 */
	@Override
	public void delete(String filePath, String connectMax, String connectTime) throws FTPException, IOException {
		boolean rs = channelSftp.isConnected();
		int i = 0;
		int connectMaxLen = StringUtil.stringToInt(connectMax, 0);
		int connectTimeLen = StringUtil.stringToInt(connectTime, 0);

		if (rs) {
			try {
				Vector<?> lsPath = channelSftp.ls(filePath);
				if (lsPath.size() == 1) {
					Object object = lsPath.get(0);
					if (object instanceof ChannelSftp.LsEntry) {
						ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
						SftpATTRS stat = ((ChannelSftp.LsEntry) object).getAttrs();
						if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename()) || stat.isDir()) {
							return;
						} else if (!stat.isDir()) {
							channelSftp.rm(filePath);
							return;
						}
					}
				} else {
					return;
				}
			} catch (Exception e) {
				if (e instanceof SftpException && ((SftpException) e).id == ChannelSftp.SSH_FX_NO_SUCH_FILE) {
					return;
				}
				throw new IOException("sftp: delete error; path:" + filePath, e);
			}
		} else {
			// When the channel is down, reconnects up to connectMaxLen times and then runs the
			// same checks. After a successful reconnect rs is true, so the continue statements end
			// the loop.
			while (!rs && i < connectMaxLen) {
				System.out.println("sftp:try to connect sftp: " + (++i) + " times,filePah:" + filePath + ",sleep:" + connectTimeLen + "s");
				rs = channelSftp.isConnected() || reconnect(connectTimeLen);
				if (!rs) {
					continue;
				}
				try {
					Vector<?> lsPath = channelSftp.ls(filePath);
					if (lsPath.size() == 1) {
						Object object = lsPath.get(0);
						if (object instanceof ChannelSftp.LsEntry) {
							ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
							SftpATTRS stat = ((ChannelSftp.LsEntry) object).getAttrs();
							if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename()) || stat.isDir()) {
								continue;
							} else if (!stat.isDir()) {
								channelSftp.rm(filePath);
								continue;
							}
						}
					} else {
						return;
					}
				} catch (Exception e) {
					if (e instanceof SftpException && ((SftpException) e).id == ChannelSftp.SSH_FX_NO_SUCH_FILE) {
						return;
					}
					throw new IOException("sftp: delete error; path:" + filePath, e);
				}
			}
		}
		return;
	}

	/**
	 * Maps each file found under the roots to the root it came from, recursing into directories
	 * with no pattern or exclusions. When a root is a directory, each file is keyed by root/name.
	 * When the root is itself a file, its single ls entry is keyed by the root path.
	 */
	@Override
	public Map<FileAttribute, String> directoryMap(String[] srcPath) throws SftpException {
		Map<FileAttribute, String> tempMap = new HashMap<FileAttribute, String>();

		Vector<?> lsPath = null;
		for (int i = 0; i < srcPath.length; i++) {
			try {
				lsPath = channelSftp.ls(srcPath[i]);
			} catch (Exception e) {
				continue;
			}
			for (Object object : lsPath) {
				if (object instanceof ChannelSftp.LsEntry) {
					ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
					SftpATTRS stat = ((ChannelSftp.LsEntry) object).getAttrs();
					if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename())) {
					} else {
						if (stat.isDir()) {
							String fileName = null;
							// Avoids a doubled slash when the root already ends with "/".
							if (srcPath[i].endsWith("/")) {
								fileName = srcPath[i] + lsEntry.getFilename();
							} else {
								fileName = srcPath[i] + "/" + lsEntry.getFilename();
							}
							directoryMap(fileName, tempMap, srcPath[i], null, null);
						} else {
							// Makes one lstat call per entry to tell a directory root from a file
							// root.
							if (channelSftp.lstat(srcPath[i]).isDir()) {
								String fileName = null;
								if (srcPath[i].endsWith("/")) {
									fileName = srcPath[i] + lsEntry.getFilename();
								} else {
									fileName = srcPath[i] + "/" + lsEntry.getFilename();
								}
								FileAttribute fa = getFileAttr(fileName);
								tempMap.put(fa, srcPath[i]);
							} else {
								FileAttribute fa = getFileAttr(srcPath[i]);
								tempMap.put(fa, srcPath[i]);
							}
						}
					}
				}
			}
		}
		return tempMap;
	}

	/**
	 * Returns true when there is no exclusion set or the path is the root itself; otherwise it
	 * returns true only when the path is not in lstRootPath. This keeps other registered roots
	 * from being descended into or collected twice.
	 */
	private static boolean notContains(Set<String> lstRootPath, String path, boolean isSelf) {
		if (lstRootPath == null) {
			return true;
		}
		if (isSelf) {
			return true;
		}
		return !(lstRootPath.contains(path));
	}

	/**
	 * Works like the one-argument directoryMap, but keeps only files whose name matches pattern
	 * and skips paths listed in lstRootPath. The pattern is tested against the entry's bare name,
	 * not its full path.
	 */
	@Override
	public Map<FileAttribute, String> directoryMap(String[] srcPath, Pattern pattern, Set<String> lstRootPath) throws SftpException {
		Map<FileAttribute, String> tempMap = new HashMap<FileAttribute, String>();
		Vector<?> lsPath = null;
		for (int i = 0; i < srcPath.length; i++) {
			System.out.println("SFTP directoryList " + srcPath[i].toString());
			try {
				lsPath = channelSftp.ls(srcPath[i]);
			} catch (Exception e) {
				continue;
			}
			for (Object object : lsPath) {
				if (object instanceof ChannelSftp.LsEntry) {
					ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
					SftpATTRS stat = ((ChannelSftp.LsEntry) object).getAttrs();
					if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename())) {
					} else {
						String fileName = null;
						boolean isSelf = false;
						// ls on a file returns one entry named after that file. For example, the
						// root "/in/a.txt" yields the entry "a.txt", so the root itself becomes
						// fileName and is exempt from the exclusion set.
						if (srcPath[i].endsWith("/" + lsEntry.getFilename())) {
							fileName = srcPath[i];
							isSelf = true;
						} else if (srcPath[i].endsWith("/")) {
							fileName = srcPath[i] + lsEntry.getFilename();
						} else {
							fileName = srcPath[i] + "/" + lsEntry.getFilename();
						}
						// Descends only into directories that are not excluded. Excluded
						// directories fall to the else branch, where the same notContains check
						// keeps them out.
						if (stat.isDir() && notContains(lstRootPath, fileName, isSelf)) {
							directoryMap(fileName, tempMap, srcPath[i], pattern, lstRootPath);
						} else {
							if (channelSftp.lstat(srcPath[i]).isDir()) {
								if (StringUtil.matcher(lsEntry.getFilename(), pattern) && notContains(lstRootPath, fileName, isSelf)) {
									FileAttribute fa = getFileAttr(fileName);
									tempMap.put(fa, srcPath[i]);
								}
							} else {
								if (StringUtil.matcher(StringUtil.getFileName(srcPath[i]), pattern) && notContains(lstRootPath, srcPath[i], isSelf)) {
									FileAttribute fa = getFileAttr(srcPath[i]);
									tempMap.put(fa, srcPath[i]);
								}
							}
						}
					}
				}
			}
		}
		return tempMap;
	}

	/**
	 * Recursive helper that maps each matching, non-excluded file to the original root srcPath.
	 * Paths are always joined with "/", and a subdirectory that cannot be listed is skipped.
	 */
	private void directoryMap(String path, Map<FileAttribute, String> tempMap, String srcPath, Pattern pattern, Set<String> lstRootPath) throws SftpException {
		System.out.println("SFTP directoryMap " + path.toString());
		Vector<?> lsPath = null;
		try {
			lsPath = channelSftp.ls(path);
		} catch (Exception e) {
			return;
		}
		for (Object object : lsPath) {
			if (object instanceof ChannelSftp.LsEntry) {
				ChannelSftp.LsEntry lsEntry = (ChannelSftp.LsEntry) object;
				SftpATTRS stat = lsEntry.getAttrs();
				if (".".equals(lsEntry.getFilename()) || "..".equals(lsEntry.getFilename())) {
				} else {
					String fpath = path + "/" + lsEntry.getFilename();
					if (stat.isDir() && notContains(lstRootPath, fpath, false)) {
						directoryMap(fpath, tempMap, srcPath, pattern, lstRootPath);
					} else {
						if (StringUtil.matcher(lsEntry.getFilename(), pattern) && notContains(lstRootPath, fpath, false)) {
							FileAttribute fa = getFileAttr(fpath);
							// getFileAttr returns null when the path no longer exists, so such
							// entries are dropped.
							if (fa != null) {
								tempMap.put(fa, srcPath);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null when exist reports the path absent. If lstat then fails, the result has only
	 * its path set. Modification time is turned from seconds into milliseconds, so 1000 s becomes
	 * 1000000 ms.
	 */
	public FileAttribute getFileAttr(String file) {
		FileAttribute fa = null;
		if (exist(file)) {
			try {
				fa = new FileAttribute();
				fa.setPath(file);
				SftpATTRS status = channelSftp.lstat(file);
				fa.setLastModifyTime(status.getMTime() * 1000L);
				fa.setSize(status.getSize());
			} catch (SftpException e) {
				e.printStackTrace();
			}
		}
		return fa;
	}

	/**
	 * True whenever ls returns a listing, for files and directories alike; any SftpException gives
	 * false.
	 */
	@Override
	public boolean exist(String path) {
		Vector<?> lsPath;
		try {
			lsPath = channelSftp.ls(path);
		} catch (SftpException e) {
			return false;
		}
		if (lsPath != null && lsPath.size() >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the modification time in milliseconds, or 0 when the path is absent or lstat fails.
	 */
	@Override
	public long getModificationTime(String inputPath) {
		if (exist(inputPath)) {
			try {
				SftpATTRS status = channelSftp.lstat(inputPath);
				return (status.getMTime() * 1000L);
			} catch (SftpException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Returns the lstat size, which for a symlink is the link's own size. It returns 0 when the
	 * path is absent or lstat fails, which cannot be told apart from an empty file.
	 */
	@Override
	public long getSize(String inputPath) {
		if (exist(inputPath)) {
			try {
				SftpATTRS status = channelSftp.lstat(inputPath);
				return status.getSize();
			} catch (SftpException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Drops one trailing slash and cuts at the last "/": "/a/b/" gives "/a/b" and then "/a", and
	 * "/a" gives "". Returns null when the path does not exist. The path must contain a "/",
	 * because substring is called with lastIndexOf's result.
	 */
	@Override
	public String getParentPath(String path) throws Exception {
		if (exist(path)) {

			if ((path.length() - 1) == path.lastIndexOf("/")) {
				path = path.substring(0, path.lastIndexOf("/"));
			}
			return path.substring(0, path.lastIndexOf("/"));
		}
		return null;
	}

	/**
	 * Returns silently on blank arguments, on a target with no "/", or on a missing source.
	 * Otherwise it makes sure the target's directory exists and moves the file with a shell mv
	 * over a separate SSH login.
	 */
	@Override
	public void moveFile(String srcpath, String targetpath) throws Exception {
		if (srcpath == null || srcpath.trim().length() <= 0) {
			return;
		}
		if (targetpath == null || targetpath.trim().length() <= 0) {
			return;
		}
		if (targetpath.lastIndexOf("/") == -1) {
			return;
		}
		if (!exist(srcpath)) {
			return;
		}
		// For example, the target "/x/y/f" gives "/x/y".
		String dictory = targetpath.substring(0, targetpath.lastIndexOf("/"));// 移动目标路径的目录
		if (!exist(dictory)) {
			// Passing "0" retries means the directory is made only when the channel is already
			// connected.
			mkdir(dictory, "0", "0");
		}

		// Opens a separate SSH login with the same host and credentials, because the move runs as
		// a shell command and not through the SFTP channel.
		SSH2Server ssh2 = new SSH2Server();
		ssh2.initServer(remoteHost, userName, password);
		// single quotes inside the paths are escaped for the shell
		ssh2.execute("mv '" + srcpath.replace("'", "'\\''") + "'  '" + targetpath.replace("'", "'\\''") + "'");
		return;
	}

	/**
	 * Reads the whole remote file into memory and returns it as a byte stream, or null when
	 * isFileExist is false. The remote stream is closed even when the read fails.
	 */
	public ByteArrayInputStream getByteArrayInputStreamFile(String sftpFilePath) throws SftpException, IOException {
		ByteArrayInputStream srcFtpFileStreams = null;
		if (isFileExist(sftpFilePath)) {
			InputStream in = this.getFile(sftpFilePath);
			byte[] srcFtpFileByte;
			try {
				srcFtpFileByte = inputStreamToByte(in);
			} finally {
				if (in != null) {
					in.close();
				}
			}
			srcFtpFileStreams = new ByteArrayInputStream(srcFtpFileByte);
			return srcFtpFileStreams;
		}
		return srcFtpFileStreams;
	}

	/**
	 * Copies one byte at a time until read returns -1. The input stream is left open for the
	 * caller to close.
	 */
	public byte[] inputStreamToByte(InputStream iStrm) throws IOException {
		ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
		int ch;
		while ((ch = iStrm.read()) != -1) {
			bytestream.write(ch);
		}
		byte imgdata[] = bytestream.toByteArray();
		bytestream.close();
		return imgdata;
	}

	/**
	 * Opens a read stream on the remote file, or returns null when it is not found.
	 */
	public InputStream getFile(String sftpFilePath) throws SftpException {
		if (isFileExist(sftpFilePath)) {
			return channelSftp.get(sftpFilePath);
		}
		return null;
	}

	/**
	 * A path counts as present when getFileSize returns a non-negative size.
	 */
	public boolean isFileExist(String srcSftpFilePath) throws SftpException {
		boolean isExitFlag = false;
		if (getFileSize(srcSftpFilePath) >= 0) {
			isExitFlag = true;
		}
		return isExitFlag;
	}

	/**
	 * Returns the lstat size, -1 for any failure, or -2 when the error message is "no such file"
	 * in any case.
	 */
	public long getFileSize(String srcSftpFilePath) throws SftpException {
		long filesize = 0;
		try {
			SftpATTRS sftpATTRS = channelSftp.lstat(srcSftpFilePath);
			filesize = sftpATTRS.getSize();
		} catch (Exception e) {
			filesize = -1;
			if (e.getMessage().toLowerCase().equals("no such file")) {
				filesize = -2;
			}
		}
		return filesize;
	}

	/**
	 * Renames within the same directory: "/d/a.txt" with the name "b.txt" becomes "/d/b.txt".
	 */
	@Override
	public void renameTo(String path, String name) throws Exception {
		channelSftp.rename(path, this.getParentPath(path) + "/" + name);
	}

}

/*
 * Wraps one FileTransferClient behind the IFileTransfer contract. init copies settings from a
 * key/value map into public fields, and connectServer pushes those fields onto the client before
 * connecting, retrying on failure. The other methods upload, download, list, map, delete and
 * rename remote files through that same client. Many of them call changeDirectory both to move
 * around and to test whether a path is a directory, so each call can leave the client's remote
 * working directory somewhere new, and later relative operations on the same instance start from
 * there. moveFile alone works outside FTP: it opens an SSH2Server session to the same host and
 * runs a shell mv.
 */
package org.apache.commons.ftp.edtftpj;

import com.enterprisedt.net.ftp.EventAdapter;
import com.enterprisedt.net.ftp.FTPConnectMode;
import com.enterprisedt.net.ftp.FTPException;
import com.enterprisedt.net.ftp.FTPFile;
import com.enterprisedt.net.ftp.FTPTransferType;
import com.enterprisedt.net.ftp.FileTransferClient;
import com.enterprisedt.net.ftp.WriteMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.FileAttribute;
import org.apache.commons.IFileTransfer;
import org.apache.commons.ssh2.SSH2Server;
import org.apache.commons.util.StringUtil;

/**
 * Each instance owns a single client, created in the constructor. Field values take effect only
 * when connectServer next copies them onto that client.
 */
public class FTPTransfer implements IFileTransfer
{

	/**
	 * Keys that init looks for in its parameter map. Each key fills the public field of the same
	 * purpose, and init ignores any key not listed here.
	 */
	public static final String USERNAME = "username";

	public static final String PASSWORD = "password";

	public static final String REMOTE_HOST = "remote_host";

	/**
	 * Its value ends up in remotePost, which connectServer passes to setRemotePort.
	 */
	public static final String REMOTE_POST = "remote_post";

	public static final String CONNECT_TIMEOUT = "timeout";

	public static final String ADVANCED_BUFFERSIZE = "advanced_buffersize";

	public static final String ADVANCED_NOTIFYINTERVAL = "advanced_notifyinterval";

	public static final String ADVANCED_CONTROLENCODING = "advanced_controlencoding";

	public static final String ADVANCED_DELETEONFAILURE = "advanced_deleteonfailure";

	public static final String ADVANCED_EVENT_ADAPTER = "event_adapter";

	/**
	 * CONNECT_MAX and CONNECT_TIME fill connectMax and connectTime, which set how many times
	 * connectServer retries and how long it sleeps before each retry.
	 */
	public static final String CONNECT_MAX = "connect_max";

	public static final String CONNECT_TIME = "connect_time";

	public static final String ADVANCED_CONNECTMODE = "advanced_connectmode";

	public static final String ADVANCED_TRANSTYPE = "advanced_transtype";

	public String userName;

	public String password;

	public String remoteHost;

	/**
	 * init parses this with 21 as the fallback. If the key is absent, the field keeps Java's
	 * default of 0.
	 */
	public int remotePost;

	/**
	 * Passed to setTimeout on every connect attempt.
	 */
	public int timeout = 30 * 1000;//connect timeout -ms

	/**
	 * These two values go to setTransferBufferSize and setTransferNotifyInterval. When init is
	 * given an unparseable value, the fallback is the value the field already holds.
	 */
	public int advancedBufferSize = 1000;
	public int advancedNotifyInterval = 5 * 1000;
	public boolean deleteonfailure = true;
	/**
	 * connectServer registers this adapter only when it is non-null.
	 */
	public EventAdapter eventAdapter = null;

	/**
	 * Retry limit for connectServer. A failure triggers a retry while the running failure count is
	 * at most connectMax. With connectMax 2 that means up to three attempts in all.
	 */
	public int connectMax;
	public int connectTime;
	/**
	 * These defaults are used only as parse fallbacks in init. If CONNECT_TIME is absent from the
	 * map, connectTime stays 0 and retries do not sleep.
	 */
	public int connectMaxDef = 0;
	public int connectTimeDef = 5 * 1000;

	boolean connectSuccess = true;

	/**
	 * Counts failed connect attempts. Only the catch block in connectServer changes it, and only
	 * by incrementing, so failures from earlier connectServer calls use up the connectMax budget
	 * of later ones.
	 */
	private int connectTimeFalse = 0;

	public String ftpConnectMode = "post"; // "port" selects active mode, anything else passive

	/**
	 * Passed to setControlEncoding on every connect.
	 */
	public String advancedControlEncoding = "GBK";
	//value is: UTF-8 or GBK

	//ftp transfer mode
	public boolean ftpTransferTypeIsBinnary = false;

	private FileTransferClient fileTransferClient;

	/**
	 * The client is created here but stays unconnected until connectServer is called.
	 */
	public FTPTransfer()
	{
		fileTransferClient = new FileTransferClient();
	}

	/**
	 * Returns the live client, so any directory change or setting a caller makes through it
	 * affects this object's later calls.
	 */
	public FileTransferClient getFileTransferClient()
	{
		return this.fileTransferClient;
	}

	@Override
	public void init(Map<String, Object> param)
	{
		// Every value goes through String.valueOf, so a null value becomes the text "null".
		// Numbers are parsed with StringUtil.stringToInt, and booleans use Boolean.valueOf, which
		// gives true only for "true" in any letter case: "TRUE" gives true, "yes" gives false.
		// Keys map to separate fields, so the order of iteration does not matter.
		String key = null;
		for (Iterator<String> it = param.keySet().iterator(); it.hasNext();)
		{
			key = it.next();
			if (USERNAME.equals(key))
			{
				this.userName = String.valueOf(param.get(key));
				continue;
			}
			if (PASSWORD.equals(key))
			{
				this.password = String.valueOf(param.get(key));
				continue;
			}

			if (REMOTE_HOST.equals(key))
			{
				this.remoteHost = String.valueOf(param.get(key));
				continue;
			}

			if (REMOTE_POST.equals(key))
			{
				// Unlike the other numeric keys, the fallback here is the fixed value 21, not the
				// field's current value.
				this.remotePost = StringUtil.stringToInt(String
						.valueOf(param.get(key)), 21);
				continue;
			}

			if (CONNECT_TIMEOUT.equals(key))
			{
				this.timeout = StringUtil.stringToInt(String
						.valueOf(param.get(key)), timeout);
				continue;
			}
			if (ADVANCED_BUFFERSIZE.equals(key))
			{
				this.advancedBufferSize = StringUtil.stringToInt(String
						.valueOf(param.get(key)), advancedBufferSize);
				continue;
			}
			if (ADVANCED_NOTIFYINTERVAL.equals(key))
			{
				this.advancedNotifyInterval = StringUtil.stringToInt(String
						.valueOf(param.get(key)), advancedNotifyInterval);
				continue;
			}
			if (ADVANCED_CONTROLENCODING.equals(key))
			{
				this.advancedControlEncoding = String
						.valueOf(param.get(key));
				continue;
			}
			if (ADVANCED_DELETEONFAILURE.equals(key))
			{
				this.deleteonfailure = Boolean.valueOf(String.valueOf(param
						.get(key)));
				continue;
			}
			if (ADVANCED_EVENT_ADAPTER.equals(key))
			{

				// A value that is not an EventAdapter is dropped silently, and any adapter set
				// earlier stays in place.
				if (param.get(key) instanceof EventAdapter)
				{
					this.eventAdapter = (EventAdapter) param.get(key);
				}
				continue;
			}
			if (CONNECT_MAX.equals(key))
			{
				this.connectMax = StringUtil.stringToInt(String
						.valueOf(param.get(key)), connectMaxDef);
				continue;
			}
			if (CONNECT_TIME.equals(key))
			{
				this.connectTime = StringUtil.stringToInt(String
						.valueOf(param.get(key)), connectTimeDef);
				continue;
			}
			if (ADVANCED_CONNECTMODE.equals(key))
			{
				this.ftpConnectMode = String
						.valueOf(param.get(key));
				continue;
			}
			if (ADVANCED_TRANSTYPE.equals(key))
			{
				this.ftpTransferTypeIsBinnary = Boolean.valueOf(String
						.valueOf(param.get(key)));
			}
		}
	}

	@Override
	public void connectServer() throws IOException
	{
		// pars is never read. The other overload only passes it on to its own retries.
		connectServer(null);
	}

	@Override
	public void connectServer(Map<String, String> pars) throws IOException
	{
		// Each attempt, including each retry, copies every field onto the client again before
		// calling connect().
		try
		{
			System.out.println("connect FTP\uff1a" + remoteHost + ":" + remotePost);
			fileTransferClient.setUserName(userName);
			fileTransferClient.setPassword(password);
			fileTransferClient.setRemoteHost(remoteHost);
			fileTransferClient.setRemotePort(remotePost);
			fileTransferClient.setTimeout(timeout);

			if (eventAdapter != null)
			{
				fileTransferClient.setEventListener(eventAdapter);
			}

			fileTransferClient.getAdvancedSettings().setTransferBufferSize(
					advancedBufferSize);
			fileTransferClient.getAdvancedSettings().setTransferNotifyInterval(
					advancedNotifyInterval);
			fileTransferClient.getAdvancedSettings().setControlEncoding(
					advancedControlEncoding);
			// With auto-login on, connect() also logs in with the user name and password set
			// above.
			fileTransferClient.getAdvancedSettings().setAutoLogin(true);
			fileTransferClient.getAdvancedSettings().setDeleteOnFailure(
					deleteonfailure);
			fileTransferClient.getAdvancedSettings().setListenOnAllInterfaces(true);

			// The mode string is trimmed and lower-cased before the compare. " PORT " selects
			// ACTIVE, while the default "post" and every other value select PASV.
			if (ftpConnectMode.trim().toLowerCase().equals("port"))
			{
				System.out.println("set ftp PORT mode");
				fileTransferClient.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.ACTIVE);
			} else
			{
				System.out.println("set ftp PASV mode");
				fileTransferClient.getAdvancedFTPSettings().setConnectMode(FTPConnectMode.PASV);
			}

			//set ftp trans mode
			if (ftpTransferTypeIsBinnary)
			{
				System.out.println("set ftp trans mode to BINARY");
				// ftpTransferTypeIsBinnary is false unless init parsed "true", so ASCII is the
				// default content type.
				fileTransferClient.setContentType(FTPTransferType.BINARY);
			} else
			{
				System.out.println("set ftp trans mode to ASCII");
				fileTransferClient.setContentType(FTPTransferType.ASCII);
			}

			fileTransferClient.connect();
			connectSuccess = true;

		} catch (Exception e)
		{
			connectSuccess = false;
			connectTimeFalse++;
			System.out.println("  connect to" + remoteHost + ":" + remotePost
					+ ",userName:" + userName + ",timeout:" + connectTime
					+ "ms failed");
			// Example with connectMax 1: the first failure makes the count 1, which is at most 1,
			// so the method sleeps and retries. A second failure makes it 2, so the method throws.
			if (!connectSuccess && connectTimeFalse <= this.connectMax)
			{
				System.out.println("ftp:try to connect ftp\uff1a"
						+ connectTimeFalse + " times,address:" + remoteHost
						+ ":" + remotePost + ",userName:" + userName
						+ ",sleep:" + connectTime + "ms");
				try
				{
					// An interrupt during the sleep is swallowed and the retry goes ahead anyway.
					Thread.sleep(connectTime);
				} catch (InterruptedException e1)
				{
				}
				// Retries recurse, so each retry adds one stack frame. Whatever the last attempt
				// does, success or IOException, comes back through every earlier frame.
				this.connectServer(pars);
			} else
			{
				// The last caught exception becomes the cause of the IOException.
				throw new IOException(" error:" + e.getMessage(), e);
			}
		}

	}

	@Override
	public void close() throws FTPException, IOException
	{
		fileTransferClient.disconnect();
	}

	/**
	 * Returns false when connectServer throws after its own retries run out. Otherwise it asks the
	 * client whether it is connected. mkdir and delete call this inside their own retry loops.
	 */
	private boolean reconnect()
	{
		try
		{
			connectServer();
		} catch (IOException e)
		{
			return false;
		}
		return fileTransferClient.isConnected();
	}

	@Override
	public boolean uploadAppendFile(Map<String, Object> param)
	{
		return uploadFile(param, WriteMode.APPEND);
	}

	@Override
	public boolean uploadResumeFile(Map<String, Object> param)
	{
		return uploadFile(param, WriteMode.RESUME);
	}

	@Override
	public boolean uploadFile(Map<String, Object> param, int mode)
	{
		// Mode 1 means RESUME and 2 means APPEND. Any other number, 0 and negative values
		// included, means OVERWRITE.
		if (mode == 1)
		{
			return uploadFile(param, WriteMode.RESUME);
		} else if (mode == 2)
		{
			return uploadFile(param, WriteMode.APPEND);
		} else
		{
			return uploadFile(param, WriteMode.OVERWRITE);
		}
	}

	public boolean uploadFile(Map<String, Object> param, WriteMode writeMode)
	{
		// Both "localfile" and "remotefile" must be Strings. Anything else, including a missing
		// key, makes the method return false without contacting the server.
		Object objLocalFile = param.get("localfile");
		Object objRemoteFile = param.get("remotefile");

		if (objLocalFile == null || objRemoteFile == null
				|| !(objLocalFile instanceof String)
				|| !(objRemoteFile instanceof String))
		{
			return false;

		} else
		{
			String localFile = (String) objLocalFile;
			String remoteFile = (String) objRemoteFile;

			File lFile = new File(localFile);
			// The local path must exist and be a regular file. A directory gives false.
			if (!lFile.exists())
			{
				return false;
			}

			if (!lFile.isFile())
			{
				return false;
			}

			try
			{
				fileTransferClient.uploadFile(localFile, remoteFile, writeMode);

				// The size query only feeds the log line. If it throws, the upload still counts as
				// finished.
				int len = -1;
				try
				{
					len = (int) fileTransferClient.getSize(remoteFile);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				System.out.println("upload file " + localFile + "Success, size"
						+ len + " byte\uff01");
				return true;
			} catch (FTPException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			return false;
		}
	}

	@Override
	public boolean uploadFile(String localFile, String remoteFile)
	{
		// The two-argument form always overwrites the remote file.
		return uploadFile(localFile, remoteFile, WriteMode.OVERWRITE);
	}

	@Override
	public boolean uploadFile(String localFile, String remoteFile, int mode)
	{
		// Same mapping as the map-based overload: 1 is RESUME, 2 is APPEND, anything else is
		// OVERWRITE.
		if (mode == 1)
		{
			return uploadFile(localFile, remoteFile, WriteMode.RESUME);
		} else if (mode == 2)
		{
			return uploadFile(localFile, remoteFile, WriteMode.APPEND);
		}
		return uploadFile(localFile, remoteFile, WriteMode.OVERWRITE);
	}

	public boolean uploadFile(String localFile, String remoteFile, WriteMode writeMode)
	{
		// Same checks and result rules as the map-based uploadFile, without the instanceof tests.
		if (localFile == null || remoteFile == null)
		{
			return false;

		} else
		{
			File lFile = new File(localFile);
			if (!lFile.exists())
			{
				return false;
			}

			if (!lFile.isFile())
			{
				return false;
			}

			try
			{
				fileTransferClient.uploadFile(localFile, remoteFile, writeMode);

				int len = -1;
				try
				{
					len = (int) fileTransferClient.getSize(remoteFile);
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				System.out.println("upload file " + localFile + "Success, size"
						+ len + " byte\uff01");
				return true;
			} catch (FTPException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
			return false;
		}
	}

	/**
	 * upload file or folder; successfully uploaded local files are
	 * added to lstSuccessLocalFile
	 * @param localFolder
	 * @param remoteFolder
	 * @param lstSuccessLocalFile
	 * @param mode
	 */
	@Override
	public void uploadFolder(String localFolder, String remoteFolder,
			List<String> lstSuccessLocalFile, int mode)
	{

		// The remote folder must start with "/". With a relative or null folder, or a null result
		// list, the method returns without doing anything.
		if (localFolder == null || remoteFolder == null
				|| !remoteFolder.startsWith("/")
				|| lstSuccessLocalFile == null)
		{
			return;
		}
		try
		{
			// Passing "0" retries means directories are created only while the client is already
			// connected. After mkdir the working directory is left at the parent of the last path
			// component, which is why the change into remoteFolder follows.
			mkdir(remoteFolder, "0", "0");

			// uploadFolders expects the working directory to be remoteFolder. Its listing and
			// createDirectory calls are relative to it.
			fileTransferClient.changeDirectory(remoteFolder);

			uploadFolders(localFolder, remoteFolder, lstSuccessLocalFile, mode);

		} catch (FTPException e1)
		{
			e1.printStackTrace();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		} catch (ParseException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * upload file or folder; successfully uploaded local files are
	 * added to lstSuccessLocalFile
	 * @param localFolder
	 * @param remoteFolder
	 * @param lstSuccessLocalFile
	 */
	@Override
	public void uploadFolder(String localFolder, String remoteFolder,
			List<String> lstSuccessLocalFile)
	{
		// Mode 0 means OVERWRITE for every file.
		uploadFolder(localFolder, remoteFolder, lstSuccessLocalFile, 0);
	}

	/**
	 * Precondition: the remote working directory is remoteFolder. A lone file is sent with the
	 * two-argument uploadFile, which overwrites, so mode applies only to files found inside
	 * directories.
	 */
	public void uploadFolders(String localFolder, String remoteFolder,
			List<String> lstSuccessLocalFile, int mode)
	{
		File file = new File(localFolder);

		if (file.isFile())
		{
			if (uploadFile(localFolder, remoteFolder + "/"
					+ file.getName()))
			{
				lstSuccessLocalFile.add(file.getAbsolutePath());
			}
		} else if (file.isDirectory())
		{
			boolean isExist = false;
			try
			{
				String currentDirectory = "";
				// Lists the current directory and matches by name against any entry, file or
				// directory. An existing remote file with that name therefore counts as present
				// and no directory is created.
				FTPFile[] ftpFiles = fileTransferClient.directoryList();
				for (FTPFile ftpFile : ftpFiles)
				{
					if (ftpFile.getName().equals(file.getName()))
					{
						isExist = true;
						break;
					}
				}

				if (!isExist)
					fileTransferClient.createDirectory(file.getName());
				currentDirectory = remoteFolder + "/"
						+ file.getName();
				// Example: local /data/a with subfolder b, remote /up. The method creates a under
				// /up, changes to /up/a, uploads files to /up/a/<name>, then recurses for b with
				// remoteFolder /up/a.
				fileTransferClient.changeDirectory(currentDirectory);

				File[] upFiles = file.listFiles();
				// listFiles order is not defined, so the order of entries in lstSuccessLocalFile
				// can differ from run to run.
				for (File upFile : upFiles)
				{
					if (upFile.isFile())
					{
						if (uploadFile(upFile.getAbsolutePath(),
								currentDirectory + "/"
										+ upFile.getName(), mode))
						{
							lstSuccessLocalFile.add(upFile.getAbsolutePath());
						}
					} else if (upFile.isDirectory())
					{
						uploadFolders(upFile.getAbsolutePath(),
								currentDirectory, lstSuccessLocalFile, mode);
					}
				}
				// Brings the working directory back to remoteFolder, so the caller's next sibling
				// sees the directory it expects. If an exception is caught first, this step is
				// skipped and the directory stays one level deeper.
				fileTransferClient.changeToParentDirectory();

			} catch (FTPException e1)
			{
				e1.printStackTrace();
			} catch (IOException e1)
			{
				e1.printStackTrace();
			} catch (ParseException e)
			{
				e.printStackTrace();
			}

		} else
		{
			// A path that is neither a file nor a directory, such as a missing one, is ignored.
			return;
		}
	}

	@Override
	public boolean isFile(String path) throws Exception
	{
		fileTransferClient.getRemoteDirectory();
		boolean ret = false;
		// If changeDirectory succeeds, the path counts as a directory, the result is false, and
		// the working directory is left inside it. If it fails, the result is whatever exists
		// reports. Exceptions from exists propagate.
		try
		{
			fileTransferClient.changeDirectory(path);
		} catch (Exception e)
		{
			if (!fileTransferClient.exists(path))
			{
				return false;
			}
			return true;
		}
		return ret;
	}

	@Override
	public void mkdir(String remoteFolder, String connectMax,
			String connectTime) throws FTPException, IOException, ParseException
	{
		FTPFile[] ftpFiles = null;
		String temp = "/";
		boolean rs = fileTransferClient.isConnected();
		int m = 0;
		// connectMax and connectTime here are strings that hide the fields of the same name. The
		// fields are neither read nor changed.
		int connectMaxLen = StringUtil.stringToInt(connectMax, 0);
		int connectTimeLen = StringUtil.stringToInt(connectTime, 0);
		// This branch reconnects, up to connectMax times, connectTime ms apart. With "0", "" or a
		// non-numeric count, nothing is created.
		if (rs == false)
		{

			// After a successful reconnect, rs becomes true, the directories are created once, and
			// the loop ends.
			while (rs == false && m < connectMaxLen)
			{
				m++;
				System.out.println("ftp:try to connect ftp: " + m
						+ " times,filePah:" + remoteFolder + ",sleep:"
						+ connectTimeLen + "ms");
				try
				{
					Thread.sleep(connectTimeLen);
				} catch (InterruptedException e)
				{
					// Puts the interrupt flag back, then continues with the reconnect attempt.
					Thread.currentThread().interrupt();
				}
				// reconnect runs only if the client is still disconnected after the sleep.
				rs = fileTransferClient.isConnected() || reconnect();
				if (rs == false)
				{
					continue;
				}

				// The path must be absolute. Split on "/", a leading slash gives an empty first
				// element, which the loop skips. "/a/b" becomes ["", "a", "b"]: the loop lists "/"
				// and creates a if it is missing, then lists "/a" and creates b. The working
				// directory ends at "/a".
				String path[] = remoteFolder.split("/");
				boolean isTmpExist = false;
				temp = "/";
				for (int i = 1; i < path.length; i++)
				{
					// Each component is created relative to the directory just changed into, which
					// is why the change comes before the listing and the create.
					fileTransferClient.changeDirectory(temp);
					ftpFiles = fileTransferClient.directoryList();
					temp = "/".equals(temp) ? temp + path[i]
							: temp + "/" + path[i];
					isTmpExist = false;
					for (FTPFile tmpFtpFile : ftpFiles)
					{
						if (tmpFtpFile.getName().equals(path[i]))
						{
							isTmpExist = true;
							break;
						}
					}
					if (!isTmpExist)
						fileTransferClient.createDirectory(path[i]);
				}
			}

		} else
		{
			// Connected case: the same walk as the retry branch, run once without reconnecting.
			String path[] = remoteFolder.split("/");
			boolean isTmpExist = false;
			for (int i = 1; i < path.length; i++)
			{
				fileTransferClient.changeDirectory(temp);
				ftpFiles = fileTransferClient.directoryList();
				temp = "/".equals(temp) ? temp + path[i]
						: temp + "/" + path[i];
				isTmpExist = false;
				for (FTPFile tmpFtpFile : ftpFiles)
				{
					if (tmpFtpFile.getName().equals(path[i]))
					{
						isTmpExist = true;
						break;
					}
				}
				if (!isTmpExist)
					fileTransferClient.createDirectory(path[i]);
			}
		}
		return;

	}

	@Override
	public boolean downloadOverwriteFile(Map<String, Object> param)
	{
		// Both of these download methods need the same "localfile" and "remotefile" String keys as
		// downloadFile.
		return downloadFile(param, WriteMode.OVERWRITE);
	}

	@Override
	public boolean downloadResumeFile(Map<String, Object> param)
	{
		return downloadFile(param, WriteMode.RESUME);
	}

	@Override
	public InputStream getInputStream(String path, String connectMax,
			String connectTime) throws Exception
	{
		// The first attempt gets no sleep. If it fails, up to connectMax retries follow, each
		// after connectTime milliseconds. Failures of the retries are swallowed.
		InputStream is = null;
		int i = 0;
		try
		{
			is = fileTransferClient.downloadStream(path);
			return is;
		} catch (Exception e)
		{
			// With connectMax "0" or unparseable, there are no retries and the generic Exception
			// below is thrown at once. It does not carry the first failure as its cause.
			while (is == null && i < StringUtil.stringToInt(connectMax, 0))
			{
				i = i + 1;
				System.out.println("ftp:try to getInputStream \uff1a"
						+ i
						+ " times,path:"
						+ path
						+ ",sleep:"
						+ StringUtil.stringToInt(connectTime, 0)
						+ "ms");
				// An InterruptedException here is not caught and leaves the method.
				Thread.sleep(StringUtil.stringToInt(connectTime, 0));
				try
				{
					is = fileTransferClient.downloadStream(path);
				} catch (Exception e1)
				{

				}
			}
			if (is == null)
			{
				throw new Exception("ftp:get inputstream error; path:" + path);
			}
			return is;
		}

	}

	@Override
	public OutputStream getOutputStream(String path, String connectMax,
			String connectTime) throws Exception
	{
		OutputStream os = null;
		int i = 0;
		try
		{
			// Same retry pattern as getInputStream. The stream always overwrites the remote file.
			os = fileTransferClient.uploadStream(path, WriteMode.OVERWRITE);
			return os;
		} catch (Exception e)
		{
			while (os == null && i < StringUtil.stringToInt(connectMax, 0))
			{
				i = i + 1;
				System.out.println("ftp:try to get OutputStream\uff1a"
						+ i
						+ " times,path:"
						+ path
						+ ",sleep:"
						+ StringUtil.stringToInt(connectTime, 0)
						+ "ms");
				Thread.sleep(StringUtil.stringToInt(connectTime, 0));
				try
				{
					os = fileTransferClient.uploadStream(path,
							WriteMode.OVERWRITE);
				} catch (Exception e1)
				{

				}
			}
			if (os == null)
			{
				throw new Exception(
						"ftp:get OutputStream error; path:" + path);
			}
			return os;
		}
	}

	public boolean downloadFile(Map<String, Object> param, WriteMode writeMode)
	{
		boolean ret = false;
		Object objLocalFile = param.get("localfile");
		Object objRemoteFile = param.get("remotefile");

		if (objLocalFile == null || objRemoteFile == null
				|| !(objLocalFile instanceof String)
				|| !(objRemoteFile instanceof String))
		{
			return false;

		} else
		{
			String localFile = (String) objLocalFile;
			String remoteFile = (String) objRemoteFile;

			try
			{
				// A missing remote file gives false before anything else happens.
				if (!fileTransferClient.exists(remoteFile))
					return ret;

				// remoteFile must contain "/". Otherwise lastIndexOf returns -1 and substring
				// throws StringIndexOutOfBoundsException, which is not caught here. "/in/x.txt"
				// gives parent "/in" and name "x.txt".
				String parentPath = remoteFile.substring(0,
						remoteFile.lastIndexOf("/"));
				String fileName = remoteFile.substring(
						remoteFile.lastIndexOf("/") + 1, remoteFile.length());
				// The download is relative to this directory, and the working directory stays
				// there afterwards.
				this.fileTransferClient.changeDirectory(parentPath);

				this.fileTransferClient.downloadFile(localFile, fileName,
						writeMode);
				return true;
			} catch (FTPException e)
			{
				e.printStackTrace();

			} catch (IOException e)
			{
				e.printStackTrace();
			}
			return ret;
		}
	}

	/**
	 * Same path split and directory change as the map version, but always in RESUME mode.
	 * downloadFolder uses this form for each file.
	 */
	public boolean downloadFile(String localFile, String remoteFile)
	{
		boolean ret = false;

		try
		{
			if (!fileTransferClient.exists(remoteFile))
				return ret;

			String parentPath = remoteFile.substring(0, remoteFile
					.lastIndexOf("/"));
			String fileName = remoteFile.substring(remoteFile
					.lastIndexOf("/") + 1, remoteFile.length());
			this.fileTransferClient.changeDirectory(parentPath);

			this.fileTransferClient.downloadFile(localFile, fileName,
					WriteMode.RESUME);
			return true;
		} catch (FTPException e)
		{
			e.printStackTrace();

		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public void downloadFolder(String localFolder, String remoteFolder,
			List<String> lstSuccessLocalFile)
	{
		downloadFolder(localFolder, remoteFolder, lstSuccessLocalFile, null);
	}

	@Override
	public void downloadFolder(String localFolder, String remoteFolder,
			List<String> lstSuccessLocalFile, List<String> failedFile)
	{
		if (localFolder == null || remoteFolder == null)
		{
			return;
		}

		File localFolderFile = new File(localFolder);
		// An existing path that is not a directory stops the method. A missing folder is created
		// with mkdirs, and its return value is not checked.
		if (localFolderFile.exists())
		{
			if (!localFolderFile.isDirectory())
			{
				return;
			}
		} else
		{
			localFolderFile.mkdirs();
		}

		try
		{
			this.fileTransferClient.changeDirectory(remoteFolder);
			FTPFile[] ftpFiles = this.fileTransferClient.directoryList();

			for (FTPFile ftpFile : ftpFiles)
			{
				// Skips any listed name that would resolve outside the local folder. With base
				// /tmp/d, "../x" resolves to /tmp/x and "." to /tmp/d itself, and both are
				// skipped.
				if (!isInsideFolder(localFolderFile, ftpFile.getName()))
				{
					continue;
				}
				if (ftpFile.isFile())
				{
					// downloadFile changes the working directory to remoteFolder, the same
					// directory this loop is listing, so later entries still resolve.
					if ((downloadFile(localFolderFile.getAbsolutePath()
							+ "/" + ftpFile.getName(),
							remoteFolder + "/" + ftpFile.getName())))
					{
						// Successes are recorded as local paths joined with File.separator.
						// Failures are recorded as remote paths joined with "/". Either list may
						// be null, in which case nothing is recorded in it.
						if (lstSuccessLocalFile != null)
							lstSuccessLocalFile.add(localFolderFile
									.getAbsolutePath()
									+ File.separator + ftpFile.getName());
					} else
					{
						if (failedFile != null)
							failedFile.add(remoteFolder + "/"
									+ ftpFile.getName());
					}
				} else if (ftpFile.isDir())
				{
					// The recursive call enters the subfolder and, at its end, changes back to the
					// parent, so the working directory is remoteFolder again for the next entry.
					downloadFolder(localFolderFile.getAbsolutePath()
							+ "/" + ftpFile.getName(),
							remoteFolder + "/"
									+ ftpFile.getName(), lstSuccessLocalFile,
							failedFile);
				}
			}

			// Leaves the working directory at the parent of remoteFolder. This step is skipped if
			// an exception is caught above.
			this.fileTransferClient.changeToParentDirectory();
		} catch (FTPException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
	}

	private static boolean isInsideFolder(File folder, String name)
			throws IOException
	{
		// Both sides are canonicalised, so ".." and symbolic links are resolved before the prefix
		// test.
		String base = folder.getCanonicalPath();
		String target = new File(folder.getAbsolutePath(), name)
				.getCanonicalPath();
		// The separator is added so that a sibling such as /tmp/dx does not count as inside
		// /tmp/d. A root base that already ends with the separator is used unchanged.
		String prefix = base.endsWith(File.separator) ? base : base
				+ File.separator;
		return target.startsWith(prefix);
	}

	@Override
	public String[] directoryList(String[] path) throws FTPException,
			IOException, ParseException
	{
		// Default listing: recurse into subdirectories and return only file paths.
		return directoryList(path, true, false);
	}

	@Override
	public String[] directoryList(String[] path, boolean includeSubDir,
			boolean includeDir) throws FTPException, IOException,
			ParseException
	{
		FTPFile[] files;
		List<String> lstFTPFile = new ArrayList<String>();
		for (int i = 0; i < path.length; i++)
		{
			System.out.println("FTP directoryList " + path[i]);
			try
			{
				// A path that cannot be entered as a directory, such as a plain file or a missing
				// path, is printed and skipped, and adds nothing to the result.
				this.fileTransferClient.changeDirectory(path[i]);
			} catch (Exception e)
			{
				e.printStackTrace();
				continue;
			}
			files = this.fileTransferClient.directoryList(path[i]);
			for (int j = 0; j < files.length; j++)
			{
				// For /d holding f and sub/g, the defaults give ["/d/f", "/d/sub/g"]. With
				// includeDir set, "/d/sub" is added as well. Entries come in the server's listing
				// order.
				if (files[j].isFile())
				{
					lstFTPFile.add(path[i] + "/" + files[j].getName());
				} else if (files[j].isDir())
				{
					if (includeDir)
						lstFTPFile.add(path[i] + "/" + files[j].getName());
					if (includeSubDir)
						directoryList(path[i] + "/" + files[j].getName(),
								lstFTPFile, includeSubDir, includeDir);
				}
			}
		}
		return lstFTPFile.toArray(new String[0]);
	}

	/**
	 * Recursive helper. Unlike the array form, it does not test with changeDirectory first, so
	 * listing errors propagate to the caller.
	 */
	public void directoryList(String path, List<String> lstFTPFile,
			boolean includeSubDir, boolean includeDir) throws FTPException,
			IOException, ParseException
	{
		FTPFile[] ftpFile;
		if (path == null)
		{
			return;
		}
		System.out.println("FTP directoryList " + path);
		ftpFile = this.fileTransferClient.directoryList(path);
		for (int i = 0; i < ftpFile.length; i++)
		{
			if (ftpFile[i].isFile())
			{
				lstFTPFile.add(path + "/" + ftpFile[i].getName());
			} else if (ftpFile[i].isDir())
			{
				if (includeDir)
					lstFTPFile.add(path + "/" + ftpFile[i].getName());
				if (includeSubDir)
					directoryList(path + "/" + ftpFile[i].getName(),
							lstFTPFile, includeSubDir, includeDir);
			}
		}
	}

	//maps the attributes of every file under each source path to that source path
	@Override
	public Map<FileAttribute, String> directoryMap(String[] srcPath)
			throws FTPException, IOException, ParseException
	{
		// Each value is the source root the file was found under, not the file's own path.
		Map<FileAttribute, String> tempMap = new HashMap<FileAttribute, String>();

		for (int i = 0; i < srcPath.length; i++)
		{
			System.out.println("FTP directoryMap " + srcPath[i]);

			try
			{
				this.fileTransferClient.changeDirectory(srcPath[i]);
			} catch (Exception e)
			{
				// A source path that is a file is mapped to itself. getFileAttr returns null for a
				// path that exist rejects, and that null becomes the key.
				if (fileTransferClient.exists(srcPath[i]))
				{
					FileAttribute fa = getFileAttr(srcPath[i]);
					tempMap.put(fa, srcPath[i]);
				}
				continue;
			}

			FTPFile[] files = this.fileTransferClient
					.directoryList(srcPath[i]);
			for (int j = 0; j < files.length; j++)
			{
				String fileName = "";
				// The join avoids a double slash: "/d/" and "/d" both give "/d/f".
				if (srcPath[i].endsWith("/"))
				{
					fileName = srcPath[i] + files[j].getName();
				} else
				{
					fileName = srcPath[i] + "/"
							+ files[j].getName();
				}

				if (files[j].isFile())
				{
					FileAttribute fa = getFileAttr(fileName);
					tempMap.put(fa, srcPath[i]);
				} else if (files[j].isDir())
				{
					// Passes null for pattern and lstRootPath, so notContains excludes nothing in
					// the subtree.
					directoryList(fileName, tempMap, srcPath[i], null, null);
				}
			}
		}
		return tempMap;
	}

	//maps the attributes of matching files under each source path to that source path
	@Override
	public Map<FileAttribute, String> directoryMap(String[] srcPath, Pattern pattern, Set<String> lstRootPath)
			throws FTPException, IOException, ParseException
	{
		Map<FileAttribute, String> tempMap = new HashMap<FileAttribute, String>();

		for (int i = 0; i < srcPath.length; i++)
		{
			System.out.println("FTP directoryMap " + srcPath[i]);

			try
			{
				this.fileTransferClient.changeDirectory(srcPath[i]);
			} catch (Exception e)
			{
				// A source path that is itself a file must match the pattern. It is never checked
				// against lstRootPath, because isSelf is true.
				if (fileTransferClient.exists(srcPath[i])
						&& StringUtil.matcher(StringUtil
								.getFileName(srcPath[i]), pattern)
								&& notContains(lstRootPath, srcPath[i], true))
				{
					FileAttribute fa = getFileAttr(srcPath[i]);
					tempMap.put(fa, srcPath[i]);
				}
				continue;
			}

			FTPFile[] files = this.fileTransferClient
					.directoryList(srcPath[i]);
			for (int j = 0; j < files.length; j++)
			{
				String fileName = "";
				if (srcPath[i].endsWith("/"))
				{
					fileName = srcPath[i] + files[j].getName();
				} else
				{
					fileName = srcPath[i] + "/"
							+ files[j].getName();
				}

				if (files[j].isFile())
				{
					if (StringUtil.matcher(files[j].getName(), pattern) && notContains(lstRootPath, fileName, false))
					{
						// Top-level files get their time and size from getModificationTime and
						// getSize, which return 0 on error. Files in subdirectories go through
						// getFileAttr instead.
						FileAttribute fa = new FileAttribute();
						fa.setPath(fileName);
						fa.setLastModifyTime(this.getModificationTime(fileName));
						fa.setSize(this.getSize(fileName));
						tempMap.put(fa, srcPath[i]);
					}
				} else if (files[j].isDir() && notContains(lstRootPath, fileName, false))
				{
					directoryList(fileName, tempMap, srcPath[i], pattern, lstRootPath);
				}
			}
		}
		return tempMap;
	}

	/**
	 * A null set excludes nothing, and isSelf always passes. Otherwise the path must match a set
	 * entry exactly, so "/d/sub/" and "/d/sub" are different entries.
	 */
	private static boolean notContains(Set<String> lstRootPath, String path, boolean isSelf) {
		if(lstRootPath == null)
			return true;
		if(isSelf)
			return true;
		else{
			return !lstRootPath.contains(path);
		}
	}

	//recursive helper of directoryMap
	public void directoryList(String path, Map<FileAttribute, String> tempMap, String srcPath, Pattern pattern, Set<String> lstRootPath)
			throws FTPException, IOException, ParseException
	{
		if (path == null)
		{
			return;
		}
		System.out.println("FTP directoryList " + path);
		FTPFile[] ftpFile = this.fileTransferClient.directoryList(path);
		for (int i = 0; i < ftpFile.length; i++)
		{
			String fileName = "";
			if (path.endsWith("/"))
			{
				fileName = path + ftpFile[i].getName();
			} else
			{
				fileName = path + "/" + ftpFile[i].getName();
			}

			if (ftpFile[i].isFile())
			{
				if (StringUtil.matcher(ftpFile[i].getName(), pattern) && notContains(lstRootPath, fileName, false))
				{
					FileAttribute fa = getFileAttr(fileName);
					tempMap.put(fa, srcPath);
				}
			} else if (ftpFile[i].isDir() && notContains(lstRootPath, fileName, false))
			{
				directoryList(fileName, tempMap, srcPath, pattern, lstRootPath);
			}
		}
	}

	@Override
	public void delete(String filePath, String connectMax, String connectTime)
			throws FTPException, IOException
	{
		boolean rs = this.fileTransferClient.isConnected();
		int i = 0;
		int connectMaxLen = StringUtil.stringToInt(connectMax, 0);
		int connectTimeLen = StringUtil.stringToInt(connectTime, 0);
		if (rs)
		{
			try
			{
				// If the path can be entered as a directory, nothing is deleted and the working
				// directory moves there. Only a non-directory that exists is deleted.
				this.fileTransferClient.changeDirectory(filePath);
			} catch (Exception e)
			{
				if (fileTransferClient.exists(filePath))
				{
					this.fileTransferClient.deleteFile(filePath);
				}
			}
		} else
		{
			// Same retry as mkdir: up to connectMax reconnects.
			while (rs == false && i < connectMaxLen)
			{
				i++;
				System.out.println("ftp:try to connect ftp: " + i
						+ " times,filePah:" + filePath + ",sleep:"
						+ connectTimeLen + "ms");
				try
				{
					Thread.sleep(connectTimeLen);
				} catch (InterruptedException e)
				{
					Thread.currentThread().interrupt();
				}
				rs = this.fileTransferClient.isConnected() || reconnect();
				if (rs == false)
				{
					continue;
				}
				try
				{
					this.fileTransferClient.changeDirectory(filePath);
				} catch (Exception e)
				{
					if (fileTransferClient.exists(filePath))
					{
						this.fileTransferClient.deleteFile(filePath);
					}
				}
			}
		}

	}

	public FileAttribute getFileAttr(String file)
	{
		FileAttribute fa = null;

		// exist also accepts directories, and it moves the working directory into the path when it
		// can enter it.
		if (exist(file))
		{
			fa = new FileAttribute();
			fa.setPath(file);
			// If the time or size lookup throws, the attribute is returned partly filled, with
			// only the fields set so far.
			try
			{
				fa.setLastModifyTime(this.fileTransferClient.getModifiedTime(
						file).getTime());
				fa.setSize(this.fileTransferClient.getSize(file));
			} catch (FTPException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		return fa;
	}

	@Override
	public boolean exist(String path)
	{
		try
		{
			// Success leaves the working directory inside path. If exists throws, the result is
			// false.
			this.fileTransferClient.changeDirectory(path);
			return true;
		} catch (Exception e)
		{
			try
			{
				if (this.fileTransferClient.exists(path))
				{
					return true;
				}
			} catch (Exception e1)
			{
				return false;
			}
		}
		return false;
	}

	@Override
	public long getModificationTime(String inputPath)
	{
		try
		{
			// Returns milliseconds since the epoch. A missing path or an FTP or I/O error gives 0.
			if (!fileTransferClient.exists(inputPath))
			{
				return 0;
			} else
			{
				return this.fileTransferClient.getModifiedTime(inputPath)
						.getTime();
			}
		} catch (FTPException e)
		{
			e.printStackTrace();
			return 0;
		} catch (IOException e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public long getSize(String inputPath)
	{
		try
		{
			// A missing path or an error also gives 0, so the result alone cannot tell those cases
			// apart from an empty file.
			if (!fileTransferClient.exists(inputPath))
			{
				return 0;
			} else
			{
				return this.fileTransferClient.getSize(inputPath);
			}
		} catch (FTPException e)
		{
			e.printStackTrace();
			return 0;
		} catch (IOException e)
		{
			e.printStackTrace();
			return 0;
		}
	}

	@Override
	public String getParentPath(String path) throws Exception
	{
		// A file path has one trailing slash stripped and is cut at its last "/": "/a/b.txt" gives
		// "/a", and "/b.txt" gives "".
		if (isFile(path))
		{
			if ((path.length() - 1) == path.lastIndexOf("/"))
			{
				path = path.substring(0, path.lastIndexOf("/"));
			}
			return path.substring(0, path.lastIndexOf("/"));
		}
		try
		{
			// Reached for directories and for missing paths. For directory "/a/b" the result is
			// "/a", and the working directory stays at "/a". For a missing path the change fails
			// and the result is null.
			this.fileTransferClient.changeDirectory(path);
			this.fileTransferClient.changeToParentDirectory();
			return this.fileTransferClient.getRemoteDirectory();
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void moveFile(String srcpath, String targetpath) throws Exception
	{
		if (srcpath == null || srcpath.trim().length() <= 0
				|| targetpath == null || targetpath.trim().length() <= 0
				|| targetpath.lastIndexOf("/") == -1
				|| !this.exist(srcpath))
		{
			return;
		}
		String dictory = targetpath.substring(0, targetpath
				.lastIndexOf("/")); // 目标文件的上一级目录
		// The "" retry counts mean the parent is created only if the client is already connected.
		if (!this.exist(dictory))
		{
			this.mkdir(dictory, "", "");
		}
		SSH2Server ssh2 = new SSH2Server();
		// The SSH session uses the same host, user name and password as the FTP connection.
		ssh2.initServer(remoteHost, userName, password);
		// escape single quotes so the paths stay inside the shell quoting
		String quotedSrc = srcpath.replace("'", "'\\''");
		// Example: it's becomes it'\''s, which the shell reads back as it's inside the single
		// quotes.
		String quotedTarget = targetpath.replace("'", "'\\''");
		System.out.println("move command: mv '" + quotedSrc + "'  '" + quotedTarget
				+ "'");
		ssh2.execute("mv '" + quotedSrc + "'  '" + quotedTarget + "'");
	}

	@Override
	public void renameTo(String path, String name) throws Exception
	{
		// The new name is placed in the same parent: "/a/b.txt" renamed to "c.txt" becomes
		// "/a/c.txt".
		fileTransferClient.rename(path, this.getParentPath(path) + "/" + name);
	}

}

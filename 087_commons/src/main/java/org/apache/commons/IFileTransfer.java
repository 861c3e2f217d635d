package org.apache.commons;

import com.enterprisedt.net.ftp.FTPException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Common contract for the FTP and SFTP clients in this program. The tests always call init with a
 * settings map first, then connectServer, then one or more transfer or listing calls, and close
 * last. The settings map takes Object values, so keys such as "event_adapter" can carry a listener
 * object instead of a string. Numeric settings such as "remote_port", "timeout" and "connect_max"
 * are passed as strings. delete and close declare the edtFTPj FTPException, so every caller
 * catches or declares it, even when using the SFTP client. Several methods report results by
 * filling a list the caller passes in rather than by returning one, so the caller must pass a
 * non-null, mutable list. Keys in the per-call maps ("localfile", "remotefile") are read by name,
 * so a misspelt key is not caught at compile time.
 */
public interface IFileTransfer {
	/**
	 * Initializes the client.
	 * 
	 * @param mapInit
	 *            A map variable stored in the initialization information related to the instance of the client,
	 *            the key to its name, for example:
	 *            mapInit.put("username","anonymous"); mapInit.put("password","test"); mapInit.put("remote_host","localhost"); mapInit.put("remote_port","21");
	 *            mapInit.put("timeout","5000"); mapInit.put("advanced_buffersize","1024"); mapInit.put( "advanced_notifyinterval","1024000"); mapInit.put( "log_path","/home/log");
	 *            mapInit.put( "log_model","0");mapInit.put( "connect_max","3");mapInit.put( "connect_time","3000");
	 *            Note: The server IP address: the address must be provided, "remote_host"; the other parameters are optional parameters,
	 *            also has a default value.
	 */
	void init(Map<String, Object> mapInit);
	
	/**
	 * Determine if it is an existing file, it is not folder in the presence
	 * @return boolean, returns true specified file exists, false otherwise
	 * 
	 */
	boolean isFile(String remoteFile) throws Exception;
	/**
	 * Get the remote file parent path
	 * @param remoteFile
	 * @return
	 * @throws Exception
	 */
	String getParentPath(String remoteFile) throws Exception;
	/**
	 * The remote file movefile
	 * 
	 * @param sourcePath
	 * 
	 * @param targetPath
	 * @exception Exception
	 * 
	 */
	void moveFile(String sourcePath, String targetPath) throws Exception;
	/**
	 * The remote file renameto
	 * @param oldpath
	 * @param newpath
	 * @throws Exception
	 */
	void renameTo(String oldpath, String newpath) throws Exception;

	/**
	 * Create a directory recursively 
	 * @param remoteFolder The directory to be created 
	 * @param successmkdir The directory path already exists 
	 * @param failmkdir The error message information when a directory cannot be created
	 * @exception Exception
	 */
	void mkdir(String remoteFolder,String successmkdir,String failmkdir) throws Exception;

	/**
	 * Delete from the server specified the file or folder
	 * @param targetPath Directory path in the specified file to be deleted or deleted
	 * @param successdelete The directory path that has been deleted already
	 * @param faildelete The error message information when a directory cannot be deleted
	 * @exception FTPException, IOException
	 */
	void delete(String targetPath,String successdelete,String faildelete) throws FTPException, IOException;

	/**
	 * Check, whether the remote server exists a procedure for the specified path Note this method can only be checked in the first directory exists, not recursive check
	 * @param remotePath remote path
	 * @return, returns true specified file exists, false otherwise
	 */
	boolean exist(String remotePath);

	/**
	 * A local file to upload to the server specified
	 * @param mapParam:
	 *            localfile--> the absolute path to upload the local file,
	 *            remotefile--> destination file server absolute path name
	 * @param mode
	 * (Not valid in the sftp) For ftp downloading files, 0 means automatic synchronization, 1 means ASCII mode, 2mean BINARY mode.
	 * @return
	 */
	boolean uploadFile(Map<String, Object> mapParam, int mode);

	/**
	 * A local file to upload to the server specified
	 * @param localfile
	 *            the absolute path to upload the local file
	 * @param remotefile
	 *            destination file server absolute path name
	 * @return
	 */
	boolean uploadFile(String localfile, String remotefile);

	/**
	 * A local file to upload to the server specified
	 * @param localfile
	 *            the absolute path to upload the local file
	 * @param remotefile
	 *            destination file server absolute path name
	 * @param mode
	 *            (Not valid in the sftp) For ftp downloading files, 0 means automatic synchronization, 1 means ASCII mode, 2 means BINARY mode.
	 * @return
	 */
	boolean uploadFile(String localfile, String remotefile, int mode);

	/**
	 * File upload with resume
	 * @param mapParam
	 *            localfile--> the absolute path to upload the local file,
	 *            remotefile--> destination file server absolute path name
	 * @return
	 */
	boolean uploadResumeFile(Map<String, Object> mapParam);

	/**
	 * An additional uploading files to the server, if the file is not last continue,
	 * And if it exist, then append the end and continue to upload, destination file can be automatically created if not exists,
	 * But the premise is that the remote directory should be created before.
	 * @param mapParam
	 *            localfile--> the absolute path to upload the local file,
	 *            remotefile--> destination file server absolute path name
	 * @return
	 */
	boolean uploadAppendFile(Map<String, Object> mapParam);

	/**
	 * A local file to upload to the server specified folder, the local folder as the root directory will be synchronized with the remote server's folder according to the files(not folders) in the folder
	 * @param localfolder the absolute path folder to upload in the local
	 * @param remotefolder remote destination folder
	 * @param successlocalfile
	 *            Locally upload documents list
	 */
	void uploadFolder(String localfolder, String remotefolder,List<String> successlocalfile);

	/**
	 * A local file to upload to the server specified folder, the local folder as the root directory will be synchronized with the remote server's folder according to the files(not folders) in the folder
	 * @param localFolder the absolute path folder to upload in the local,
	 * @param remoteFolder
	 *            remote destination folder
	 * @param mode(No valid for this method)
	 *            For ftp downloading files, 0 means automatic synchronization, 1 means ASCII mode, 2 means BINARY mode.
	 *            SFTP Cannot automatically identify text file or binary file, so this parameter is invalid.
	 * @param successlocalfile
	 *            Locally upload documents list
	 */
	void uploadFolder(String localFolder, String remoteFolder,List<String> successlocalfile, int mode);

	/**
	 * Download server files to local,(Overwrite mode)
	 * @param mapParam:
	 *            remotefile--> destination file server absolute path name,
	 *            localfile--> local file absolute path name
	 * @return
	 */
	boolean downloadOverwriteFile(Map<String, Object> mapParam);

	/**
	 * File download with resume
	 * @param mapParam
	 *            localfile--> local file absolute path name,
	 *            remotefile--> destination file server absolute path name
	 * @return
	 */
	boolean downloadResumeFile(Map<String, Object> mapParam);

	/**
	 * Server-based downloading folder local, the server folder to set up as root directory,
	 * Will be synchronized with the remote server-based files(not folders) in the folder Important!!! Because the code uses recursive downloads,
	 * Please ensure that the amount of data is not large files, or there will be memory overflow
	 * @param localfolder
	 *            the absolute path to a local folder
	 * @param remotefolder
	 *            destination file server absolute path name
	 * @param localfile
	 *            successful download the file name list
	 */
	void downloadFolder(String localfolder, String remotefolder,List<String> localfile);

	/**
	 * Server-based downloading folder local, the server folder to set up as root directory, will be synchronized with the remote server-based files(not folders) in the folder
	 * Important!!! If several of the files have been downloaded, executed it again will not download these files again. Because the code uses recursive downloads,
	 * Download a large file, please ensure that the amount of data is not large files, or there will be memory overflow
	 * Download mode recovery
	 * @param localFolder
	 *            the absolute path to a local folder,
	 * @param remoteFolder
	 *            destination file server absolute path name
	 * @param source
	 *            file server file name of the column table Excluding these files if it is located in this table
	 * @param successfile
	 *            successful download the file name list
	 */
	void downloadFolder(String localFolder, String remoteFolder,List<String> source, List<String> successfile);

	/**
	 * The remote file into a stream
	 * @param remoteFile
	 * @param srcfile
	 * @param desfile
	 * @return
	 */
	InputStream getInputStream(String remoteFile,String srcfile,String desfile) throws Exception;
	/**
	 * Upload ftp stream
	 * @param remoteFile
	 * @param srcfile
	 * @param desfile
	 * @return
	 * @throws Exception
	 */
	OutputStream getOutputStream(String remoteFile,String srcfile,String desfile) throws Exception;
	/**
	 * Connection servers
	 * @throws IOException
	 */
	void connectServer() throws IOException;
	
	/**
	 * Combination to connect to the server, how many attempts to connect, each elapsed milliseconds
	 * No-argument constructor constructed objects to connect to the server must transmit the maximum number of attempts to connect and connect the time, otherwise do not work
	 * @param mapConnectServer
	 *            connect_max，connect_time
	 * @throws IOException
	 */
	void connectServer(Map<String, String> mapConnectServer)	throws IOException;
	
	/**
	 * Ftp, obtain a list of file names Sftp, for obtaining a list of names of files, the specified filter, but can't obtain folder and file size information Filter on the Linux file / # %& * () see the official regular expression [0-9a-z ]
	 * @param pathArray
	 * @return
	 * @throws Exception
	 */
	String[] directoryList(String[] pathArray) throws Exception;
	
	/**
	 * Access to all specified path of the file list, file size the information can't be combined into a list
	 * @param pathArray
	 * @param subdir 是否递归子目录, ture recursive sub-directory
	 * @param showFolder
	 * @return
	 * @throws Exception
	 */
	String[] directoryList(String[] pathArray, boolean subdir,boolean showFolder)throws Exception;
	
	/**
	 * To get all designated path file list, assembled into a list of information, file size，
	 * note that only a single string path configuration file, cannot configure the number of files in the list, the program will adapt according to the actual files or directory
	 * @param pathArray
	 * @return
	 * @throws Exception
	 */
	Map<FileAttribute, String> directoryMap(String[] pathArray) throws Exception;
	
	/** Obtains Map list of file names, file size and the last modified time, the time format "YYYY-MM-DD HH: MM", exclude and contain a combination of strategy regular files
	 * @param pathArray the obtained file list
	 * @param pattern Regular expressions filter（include）
	 * @param excludedir Files filter（exclude）
	 * @return the Map container exclude and include list
	 * @throws Exception
	 */
	Map<FileAttribute, String> directoryMap(String[] pathArray,Pattern pattern,Set<String> excludedir)throws Exception;
	
	/**
	 * Disconnect from the server
	 * @exception FTPException, IOException
	 */
	void close() throws FTPException, IOException;
	
	
	/** Obtains a file's last modification time, if there is this file, returns the long-type value, if does not exsit, return -1
	 * @param filePath
	 * @return
	 */
	long getModificationTime(String filePath);
	
	/**
	 * Obtain the file size
	 * @param filePath
	 * @return
	 */
	long getSize(String filePath);
}

/*
 * Declares the operations a file-transfer client offers: configuring from a parameter map,
 * connecting, checking and changing remote paths, uploading and downloading single files or whole
 * folders, opening raw streams, listing directories, and closing. The interface itself imposes no
 * call order; connectServer and close are separate steps from init.
 */
package org.apache.commons;

import com.enterprisedt.net.ftp.FTPException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public interface IFileTransfer {

    void init(Map<String, Object> param);

    boolean isFile(String path) throws Exception;

    String getParentPath(String path) throws Exception;

    void moveFile(String sourceFilename, String toPath) throws Exception;

    void renameTo(String oldname, String newname) throws Exception;

    void mkdir(String createPath, String createName, String remoteEncoding) throws Exception;

    /**
     * delete and close are the only members that declare FTPException and IOException; the other
     * checked members declare plain Exception.
     */
    void delete(String destPath, String fileName, String remoteEncoding) throws FTPException, IOException;

    /**
     * Unlike isFile, exist declares no checked exception, so callers get only a boolean back.
     */
    boolean exist(String path);

    boolean uploadFile(Map<String, Object> parameter, int type);

    boolean uploadFile(String localPath, String remotePath);

    boolean uploadFile(String localPath, String remotePath, int type);

    boolean uploadAppendFile(Map<String, Object> paramMap);

    boolean uploadResumeFile(Map<String, Object> paramMap);

    void uploadFolder(String sourcePath, String destPath, List<String> fileMask);

    /**
     * This overload differs from the one above by taking a list of masks named for removal plus a
     * type code; neither reports a result.
     */
    void uploadFolder(String sourcePath, String destPath, List<String> removeFileMask, int type);

    boolean downloadOverwriteFile(Map<String, Object> paramMap);

    boolean downloadResumeFile(Map<String, Object> paramMap);

    void downloadFolder(String localPath, String remotePath, List<String> removeFileMask);

    void downloadFolder(String localPath, String remotePath, List<String> removeFileMask, List<String> localFileMask);

    InputStream getInputStream(String pathStr, String fileName, String remoteEncoding) throws Exception;

    OutputStream getOutputStream(String pathStr, String fileName, String remoteEncoding) throws Exception;

    void connectServer() throws Exception;

    String[] directoryList(String[] nameSet) throws Exception;

    String[] directoryList(String[] nameSet, boolean isRecursive, boolean detailed) throws Exception;

    Map<FileAttribute, String> directoryMap(String[] path) throws Exception;

    /**
     * Adds a regex filter and a set of paths to the plain directoryMap lookup.
     */
    Map<FileAttribute, String> directoryMap(String[] path, Pattern filter, Set<String> pathSet) throws Exception;

    void close() throws FTPException, IOException;

    long getModificationTime(String filename);

    long getSize(String localFile);
}

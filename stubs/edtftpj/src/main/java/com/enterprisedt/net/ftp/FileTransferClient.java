// Stand-in for edtFTPj 2's FileTransferClient (not served): only the members this project calls,
// handing the work on to commons-net's FTPClient.
package com.enterprisedt.net.ftp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamAdapter;

/** An FTP client that keeps its connection settings and transfers whole files or streams. */
public class FileTransferClient {

    private final FTPClient ftp = new FTPClient();
    private final AdvancedGeneralSettings advancedSettings = new AdvancedGeneralSettings();
    private final AdvancedFTPSettings advancedFTPSettings = new AdvancedFTPSettings();
    private String remoteHost;
    private int remotePort = 21;
    private String userName;
    private String password;
    private int timeout;
    private FTPTransferType contentType = FTPTransferType.BINARY;
    private EventAdapter eventListener;
    private String transferFile;
    private long notified;

    public FileTransferClient() {
        ftp.setCopyStreamListener(new CopyStreamAdapter() {
            @Override
            public void bytesTransferred(long total, int bytes, long size) {
                if (eventListener != null && total - notified >= advancedSettings.transferNotifyInterval) {
                    notified = total;
                    eventListener.bytesTransferred(remoteHost, transferFile, total);
                }
            }
        });
    }

    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setEventListener(EventAdapter listener) {
        this.eventListener = listener;
    }

    public void setContentType(FTPTransferType type) throws FTPException, IOException {
        contentType = type;
        if (ftp.isConnected()) {
            check(ftp.setFileType(fileType()));
        }
    }

    public AdvancedGeneralSettings getAdvancedSettings() {
        return advancedSettings;
    }

    public AdvancedFTPSettings getAdvancedFTPSettings() {
        return advancedFTPSettings;
    }

    public void connect() throws FTPException, IOException {
        ftp.setConnectTimeout(timeout);
        ftp.setDefaultTimeout(timeout);
        ftp.setControlEncoding(advancedSettings.controlEncoding);
        ftp.setBufferSize(advancedSettings.transferBufferSize);
        ftp.connect(remoteHost, remotePort);
        if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
            String reply = ftp.getReplyString();
            ftp.disconnect();
            throw new FTPException(reply);
        }
        if (advancedSettings.autoLogin && !ftp.login(userName, password)) {
            String reply = ftp.getReplyString();
            ftp.disconnect();
            throw new FTPException(reply);
        }
        if (advancedFTPSettings.connectMode == FTPConnectMode.ACTIVE) {
            ftp.enterLocalActiveMode();
        } else {
            ftp.enterLocalPassiveMode();
        }
        check(ftp.setFileType(fileType()));
    }

    public boolean isConnected() {
        return ftp.isConnected();
    }

    public void disconnect() throws FTPException, IOException {
        if (ftp.isConnected()) {
            try {
                ftp.logout();
            } finally {
                ftp.disconnect();
            }
        }
    }

    public void cancelAllTransfers() {
        try {
            ftp.abort();
        } catch (IOException e) {
            // the transfer ends with an error of its own
        }
    }

    public void changeDirectory(String dir) throws FTPException, IOException {
        check(ftp.changeWorkingDirectory(dir));
    }

    public void changeToParentDirectory() throws FTPException, IOException {
        check(ftp.changeToParentDirectory());
    }

    public String getRemoteDirectory() throws FTPException, IOException {
        String dir = ftp.printWorkingDirectory();
        check(dir != null);
        return dir;
    }

    /** @return whether a file or directory of this name is on the server */
    public boolean exists(String path) throws FTPException, IOException {
        if (ftp.mlistFile(path) != null) {
            return true;
        }
        int reply = ftp.getReplyCode();
        return (reply == FTPReply.UNRECOGNIZED_COMMAND || reply == FTPReply.COMMAND_NOT_IMPLEMENTED) && ftp.getSize(path) != null;
    }

    public long getSize(String path) throws FTPException, IOException {
        String size = ftp.getSize(path);
        check(size != null);
        return Long.parseLong(size.trim());
    }

    public Date getModifiedTime(String path) throws FTPException, IOException {
        Calendar time = ftp.mdtmCalendar(path);
        check(time != null);
        return time.getTime();
    }

    public FTPFile[] directoryList() throws FTPException, IOException, ParseException {
        return directoryList(null);
    }

    public FTPFile[] directoryList(String dir) throws FTPException, IOException, ParseException {
        org.apache.commons.net.ftp.FTPFile[] entries = dir == null ? ftp.listFiles() : ftp.listFiles(dir);
        check(FTPReply.isPositiveCompletion(ftp.getReplyCode()));
        List<FTPFile> files = new ArrayList<>();
        for (org.apache.commons.net.ftp.FTPFile e : entries) {
            if (e == null || e.getName().equals(".") || e.getName().equals("..")) {
                continue;
            }
            Date time = e.getTimestamp() == null ? null : e.getTimestamp().getTime();
            files.add(new FTPFile(e.getName(), e.getSize(), e.isDirectory(), e.isFile(), time));
        }
        return files.toArray(new FTPFile[0]);
    }

    public void createDirectory(String dir) throws FTPException, IOException {
        check(ftp.makeDirectory(dir));
    }

    public void deleteFile(String path) throws FTPException, IOException {
        check(ftp.deleteFile(path));
    }

    public void rename(String from, String to) throws FTPException, IOException {
        check(ftp.rename(from, to));
    }

    public String uploadFile(String localFile, String remoteFile, WriteMode mode) throws FTPException, IOException {
        try (InputStream in = new FileInputStream(localFile)) {
            start(remoteFile);
            boolean done;
            if (mode == WriteMode.APPEND) {
                done = ftp.appendFile(remoteFile, in);
            } else if (mode == WriteMode.RESUME && exists(remoteFile)) {
                long offset = getSize(remoteFile);
                in.skipNBytes(offset);
                ftp.setRestartOffset(offset);
                done = ftp.storeFile(remoteFile, in);
            } else {
                done = ftp.storeFile(remoteFile, in);
            }
            check(done);
        }
        if (eventListener != null) {
            eventListener.uploadCompleted(remoteHost, remoteFile);
        }
        return remoteFile;
    }

    public void downloadFile(String localFile, String remoteFile, WriteMode mode) throws FTPException, IOException {
        File local = new File(localFile);
        boolean resume = mode != WriteMode.OVERWRITE && local.exists();
        if (resume && mode == WriteMode.RESUME) {
            ftp.setRestartOffset(local.length());
        }
        if (eventListener != null) {
            eventListener.downloadStarted(remoteHost, remoteFile);
        }
        boolean done;
        try (OutputStream out = new FileOutputStream(local, resume)) {
            start(remoteFile);
            done = ftp.retrieveFile(remoteFile, out);
        }
        if (!done && advancedSettings.deleteOnFailure) {
            local.delete();
        }
        check(done);
    }

    public InputStream downloadStream(String remoteFile) throws FTPException, IOException {
        start(remoteFile);
        InputStream in = ftp.retrieveFileStream(remoteFile);
        check(in != null);
        return new FilterInputStream(in) {
            @Override
            public void close() throws IOException {
                super.close();
                ftp.completePendingCommand();
            }
        };
    }

    public OutputStream uploadStream(String remoteFile, WriteMode mode) throws FTPException, IOException {
        start(remoteFile);
        OutputStream out = mode == WriteMode.APPEND ? ftp.appendFileStream(remoteFile) : ftp.storeFileStream(remoteFile);
        check(out != null);
        return new FilterOutputStream(out) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
            }

            @Override
            public void close() throws IOException {
                super.close();
                ftp.completePendingCommand();
            }
        };
    }

    private void start(String remoteFile) {
        transferFile = remoteFile;
        notified = 0;
    }

    private int fileType() {
        return contentType == FTPTransferType.ASCII ? FTP.ASCII_FILE_TYPE : FTP.BINARY_FILE_TYPE;
    }

    private void check(boolean done) throws FTPException {
        if (!done) {
            throw new FTPException(ftp.getReplyString());
        }
    }
}

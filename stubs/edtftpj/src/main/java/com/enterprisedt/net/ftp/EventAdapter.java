// Stand-in for edtFTPj 2's EventAdapter (not served): only the members this project calls.
package com.enterprisedt.net.ftp;

/** Receives the transfer events of a {@link FileTransferClient}; every method does nothing until overridden. */
public class EventAdapter {

    public void bytesTransferred(String connId, String remoteFilename, long bytes) {
    }

    public void downloadStarted(String connId, String remoteFilename) {
    }

    public void uploadCompleted(String connId, String remoteFilename) {
    }
}

// Stand-in for edtFTPj 2's AdvancedFTPSettings (not served): only the members this project calls.
package com.enterprisedt.net.ftp;

/** FTP settings of a {@link FileTransferClient}: the data connection mode. */
public class AdvancedFTPSettings {

    FTPConnectMode connectMode = FTPConnectMode.PASV;

    public void setConnectMode(FTPConnectMode mode) {
        connectMode = mode;
    }
}

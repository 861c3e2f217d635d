// Stand-in for edtFTPj 2's AdvancedGeneralSettings (not served): only the members this project calls.
package com.enterprisedt.net.ftp;

/** General settings of a {@link FileTransferClient}, read when it connects and transfers. */
public class AdvancedGeneralSettings {

    int transferBufferSize = 16384;
    int transferNotifyInterval = 65536;
    String controlEncoding = "UTF-8";
    boolean autoLogin = true;
    boolean deleteOnFailure = true;

    public void setTransferBufferSize(int size) {
        transferBufferSize = size;
    }

    public void setTransferNotifyInterval(int interval) {
        transferNotifyInterval = interval;
    }

    public void setControlEncoding(String encoding) {
        controlEncoding = encoding;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setDeleteOnFailure(boolean deleteOnFailure) {
        this.deleteOnFailure = deleteOnFailure;
    }

    /** Active-mode data connections listen on every interface; commons-net always does. */
    public void setListenOnAllInterfaces(boolean listenOnAll) {
    }
}

// Stand-in for edtFTPj 2's WriteMode (not served): only the members this project calls.
package com.enterprisedt.net.ftp;

/** How a transfer writes into an existing target file. */
public enum WriteMode {
    OVERWRITE, APPEND, RESUME
}

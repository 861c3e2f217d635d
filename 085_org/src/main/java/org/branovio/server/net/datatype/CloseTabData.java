package org.branovio.server.net.datatype;

/** Closes a registered tab. */
public class CloseTabData {
    public int memberID;
    public String hash;
}

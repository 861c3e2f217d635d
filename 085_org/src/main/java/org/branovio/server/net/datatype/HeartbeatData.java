package org.branovio.server.net.datatype;

/** Keeps a registered tab alive. */
public class HeartbeatData {
    public int memberID;
    public String tabHash;
}

package org.branovio.server.net.datatype;

/** Registers a game tab of a logged-in member. */
public class RegisterTabData {
    public int memberID;
    public String tabHash;
}

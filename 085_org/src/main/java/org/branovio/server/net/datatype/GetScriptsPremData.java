package org.branovio.server.net.datatype;

/** Asks for the premium scripts the member may run. */
public class GetScriptsPremData {
    public int memberID;
    public String loginHash;
}

package org.branovio.server.net.datatype;

/** Asks for the free scripts. */
public class GetScriptsFreeData {
    public int memberID;
    public String loginHash;
}

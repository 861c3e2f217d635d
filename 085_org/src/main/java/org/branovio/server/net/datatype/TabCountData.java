package org.branovio.server.net.datatype;

/** Reports the open tabs and asks how many the member may open. */
public class TabCountData {
    public int tabCount;
    public int memberID;
    public String loginHash;
}

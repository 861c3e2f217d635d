package org.branovio.server.net.datatype;

/** Answer to a tab count. */
public class TabCountResponse {
    public int tabCount;
}

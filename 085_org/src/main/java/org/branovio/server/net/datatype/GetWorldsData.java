package org.branovio.server.net.datatype;

/** Asks for the game's world list. */
public class GetWorldsData {
    public int memberID;
    public String loginHash;
}

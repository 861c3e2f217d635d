package org.branovio.server.net.datatype;

/** Asks for the main class of a remote script. */
public class ScriptMainClassData {
    public int memberID;
    public String loginHash;
    public String module;
    public String repo;
}

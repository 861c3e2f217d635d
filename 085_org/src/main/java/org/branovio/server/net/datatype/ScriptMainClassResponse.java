package org.branovio.server.net.datatype;

/** Where a remote script's classes lie and its main class. */
public class ScriptMainClassResponse {
    public String location;
    public String className;
}

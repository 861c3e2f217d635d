package org.branovio.server.net.datatype;

/** Asks for one class of a remote script. */
public class ScriptClassRequestData {
}

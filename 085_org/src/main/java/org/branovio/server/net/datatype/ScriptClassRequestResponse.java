package org.branovio.server.net.datatype;

/** The bytes of one class of a remote script. */
public class ScriptClassRequestResponse {
}

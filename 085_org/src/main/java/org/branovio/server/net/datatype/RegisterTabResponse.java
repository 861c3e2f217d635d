package org.branovio.server.net.datatype;

/** Answer to a tab registration. */
public class RegisterTabResponse {
}

package org.branovio.server.net.datatype;

/** Answer to a tab close (none is awaited). */
public class CloseTabResponse {
}

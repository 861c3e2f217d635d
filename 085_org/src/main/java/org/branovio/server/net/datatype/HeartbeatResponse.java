package org.branovio.server.net.datatype;

/** Answer to a heartbeat (none is awaited). */
public class HeartbeatResponse {
}

package org.branovio.api.methods.worldhopper;

import java.net.Socket;

/**
 * The game's connection to its world server, read through the hooks.
 */
public interface JSocket {
    Socket getSocket();
}

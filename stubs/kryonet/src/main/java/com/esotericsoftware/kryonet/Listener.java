// Stand-in for the KryoNet client (not served): only the members this project calls.
package com.esotericsoftware.kryonet;

/** Told of each object that arrives on a connection. */
public class Listener {
    public void received(Connection connection, Object object) {
    }
}

// Stand-in for the KryoNet client (not served): only the members this project calls.
package com.esotericsoftware.kryonet;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.esotericsoftware.kryo.Kryo;

/** The client end of a {@link Connection}. */
public class Client extends Connection {
    private int keepAliveMillis;

    /** Readers start with each connection; nothing else runs in the background. */
    public void start() {
    }

    public Kryo getKryo() {
        return kryo;
    }

    public void connect(int timeout, String host, int tcpPort) throws IOException {
        close();
        Socket s = new Socket();
        s.connect(new InetSocketAddress(host, tcpPort), timeout);
        s.setKeepAlive(keepAliveMillis > 0);
        open(s);
    }

    public void setKeepAliveTCP(int keepAliveMillis) {
        this.keepAliveMillis = keepAliveMillis;
        Socket s = socket;
        if (s != null) {
            try {
                s.setKeepAlive(keepAliveMillis > 0);
            } catch (IOException ignored) {
            }
        }
    }
}

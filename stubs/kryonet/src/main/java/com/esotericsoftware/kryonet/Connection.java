// Stand-in for the KryoNet client (not served): only the members this project calls.
package com.esotericsoftware.kryonet;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

/** One TCP link that carries Kryo-serialized objects, each framed by its length. */
public class Connection {
    final Kryo kryo = new Kryo();
    final List<Listener> listeners = new CopyOnWriteArrayList<>();
    volatile Socket socket;
    private DataOutputStream out;

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Sends the object and returns the number of bytes written, 0 when not connected. */
    public synchronized int sendTCP(Object object) {
        if (!isConnected()) {
            return 0;
        }
        Output output = new Output(256, -1);
        synchronized (kryo) {
            kryo.writeClassAndObject(output, object);
        }
        try {
            out.writeInt(output.position());
            out.write(output.getBuffer(), 0, output.position());
            out.flush();
            return output.position() + 4;
        } catch (IOException e) {
            close();
            return 0;
        }
    }

    public void close() {
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    void open(Socket s) throws IOException {
        out = new DataOutputStream(s.getOutputStream());
        socket = s;
        Thread reader = new Thread(() -> read(s), "kryonet-read");
        reader.setDaemon(true);
        reader.start();
    }

    private void read(Socket s) {
        try (DataInputStream in = new DataInputStream(s.getInputStream())) {
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                Object object;
                synchronized (kryo) {
                    object = kryo.readClassAndObject(new Input(frame));
                }
                for (Listener listener : listeners) {
                    listener.received(this, object);
                }
            }
        } catch (IOException | RuntimeException e) {
            if (socket == s) {
                close();
            }
        }
    }
}

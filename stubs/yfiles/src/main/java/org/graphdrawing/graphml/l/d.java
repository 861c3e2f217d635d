// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.l;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.graphdrawing.graphml.P.V;

/** Reads a graph from, and writes it to, one file format. */
public abstract class d {
    public abstract void read(V graph, InputStream in) throws IOException;

    public abstract void write(V graph, OutputStream out) throws IOException;

    public boolean canRead() {
        return true;
    }

    public boolean canWrite() {
        return true;
    }
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

import org.graphdrawing.graphml.h.p;

/** Writes a node's label and graphics (the lines inside its node section). */
public class B implements E {
    private final E realizerEncoder;
    private final E labelEncoder;

    public B(E realizerEncoder, E labelEncoder) {
        this.realizerEncoder = realizerEncoder;
        this.labelEncoder = labelEncoder;
    }

    public void encode(Object node, GmlWriter out) throws IOException {
        labelEncoder.encode(node, out);
        realizerEncoder.encode(out.getGraph().getRealizer((p) node), out);
    }
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

/** Writes an edge's label and graphics (the lines inside its edge section). */
public class d implements E {
    private final E realizerEncoder;
    private final E labelEncoder;

    public d(E realizerEncoder, E labelEncoder) {
        this.realizerEncoder = realizerEncoder;
        this.labelEncoder = labelEncoder;
    }

    public void encode(Object edge, GmlWriter out) throws IOException {
        labelEncoder.encode(edge, out);
        realizerEncoder.encode(out.getGraph().getRealizer((org.graphdrawing.graphml.h.d) edge), out);
    }
}

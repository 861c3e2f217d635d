// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

/** Writes a graph through its graph encoder, then its inter-edge encoder. */
public class n implements E {
    private final E parent;
    private E graphEncoder;
    private E interEdgeEncoder;

    /** parent: the encoder of the graph this one is nested in, or null. */
    public n(E parent) {
        this.parent = parent;
    }

    public E getParent() {
        return parent;
    }

    public void b(E graphEncoder) {
        this.graphEncoder = graphEncoder;
    }

    public void a(E interEdgeEncoder) {
        this.interEdgeEncoder = interEdgeEncoder;
    }

    public void encode(Object graph, GmlWriter out) throws IOException {
        graphEncoder.encode(graph, out);
        if (interEdgeEncoder != null) {
            interEdgeEncoder.encode(graph, out);
        }
    }
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.h;

/** A directed edge of a graph. */
public class d {
    private final p source;
    private final p target;

    public d(p source, p target) {
        this.source = source;
        this.target = target;
    }

    /** The source node. */
    public p c() {
        return source;
    }

    /** The target node. */
    public p d() {
        return target;
    }
}

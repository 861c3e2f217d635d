// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.h;

/** A node of a graph. */
public class p {
    private final int index;

    public p(int index) {
        this.index = index;
    }

    /** The node's position in its graph. */
    public int d() {
        return index;
    }

    @Override
    public String toString() {
        return "n" + index;
    }
}

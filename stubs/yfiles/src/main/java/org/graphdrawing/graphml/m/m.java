// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

/** An encoder factory for graphs without edges between nested graphs. */
public abstract class m implements g {
    public E createInterEdgeEncoder(E gmlEncoder) {
        return (object, out) -> {
        };
    }
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.util.HashMap;
import java.util.Map;

import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.p;

/** The parser of a graph section: keeps the nodes and edges read so far by their GML id. */
public abstract class o extends i.a {
    private final Map<Object, p> id2Node = new HashMap<>();
    private final Map<Object, d> id2Edge = new HashMap<>();

    public Map<Object, p> getId2Node() {
        return id2Node;
    }

    public Map<Object, d> getId2Edge() {
        return id2Edge;
    }
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import org.graphdrawing.graphml.P.V;

/** A parser factory for graphs without edges between nested graphs: those are skipped. */
public abstract class a implements F {
    public i.a createInterEdgeParser(V graph, i.a parentParser) {
        return new i.a() {
        };
    }
}

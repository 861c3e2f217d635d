// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import org.graphdrawing.graphml.P.V;

/** Makes the section parsers a GML read uses; each gets the parser it is nested in. */
public interface F {
    i.a createGraphParser(V graph, i.a parentParser);

    i.a createNodeParser(V graph, i.a parentParser);

    i.a createEdgeParser(V graph, i.a parentParser);

    i.a createInterEdgeParser(V graph, i.a parentParser);
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

import org.graphdrawing.graphml.h.p;

/** Writes a node's label text. */
public class A_2 implements E {
    public void encode(Object node, GmlWriter out) throws IOException {
        out.attribute("label", out.getGraph().getRealizer((p) node).getLabelText());
    }
}

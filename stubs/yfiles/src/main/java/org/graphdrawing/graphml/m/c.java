// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

/** Writes an edge's label text, when it has one. */
public class c implements E {
    public void encode(Object edge, GmlWriter out) throws IOException {
        String label = out.getGraph().getRealizer((org.graphdrawing.graphml.h.d) edge).getLabelText();
        if (!label.isEmpty()) {
            out.attribute("label", label);
        }
    }
}

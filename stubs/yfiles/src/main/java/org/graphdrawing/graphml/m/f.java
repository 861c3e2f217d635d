// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

import org.graphdrawing.graphml.P.EdgeRealizer;

/** Writes an edge realizer as a graphics section: its line colour. */
public class f implements E {
    public void encode(Object realizer, GmlWriter out) throws IOException {
        out.beginSection("graphics");
        out.attribute("fill", D.hex(((EdgeRealizer) realizer).getLineColor()));
        out.endSection();
    }
}

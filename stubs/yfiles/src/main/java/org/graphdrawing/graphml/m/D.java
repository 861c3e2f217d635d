// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.awt.Color;
import java.io.IOException;

import org.graphdrawing.graphml.P.bO;

/** Writes a node realizer as a graphics section: centre, size, fill and outline. */
public class D implements E {
    public void encode(Object realizer, GmlWriter out) throws IOException {
        out.beginSection("graphics");
        encodeAttributes((bO) realizer, out);
        out.endSection();
    }

    public void encodeAttributes(bO r, GmlWriter out) throws IOException {
        out.attribute("x", r.getCenterX()).attribute("y", r.getCenterY());
        out.attribute("w", r.getWidth()).attribute("h", r.getHeight());
        out.attribute("fill", hex(r.getFillColor())).attribute("outline", hex(r.getLineColor()));
    }

    public static String hex(Color c) {
        return String.format("#%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
    }
}

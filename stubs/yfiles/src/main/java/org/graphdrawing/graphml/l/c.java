// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.l;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.m.F;
import org.graphdrawing.graphml.m.GmlWriter;
import org.graphdrawing.graphml.m.g;
import org.graphdrawing.graphml.m.i;

/** GML files, read and written through the installed parser and encoder factories. */
public class c extends d {
    private static F parserFactory;
    private static g encoderFactory;

    /** The installed parser factory. */
    public static F a() {
        return parserFactory;
    }

    public static void a(F factory) {
        parserFactory = factory;
    }

    /** The installed encoder factory. */
    public static g b() {
        return encoderFactory;
    }

    public static void a(g factory) {
        encoderFactory = factory;
    }

    public void read(V graph, InputStream in) throws IOException {
        i.parse(new InputStreamReader(in, StandardCharsets.UTF_8), parserFactory.createGraphParser(graph, null));
    }

    public void write(V graph, OutputStream out) throws IOException {
        GmlWriter writer = new GmlWriter(out, graph);
        encoderFactory.createGMLEncoder().encode(graph, writer);
        writer.flush();
    }
}

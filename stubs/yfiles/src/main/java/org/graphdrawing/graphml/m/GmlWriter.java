// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.graphdrawing.graphml.P.V;

/** Writes GML text: key value pairs and key [ ... ] sections, indented, for one graph. */
public class GmlWriter {
    private final Writer out;
    private final V graph;
    private int depth;

    public GmlWriter(OutputStream out, V graph) {
        this.out = new OutputStreamWriter(out, StandardCharsets.UTF_8);
        this.graph = graph;
    }

    /** The graph being written. */
    public V getGraph() {
        return graph;
    }

    public GmlWriter beginSection(String key) throws IOException {
        indent().append(key).append(" [\n");
        depth++;
        return this;
    }

    public GmlWriter endSection() throws IOException {
        depth--;
        indent().append("]\n");
        return this;
    }

    /** Strings are quoted, with '&' and '"' written as entities; numbers and booleans stand bare. */
    public GmlWriter attribute(String key, Object value) throws IOException {
        indent().append(key).append(' ');
        if (value instanceof Number) {
            out.append(value.toString());
        } else if (value instanceof Boolean) {
            out.append((Boolean) value ? "1" : "0");
        } else {
            out.append('"').append(String.valueOf(value).replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
        out.append('\n');
        return this;
    }

    public void flush() throws IOException {
        out.flush();
    }

    private Writer indent() throws IOException {
        for (int i = 0; i < depth; i++) {
            out.append('\t');
        }
        return out;
    }
}

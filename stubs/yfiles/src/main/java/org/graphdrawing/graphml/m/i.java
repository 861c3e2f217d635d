// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** GML parsing: tokens into calls on section parsers. */
public final class i {

    /** A section parser with a child parser per nested section key. */
    public abstract static class a implements v {
        private final Map<String, v> children = new HashMap<>();

        public void addChild(String key, v child) {
            children.put(key, child);
        }

        public v getChild(String key) {
            return children.get(key);
        }

        public void begin() {
        }

        public void attribute(String key, Object value) {
        }

        public void section(String key, Map<String, Object> values) {
        }

        public void end() {
        }
    }

    private i() {
    }

    /** Reads GML and passes the top-level "graph" section to the graph parser. */
    public static void parse(Reader in, v graphParser) throws IOException {
        StreamTokenizer tokens = tokenizer(in);
        while (tokens.nextToken() != StreamTokenizer.TT_EOF) {
            String key = key(tokens);
            if (tokens.nextToken() == '[') {
                if ("graph".equals(key)) {
                    graphParser.begin();
                    body(tokens, graphParser);
                    graphParser.end();
                } else {
                    body(tokens, null);
                }
            }
        }
    }

    private static StreamTokenizer tokenizer(Reader in) {
        StreamTokenizer tokens = new StreamTokenizer(in);
        tokens.resetSyntax();
        tokens.wordChars(33, 255);
        tokens.whitespaceChars(0, 32);
        tokens.ordinaryChar('[');
        tokens.ordinaryChar(']');
        tokens.quoteChar('"');
        tokens.commentChar('#');
        return tokens;
    }

    private static String key(StreamTokenizer tokens) throws IOException {
        if (tokens.ttype != StreamTokenizer.TT_WORD) {
            throw new IOException("GML key expected in line " + tokens.lineno());
        }
        return tokens.sval;
    }

    /**
     * The pairs up to the closing bracket, to the parser (null: collected into the returned map).
     */
    private static Map<String, Object> body(StreamTokenizer tokens, v parser) throws IOException {
        Map<String, Object> values = new LinkedHashMap<>();
        while (tokens.nextToken() != ']') {
            if (tokens.ttype == StreamTokenizer.TT_EOF) {
                throw new IOException("GML section not closed");
            }
            String key = key(tokens);
            int type = tokens.nextToken();
            if (type == '[') {
                v child = parser == null ? null : parser.getChild(key);
                if (child != null) {
                    child.begin();
                    body(tokens, child);
                    child.end();
                } else {
                    Map<String, Object> nested = body(tokens, null);
                    values.put(key, nested);
                    if (parser != null) {
                        parser.section(key, nested);
                    }
                }
            } else {
                Object value = type == '"' ? unescape(tokens.sval) : number(tokens);
                values.put(key, value);
                if (parser != null) {
                    parser.attribute(key, value);
                }
            }
        }
        return values;
    }

    private static Object number(StreamTokenizer tokens) throws IOException {
        String text = key(tokens);
        try {
            return text.contains(".") || text.contains("e") || text.contains("E") ? (Object) Double.valueOf(text)
                    : (Object) Integer.valueOf(text);
        } catch (NumberFormatException e) {
            throw new IOException("GML value expected in line " + tokens.lineno() + ": " + text);
        }
    }

    private static String unescape(String text) {
        return text.replace("&quot;", "\"").replace("&amp;", "&");
    }
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.util.Map;

/** Receives one GML section: its scalar values, and its nested sections as parsers or maps. */
public interface v {
    void begin();

    void attribute(String key, Object value);

    /** The parser of a nested section of this key, or null to receive it through section. */
    v getChild(String key);

    /** A nested section without a parser, as a map of its values (nested sections as maps). */
    void section(String key, Map<String, Object> values);

    void end();
}

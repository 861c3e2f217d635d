// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.h;

/** Values kept per node or per edge. */
public interface DataMap {
    Object get(Object key);

    void set(Object key, Object value);
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

import java.io.IOException;

/** Writes one kind of object as GML. */
public interface E {
    void encode(Object object, GmlWriter out) throws IOException;
}

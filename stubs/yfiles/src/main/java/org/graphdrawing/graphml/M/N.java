// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.M;

/** A set of options shown in an options dialog. */
public class N {
}

// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.m;

/** Makes the encoders a GML write uses; each gets the encoder it is part of. */
public interface g {
    E createGMLEncoder();

    E createGraphEncoder(E gmlEncoder);

    E createNodeEncoder(E gmlEncoder);

    E createEdgeEncoder(E gmlEncoder);

    E createInterEdgeEncoder(E gmlEncoder);
}

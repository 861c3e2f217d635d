/*
 * Writes the body of a graph section: a directed flag that is always 1, the view zoom and position
 * when given, then each node and then each edge through the given encoders. Nodes come first, so a
 * reader meets both ends of every edge before the edge, as the edge parser requires.
 */
package info.caldenia.io.gml;

import info.caldenia.base.Network;

import java.awt.Point;
import java.io.IOException;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.p;
import org.graphdrawing.graphml.m.E;
import org.graphdrawing.graphml.m.GmlWriter;

/**
 * Writes the inside of a graph section: the view's zoom and position where known, then every
 * node and every edge.
 */
public class ExtendedGraphObjectEncoder implements E {
	private final Network net;
	private final E nodeEncoder;
	private final E edgeEncoder;
	private final Double zoom;
	private final Point position;

	public ExtendedGraphObjectEncoder(Network net, E nodeEncoder, E edgeEncoder, Double zoom, Point position) {
		this.net = net;
		this.nodeEncoder = nodeEncoder;
		this.edgeEncoder = edgeEncoder;
		this.zoom = zoom;
		this.position = position;
	}

	public void encode(Object graph, GmlWriter out) throws IOException {
		out.attribute("directed", 1);
		if (zoom != null) {
			out.attribute("zoom", zoom);
		}
		// Written as two whole-number attributes, which the graph parser turns back into a
		// position only when both are present.
		if (position != null) {
			out.attribute("viewX", position.x);
			out.attribute("viewY", position.y);
		}
		V g = net.getGraph2D();
		for (p node : g.getNodeArray()) {
			nodeEncoder.encode(node, out);
		}
		for (d edge : g.getEdgeArray()) {
			edgeEncoder.encode(edge, out);
		}
	}
}

/*
 * Writes one edge section, naming its ends by the same ids the node encoder writes, so a reader
 * can join them again. The wrapped encoder adds its part inside the open section, and the node
 * encoder's shared attribute writer then adds every attribute value other than the ID attribute.
 */
package info.caldenia.io.gml;

import info.caldenia.base.Network;

import java.io.IOException;

import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.m.E;
import org.graphdrawing.graphml.m.GmlWriter;
import org.graphdrawing.graphml.m.n;

/**
 * Writes an edge section: the ids of its ends, its label and graphics, and its attributes.
 */
public class ExtendedHierarchyEdgeObjectEncoder implements E {
	private final Network net;
	private final org.graphdrawing.graphml.m.d edgeEncoder;
	private final n parent;

	public ExtendedHierarchyEdgeObjectEncoder(Network net, org.graphdrawing.graphml.m.d edgeEncoder, n parent) {
		this.net = net;
		this.edgeEncoder = edgeEncoder;
		this.parent = parent;
	}

	public n getParent() {
		return parent;
	}

	public void encode(Object edge, GmlWriter out) throws IOException {
		d e = (d) edge;
		out.beginSection("edge");
		out.attribute("source", ExtendedHierarchyNodeObjectEncoder.gmlId(net, e.c()));
		out.attribute("target", ExtendedHierarchyNodeObjectEncoder.gmlId(net, e.d()));
		edgeEncoder.encode(edge, out);
		ExtendedHierarchyNodeObjectEncoder.encodeAttributes(net.getEdgeAttributeManager(), edge, out);
		out.endSection();
	}
}

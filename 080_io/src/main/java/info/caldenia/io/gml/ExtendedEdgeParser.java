/*
 * Collects one edge section's fields across begin, attribute and section calls, then builds the
 * edge in end, once both ends can be looked up. The node map it reads is filled by the node
 * parser, so every node an edge refers to must be read before the edge. The edge id map, the id
 * map and the idAdditions array are shared objects written here for use after parsing.
 */
package info.caldenia.io.gml;

import info.caldenia.base.Network;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.g;
import org.graphdrawing.graphml.h.p;
import org.graphdrawing.graphml.m.i;
import org.graphdrawing.graphml.m.o;

/**
 * Reads each edge section into an edge between the nodes of its source and target ids, with its
 * label, colour and attributes. An edge's id goes to the id map for the edges' ID attribute
 * (idAdditions[1]).
 */
public class ExtendedEdgeParser extends i.a {
	private final Network net;
	private final V graph;
	private final Map<Object, p> id2Node;
	private final Map<Object, d> id2Edge;
	private final o parent;
	private final g ids;
	private final boolean[] idAdditions;
	private Object source;
	private Object target;
	private Object id;
	private String label;
	private Map<String, Object> graphics;
	private final List<Map<String, Object>> attributes = new ArrayList<Map<String, Object>>();

	public ExtendedEdgeParser(Network net, V graph, Map<Object, p> id2Node, Map<Object, d> id2Edge, o parent,
			g ids, boolean[] idAdditions) {
		this.net = net;
		this.graph = graph;
		this.id2Node = id2Node;
		this.id2Edge = id2Edge;
		this.parent = parent;
		this.ids = ids;
		this.idAdditions = idAdditions;
	}

	public o getParent() {
		return parent;
	}

	@Override
	public void begin() {
		// Reset per section because one parser handles every edge in turn; without it a missing
		// label or graphics would carry over from the previous edge.
		source = target = id = null;
		label = null;
		graphics = null;
		attributes.clear();
	}

	@Override
	public void attribute(String key, Object value) {
		if ("source".equals(key)) {
			source = value;
		} else if ("target".equals(key)) {
			target = value;
		} else if ("id".equals(key)) {
			id = value;
		} else if ("label".equals(key)) {
			// Any label is kept as text, so a numeric label 3 becomes "3".
			label = value.toString();
		}
	}

	@Override
	public void section(String key, Map<String, Object> values) {
		if ("graphics".equals(key)) {
			graphics = values;
		} else if ("attribute".equals(key)) {
			attributes.add(values);
		}
	}

	/** Throws IllegalArgumentException when an end names no node read before. */
	@Override
	public void end() {
		// Ids are matched by equals on the parsed objects, so a number and a text with the same
		// digits do not match.
		p s = id2Node.get(source);
		p t = id2Node.get(target);
		if (s == null || t == null) {
			throw new IllegalArgumentException("Edge between unknown nodes " + source + " and " + target);
		}
		d edge = graph.createEdge(s, t);
		if (label != null) {
			graph.getRealizer(edge).setLabelText(label);
		}
		// Only a text fill is used; Color.decode reads forms such as "#FF0000" and throws
		// NumberFormatException for anything else.
		if (graphics != null && graphics.get("fill") instanceof String) {
			graph.getRealizer(edge).setLineColor(Color.decode((String) graphics.get("fill")));
		}
		for (Map<String, Object> attribute : attributes) {
			ExtendedHierarchyNodeParser.decodeAttribute(net.getEdgeAttributeManager(), edge, attribute);
		}
		// Without an id the edge is still created but stays out of the id maps and leaves the flag
		// as it was.
		if (id != null) {
			id2Edge.put(id, edge);
			ids.set(edge, id);
			idAdditions[1] = true;
		}
	}
}

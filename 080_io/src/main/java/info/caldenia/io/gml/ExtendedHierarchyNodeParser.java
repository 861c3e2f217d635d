/*
 * Makes a node as soon as a node section begins, so each attribute and section call that follows
 * applies to it. The id goes into the shared id-to-node map that the edge parser reads and into
 * the ids map; graphics set shape, size, centre and colours; attribute sections go through
 * decodeAttribute, which the edge parser also uses. A position tells a parent graph parser that
 * the file carried coordinates.
 */
package info.caldenia.io.gml;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.attributes.AttributeManager;
import info.caldenia.attributes.AttributeStructure.AttributeType;
import info.caldenia.base.Network;

import java.awt.Color;
import java.util.Map;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.P.bO;
import org.graphdrawing.graphml.P.ct;
import org.graphdrawing.graphml.h.p;
import org.graphdrawing.graphml.h.s;
import org.graphdrawing.graphml.m.a;
import org.graphdrawing.graphml.m.i;
import org.graphdrawing.graphml.m.o;

/**
 * Reads each node section into a new node: its label, graphics and attributes. A node's id is
 * kept for the edges and, in the id map, for the network's ID attribute (idAdditions[0]).
 */
public class ExtendedHierarchyNodeParser extends i.a {
	private final Network net;
	private final V graph;
	private final Map<Object, p> id2Node;
	private final o parent;
	private final a factory;
	private final s ids;
	private final boolean[] idAdditions;
	private p node;

	public ExtendedHierarchyNodeParser(Network net, V graph, Map<Object, p> id2Node, o parent, a factory, s ids,
			boolean[] idAdditions) {
		this.net = net;
		this.graph = graph;
		this.id2Node = id2Node;
		this.parent = parent;
		this.factory = factory;
		this.ids = ids;
		this.idAdditions = idAdditions;
	}

	public a getFactory() {
		return factory;
	}

	@Override
	public void begin() {
		// The node exists before any field is read, so a section without an id still yields a
		// node, one that no edge can reach.
		node = graph.createNode();
	}

	@Override
	public void attribute(String key, Object value) {
		if ("id".equals(key)) {
			// A repeated id replaces the earlier node in the map, so later edges attach to the
			// newest node.
			id2Node.put(value, node);
			ids.set(node, value);
			idAdditions[0] = true;
		} else if ("label".equals(key)) {
			graph.getRealizer(node).setLabelText(value.toString());
		}
	}

	@Override
	public void section(String key, Map<String, Object> values) {
		if ("graphics".equals(key)) {
			bO r = graph.getRealizer(node);
			if (values.get("type") instanceof String && r instanceof ct) {
				// Names match while ignoring case, so "Ellipse" and "ellipse" give the same shape;
				// an unknown name leaves the shape as it was.
				for (Map.Entry<Byte, String> shape : ct.shapeTypeToStringMap().entrySet()) {
					if (shape.getValue().equalsIgnoreCase((String) values.get("type"))) {
						((ct) r).setShapeType(shape.getKey());
					}
				}
			}
			// Both sizes are needed; one alone is ignored.
			if (values.get("w") instanceof Number && values.get("h") instanceof Number) {
				r.setSize(((Number) values.get("w")).doubleValue(), ((Number) values.get("h")).doubleValue());
			}
			if (values.get("x") instanceof Number && values.get("y") instanceof Number) {
				r.setCenter(((Number) values.get("x")).doubleValue(), ((Number) values.get("y")).doubleValue());
				// Only a graph parser of this package learns of coordinates; under another parent
				// the centre is set but not reported.
				if (parent instanceof ExtendedHierarchicGraphParser) {
					((ExtendedHierarchicGraphParser) parent).coordinatesRead();
				}
			}
			if (values.get("fill") instanceof String) {
				r.setFillColor(Color.decode((String) values.get("fill")));
			}
			if (values.get("outline") instanceof String) {
				r.setLineColor(Color.decode((String) values.get("outline")));
			}
		} else if ("attribute".equals(key)) {
			decodeAttribute(net.getNodeAttributeManager(), node, values);
		}
	}

	/** Sets the element's value of an attribute section, making the attribute if needed. */
	@SuppressWarnings("rawtypes")
	static void decodeAttribute(AttributeManager attributes, Object element, Map<String, Object> values) {
		// A missing name becomes the text "null" through String.valueOf; a missing or unknown type
		// makes AttributeType.valueOf throw IllegalArgumentException, though only when the
		// attribute is new.
		String name = String.valueOf(values.get("name"));
		AttributeInterface attribute = attributes.getAttribute(name);
		if (attribute == null) {
			attribute = attributes.createAttribute(name, AttributeType.valueOf(String.valueOf(values.get("type"))));
		}
		// An existing attribute keeps its type, so the section's type is ignored and the value
		// converted to it: "3" into a Decimal attribute gives 3.0.
		attribute.set(element, values.get("value"));
	}
}

package info.caldenia.io.gml;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.attributes.AttributeManager;
import info.caldenia.base.Network;

import java.io.IOException;

import org.graphdrawing.graphml.h.p;
import org.graphdrawing.graphml.m.B;
import org.graphdrawing.graphml.m.E;
import org.graphdrawing.graphml.m.GmlWriter;
import org.graphdrawing.graphml.m.m;
import org.graphdrawing.graphml.m.n;

/**
 * Writes a node section: its id, label and graphics, and an attribute section per attribute
 * value it has. The id is the node's ID attribute where it has one, else its index.
 */
public class ExtendedHierarchyNodeObjectEncoder implements E {
	private final Network net;
	private final B nodeEncoder;
	private final n parent;
	private final m factory;

	/** parent and factory: the graph encoder this one is part of and the factory that made it. */
	public ExtendedHierarchyNodeObjectEncoder(Network net, B nodeEncoder, n parent, m factory) {
		this.net = net;
		this.nodeEncoder = nodeEncoder;
		this.parent = parent;
		this.factory = factory;
	}

	public n getParent() {
		return parent;
	}

	public m getFactory() {
		return factory;
	}

	public void encode(Object node, GmlWriter out) throws IOException {
		out.beginSection("node");
		out.attribute("id", gmlId(net, (p) node));
		nodeEncoder.encode(node, out);
		encodeAttributes(net.getNodeAttributeManager(), node, out);
		out.endSection();
	}

	/** The id a node is written under: its ID attribute value, else its index. */
	static Object gmlId(Network net, p node) {
		AttributeInterface<?> id = net.getNodeAttributeManager().getAttribute(AttributeManager.ID);
		Object value = id == null ? null : id.get(node);
		return value != null ? value : (Object) node.d();
	}

	/** An attribute section (name, type, value) per value; the ID attribute is the GML id. */
	@SuppressWarnings("rawtypes")
	static void encodeAttributes(AttributeManager attributes, Object element, GmlWriter out) throws IOException {
		for (AttributeInterface attribute : attributes.getAttributes()) {
			Object value = attribute.get(element);
			if (value != null && !AttributeManager.ID.equals(attribute.getName())) {
				out.beginSection("attribute");
				out.attribute("name", attribute.getName());
				out.attribute("type", attribute.getType().name());
				out.attribute("value", value instanceof Boolean ? value.toString() : value);
				out.endSection();
			}
		}
	}
}

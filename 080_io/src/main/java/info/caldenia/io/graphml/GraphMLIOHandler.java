/*
 * Streams the XML once, acting only on start elements: keys create attributes, nodes and edges
 * create graph elements, and data elements set values on the node or edge started most recently.
 * Node ids are gathered in a node map and offered to the ID attribute only at the end, which takes
 * them only if every current node has one and no two share it.
 */
package info.caldenia.io.graphml;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.attributes.AttributeManager;
import info.caldenia.attributes.AttributeStructure.AttributeType;
import info.caldenia.base.Network;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.h.p;
import org.graphdrawing.graphml.h.s;

/**
 * Reads GraphML: its keys become node and edge attributes (typed by attr.type), its nodes and
 * edges the network's, and the node ids its node ID attribute.
 */
public class GraphMLIOHandler {

	public boolean canRead() {
		return true;
	}

	public void read(Network net, InputStream in) throws IOException {
		V graph = net.getGraph2D();
		Map<String, AttributeInterface<?>> keys = new HashMap<String, AttributeInterface<?>>();
		Map<String, p> nodes = new HashMap<String, p>();
		s ids = graph.createNodeMap();
		try {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader xml = factory.createXMLStreamReader(in);
			Object element = null;
			while (xml.hasNext()) {
				if (xml.next() != XMLStreamConstants.START_ELEMENT) {
					continue;
				}
				switch (xml.getLocalName()) {
				case "key":
					AttributeManager attributes = "edge".equals(xml.getAttributeValue(null, "for"))
							? net.getEdgeAttributeManager() : net.getNodeAttributeManager();
					// Each key replaces any attribute of that name, so the file's types override
					// those already there.
					keys.put(xml.getAttributeValue(null, "id"), attributes.createAttribute(
							xml.getAttributeValue(null, "attr.name"), type(xml.getAttributeValue(null, "attr.type"))));
					break;
				case "node":
					p node = graph.createNode();
					nodes.put(xml.getAttributeValue(null, "id"), node);
					ids.set(node, xml.getAttributeValue(null, "id"));
					// Remembered so that following data elements go to this node until another
					// node or edge starts.
					element = node;
					break;
				case "edge":
					p source = nodes.get(xml.getAttributeValue(null, "source"));
					p target = nodes.get(xml.getAttributeValue(null, "target"));
					if (source == null || target == null) {
						// Edges must follow both of their nodes in the document; a forward
						// reference fails the whole read.
						throw new IOException("Edge between unknown nodes at line " + xml.getLocation().getLineNumber());
					}
					element = graph.createEdge(source, target);
					break;
				case "data":
					AttributeInterface<?> attribute = keys.get(xml.getAttributeValue(null, "key"));
					// Reads all the element's text and moves past its end tag; a data element with
					// child elements throws XMLStreamException.
					String value = xml.getElementText();
					// Data before any node or edge, or with an undeclared key, is read and
					// dropped.
					if (attribute != null && element != null) {
						attribute.set(element, value);
					}
					break;
				default:
				}
			}
		} catch (XMLStreamException e) {
			throw new IOException(e);
		}
		// The elements are all of the graph's current nodes, so nodes that were there before this
		// read, having no id here, make setFrom return false and leave the ID attribute unchanged,
		// as does a duplicate id.
		net.getNodeAttributeManager().getIDAttribute().setFrom(ids);
	}

	/**
	 * Any other GraphML type, including string or none at all, becomes Text.
	 */
	private static AttributeType type(String graphmlType) {
		if ("int".equals(graphmlType) || "long".equals(graphmlType)) {
			return AttributeType.Integer;
		}
		if ("float".equals(graphmlType) || "double".equals(graphmlType)) {
			return AttributeType.Decimal;
		}
		return "boolean".equals(graphmlType) ? AttributeType.Binary : AttributeType.Text;
	}
}

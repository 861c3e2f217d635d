/*
 * Parses GEDCOM text line by line into individuals and parent-child pairs, writes these as a
 * GraphML document in memory and hands it to the GraphML reader, so node ids, attributes and the
 * ID attribute come from that reader. Family links are gathered per level-0 record: HUSB, WIFE and
 * CHIL lines fill the parent and child lists, and linkFamily turns them into every parent-child
 * pair when the next record starts and once more at end of input. Pairs naming someone who is not
 * an individual are dropped when the GraphML is written.
 */
package info.caldenia.io.genealogy;

import info.caldenia.base.Network;
import info.caldenia.io.graphml.GraphMLIOHandler;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Reads a GEDCOM family tree as a network: a node per individual (name, sex, birth and death
 * dates) and an edge from each parent of a family to each of its children. The tree is turned into
 * GraphML, which the GraphML handler reads.
 */
public class GedcomHandler {
	/**
	 * Declared as GraphML keys for nodes, all as text; a person lacking a field gets no data
	 * element for it.
	 */
	private static final String[] FIELDS = {"name", "sex", "birth", "death"};

	private final GraphMLIOHandler graphml;

	public GedcomHandler(GraphMLIOHandler graphml) {
		this.graphml = graphml;
	}

	public boolean canRead() {
		return graphml.canRead();
	}

	public void read(Network net, InputStream in) throws IOException {
		Map<String, Map<String, String>> individuals = new LinkedHashMap<String, Map<String, String>>();
		List<String[]> parentChild = new ArrayList<String[]>();
		List<String> parents = new ArrayList<String>();
		List<String> children = new ArrayList<String>();
		Map<String, String> person = null;
		String event = null;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			// Splits into level, tag and the rest, so "1 NAME John /Smith/" gives level 1, tag
			// NAME and value "John /Smith/"; lines with fewer than two parts are skipped.
			String[] parts = line.trim().split("\\s+", 3);
			if (parts.length < 2) {
				continue;
			}
			String tag = parts[1];
			String value = parts.length > 2 ? parts[2] : "";
			// A level-0 line closes the previous record, so the family just read is linked before
			// state resets. In "0 @I1@ INDI" the tag holds the reference and the value holds the
			// record type.
			if ("0".equals(parts[0])) {
				linkFamily(parents, children, parentChild);
				person = null;
				if ("INDI".equals(value)) {
					person = new LinkedHashMap<String, String>();
					individuals.put(xref(tag), person);
				}
			} else if ("1".equals(parts[0])) {
				// Kept as the current event so that a DATE at a deeper level knows whether it
				// belongs to a birth or a death.
				event = tag;
				if (person != null && "NAME".equals(tag)) {
					// Slashes around the surname are removed, so "John /Smith/" becomes "John
					// Smith".
					person.put("name", value.replace("/", "").trim());
				} else if (person != null && "SEX".equals(tag)) {
					person.put("sex", value);
				} else if ("HUSB".equals(tag) || "WIFE".equals(tag)) {
					parents.add(xref(value));
				} else if ("CHIL".equals(tag)) {
					children.add(xref(value));
				}
			} else if (person != null && "DATE".equals(tag) && ("BIRT".equals(event) || "DEAT".equals(event))) {
				person.put("BIRT".equals(event) ? "birth" : "death", value);
			}
		}
		// The last family has no following level-0 line to trigger its linking.
		linkFamily(parents, children, parentChild);
		graphml.read(net, new ByteArrayInputStream(toGraphML(individuals, parentChild)));
	}

	private static String xref(String text) {
		return text.replace("@", "");
	}

	private static void linkFamily(List<String> parents, List<String> children, List<String[]> parentChild) {
		for (String parent : parents) {
			for (String child : children) {
				parentChild.add(new String[] {parent, child});
			}
		}
		parents.clear();
		children.clear();
	}

	private static byte[] toGraphML(Map<String, Map<String, String>> individuals, List<String[]> parentChild)
			throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, "UTF-8");
			xml.writeStartDocument("UTF-8", "1.0");
			xml.writeStartElement("graphml");
			for (String field : FIELDS) {
				xml.writeEmptyElement("key");
				xml.writeAttribute("id", field);
				xml.writeAttribute("for", "node");
				xml.writeAttribute("attr.name", field);
				xml.writeAttribute("attr.type", "string");
			}
			xml.writeStartElement("graph");
			xml.writeAttribute("edgedefault", "directed");
			for (Map.Entry<String, Map<String, String>> individual : individuals.entrySet()) {
				xml.writeStartElement("node");
				xml.writeAttribute("id", individual.getKey());
				for (Map.Entry<String, String> field : individual.getValue().entrySet()) {
					xml.writeStartElement("data");
					xml.writeAttribute("key", field.getKey());
					xml.writeCharacters(field.getValue());
					xml.writeEndElement();
				}
				xml.writeEndElement();
			}
			for (String[] link : parentChild) {
				// Both ends must be individuals, since the GraphML reader throws IOException for
				// an edge to an unknown node.
				if (individuals.containsKey(link[0]) && individuals.containsKey(link[1])) {
					xml.writeEmptyElement("edge");
					xml.writeAttribute("source", link[0]);
					xml.writeAttribute("target", link[1]);
				}
			}
			xml.writeEndDocument();
			xml.close();
		} catch (XMLStreamException e) {
			// Writer errors surface as IOException, the only checked exception read declares.
			throw new IOException(e);
		}
		return out.toByteArray();
	}
}

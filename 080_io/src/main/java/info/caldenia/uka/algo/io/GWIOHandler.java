/*
 * Reads and writes graphs as LEDA GraphWin text, carrying node labels, edge labels and edge
 * endpoints. read keeps the non-blank, non-comment lines, checks the header, then creates one node
 * per node line and one edge per edge line, finding endpoints by their 1-based position. write
 * emits the same layout with string label types, the directed marker and a reversal field of 0.
 */
package info.caldenia.uka.algo.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.p;

/**
 * LEDA GraphWin (.gw) files: a LEDA.GRAPH header, the node and edge label types, an optional
 * direction line (-1 directed, -2 undirected), the node count and one |{label}| line per node, then
 * the edge count and one "source target reversal |{label}|" line per edge, nodes counted from 1.
 */
public class GWIOHandler extends org.graphdrawing.graphml.l.d {

	public void read(V graph, InputStream in) throws IOException {
		List<String> lines = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) {
				lines.add(line);
			}
		}
		if (lines.size() < 4 || !lines.get(0).startsWith("LEDA.GRAPH")) {
			throw new IOException("Not a LEDA graph");
		}
		// Index 3 follows the header and the two type lines; a leading minus marks the direction
		// line, which is skipped unread, so directed and undirected files load alike.
		int at = 3;
		if (lines.get(at).startsWith("-")) {
			at++;
		}
		try {
			int nodeCount = Integer.parseInt(lines.get(at++));
			p[] nodes = new p[nodeCount];
			for (int i = 0; i < nodeCount; i++) {
				nodes[i] = graph.createNode();
				graph.getRealizer(nodes[i]).setLabelText(label(lines.get(at++)));
			}
			int edgeCount = Integer.parseInt(lines.get(at++));
			for (int i = 0; i < edgeCount; i++) {
				// A limit of 4 keeps spaces inside the label: "1 2 0 |{x y}|" splits into 1, 2, 0
				// and "|{x y}|"; parts[2], the reversal field, is not read.
				String[] parts = lines.get(at++).split("\\s+", 4);
				d edge = graph.createEdge(nodes[Integer.parseInt(parts[0]) - 1], nodes[Integer.parseInt(parts[1]) - 1]);
				graph.getRealizer(edge).setLabelText(parts.length > 3 ? label(parts[3]) : "");
			}
		} catch (RuntimeException e) {
			throw new IOException("Malformed LEDA graph", e);
		}
	}

	/** The text between "|{" and "}|". */
	private static String label(String field) throws IOException {
		int start = field.indexOf("|{");
		// lastIndexOf lets a label contain "}|" itself: "|{a}|b}|" gives "a}|b".
		int end = field.lastIndexOf("}|");
		if (start < 0 || end < start) {
			throw new IOException("Label expected: " + field);
		}
		return field.substring(start + 2, end);
	}

	public void write(V graph, OutputStream out) throws IOException {
		Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		writer.write("LEDA.GRAPH\nstring\nstring\n-1\n");
		p[] nodes = graph.getNodeArray();
		writer.write(nodes.length + "\n");
		for (p node : nodes) {
			writer.write("|{" + graph.getRealizer(node).getLabelText() + "}|\n");
		}
		d[] edges = graph.getEdgeArray();
		writer.write(edges.length + "\n");
		for (d edge : edges) {
			// Each index is raised by one because read subtracts one.
			writer.write((edge.c().d() + 1) + " " + (edge.d().d() + 1) + " 0 |{" + graph.getRealizer(edge).getLabelText() + "}|\n");
		}
		writer.flush();
	}
}

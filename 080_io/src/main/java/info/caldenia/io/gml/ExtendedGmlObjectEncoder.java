package info.caldenia.io.gml;

import java.io.IOException;

import org.graphdrawing.graphml.m.E;
import org.graphdrawing.graphml.m.GmlWriter;

/**
 * Writes the GML document: its creator, then the graph section through the graph encoder.
 */
public class ExtendedGmlObjectEncoder implements E {
	private E graphEncoder;

	public void setGraphEncoder(E graphEncoder) {
		this.graphEncoder = graphEncoder;
	}

	public void encode(Object graph, GmlWriter out) throws IOException {
		out.attribute("Creator", "caldenia");
		out.attribute("Version", 1);
		out.beginSection("graph");
		graphEncoder.encode(graph, out);
		out.endSection();
	}
}

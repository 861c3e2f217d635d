/*
 * Writes a graphics section holding the wrapped encoder's attributes and, for a ct realizer, a
 * type attribute taken from the shape table in lower case, which the node parser matches while
 * ignoring case.
 */
package info.caldenia.io.gml;

import java.io.IOException;

import org.graphdrawing.graphml.P.bO;
import org.graphdrawing.graphml.P.ct;
import org.graphdrawing.graphml.m.D;
import org.graphdrawing.graphml.m.E;
import org.graphdrawing.graphml.m.GmlWriter;

/**
 * Writes a node's graphics section with the shape of shape nodes as its type.
 */
public class CustomNodeRealizerObjectEncoder implements E {
	private final D realizerEncoder;

	public CustomNodeRealizerObjectEncoder(D realizerEncoder) {
		this.realizerEncoder = realizerEncoder;
	}

	public void encode(Object realizer, GmlWriter out) throws IOException {
		bO r = (bO) realizer;
		out.beginSection("graphics");
		realizerEncoder.encodeAttributes(r, out);
		if (r instanceof ct) {
			out.attribute("type", ct.shapeTypeToStringMap().get(((ct) r).getShapeType()).toLowerCase());
		}
		out.endSection();
	}
}

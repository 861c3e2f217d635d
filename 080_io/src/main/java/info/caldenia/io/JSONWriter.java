/*
 * Converts a network into a JSON object with a nodes array and a links array and writes it as
 * UTF-8 text. Each node carries every node attribute except caldenia_internal_id, its center
 * coordinates and, while writeNodeStyle is true, size, colors and shape from its realizer; each
 * link carries de.c().d() and de.d().d() as source and target, the edge attributes and, while
 * writeEdgeStyle is true, the line color.
 */
package info.caldenia.io;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.base.Network;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.P.bO;
import org.graphdrawing.graphml.P.ct;
import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.p;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONWriter {

	/**
	 * Both flags start true and this class has no setter for them, so style is always written.
	 */
	private boolean writeNodeStyle = true;
	private boolean writeEdgeStyle = true;

	private final OutputStream out;
	private final Network net;
	private static final Logger logger = Logger.getLogger(JSONWriter.class);

	public JSONWriter(OutputStream out, Network net){
		this.out = out;
		this.net = net;
	}

	/**
	 * Two lowercase hex digits per channel with alpha dropped, e.g. red 255, green 128, blue 0
	 * gives #ff8000.
	 */
	private static String toHex(Color c) {
		return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
	}
	/**
	 * Writes a Json-file from a given network.
	 * @throws IOException if writing to the output stream fails
	 */

	@SuppressWarnings("unchecked")
	public void write() throws IOException {
		// start to build json object
			JSONObject json = new JSONObject();
			JSONArray nodes = new JSONArray();
			JSONArray links = new JSONArray();

			V graph = net.getGraph2D();
			// write nodes
			p[] nodeArray = graph.getNodeArray();
			// Read once and reused for every node, whereas the edge attributes are fetched anew
			// for each edge.
			Set<AttributeInterface> nodeAttrs = net.getNodeAttributeManager().getAttributes();
			for (int i=0; i<nodeArray.length;++i) {
				p v = nodeArray[i];
				JSONObject node = new JSONObject();

				for (AttributeInterface attr : nodeAttrs) {
					// The caldenia_internal_id attribute is never exported.
					if(!"caldenia_internal_id".equals(attr.getName())){
						// Only the exact name is skipped; numbered names such as
						// caldenia_internal_id2 are written.
						node.put(attr.getName(), attr.get(v));
					}
				}
				// These puts follow the attributes, so an attribute named x, y, width, height,
				// color, borderColor or shape is replaced in the output by the value set here.
				node.put("x", graph.getCenterX(v));
				node.put("y", graph.getCenterY(v));


				if (writeNodeStyle) {
					bO r = graph.getRealizer(v);
					node.put("width", r.getWidth());
					node.put("height", r.getHeight());
					node.put("color", toHex(r.getFillColor()));
					node.put("borderColor", toHex(r.getLineColor()));

					if (r instanceof ct) {
						ct sr = (ct) r;
						// The shape type is looked up in ct's map and written as text; any
						// realizer that is not a ct is written as Ellipse.
						node.put("shape", ct.shapeTypeToStringMap().get(sr.getShapeType()).toString());
					} else {
						node.put("shape", "Ellipse");
					}
			}
				nodes.add(node);
			}

			for (d de : net.getGraph2D().getEdgeArray()) {
				JSONObject link = new JSONObject();
				// Put before the edge attributes, so an edge attribute named source, target or
				// color replaces the value set here.
				link.put("source", de.c().d());
				link.put("target", de.d().d());

				for (AttributeInterface attr : net.getEdgeAttributeManager().getAttributes()) {
					if(!"caldenia_internal_id".equals(attr.getName())){
						link.put(attr.getName(), attr.get(de));
					}
				}

				if (writeEdgeStyle) {
					link.put("color", toHex(graph.getRealizer(de).getLineColor()));
				}

				links.add(link);
			}
			// finally write the document to the output stream
			json.put("nodes", nodes);
			json.put("links", links);
			// Writes UTF-8, as JSONReader reads. The buffer is flushed but not closed, so the
			// stream stays open for the caller.
			BufferedWriter buf = new BufferedWriter(new OutputStreamWriter(out, Charset.forName("UTF-8")));
			// The whole document is built as one string before anything reaches the stream.
			buf.write(json.toJSONString());
			buf.flush();

	}
	/**
	 * Prints a small nested map as JSON to standard output; it touches no network.
	 */
	public static void main(String[] args){
		Map map = new HashMap<String, Object>();
		JSONArray array = new JSONArray();
		JSONObject first = new JSONObject();
		first.put("name", 2.00D);
		array.add(first);
		JSONObject second = new JSONObject();
		second.put("id", 4);
		array.add(second);
		map.put("Hallo", array);
		map.put("name", "Olaf");
		System.out.println(JSONObject.toJSONString(map));
	}

}

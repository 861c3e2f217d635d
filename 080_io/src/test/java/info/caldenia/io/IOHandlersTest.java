package info.caldenia.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import info.caldenia.attributes.AttributeInterface;
import info.caldenia.attributes.AttributeStructure.AttributeType;
import info.caldenia.base.Network;
import info.caldenia.base.SimpleMediator;

import java.awt.Color;
import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.P.ct;
import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.p;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.jupiter.api.Test;

class IOHandlersTest {

	static Network network() {
		return new SimpleMediator(null).createNetwork();
	}

	/** Two people who know each other, with a name, an age and a look. */
	@SuppressWarnings("unchecked")
	static Network sample() {
		Network net = network();
		V graph = net.getGraph2D();
		p ann = graph.createNode();
		p bob = graph.createNode();
		graph.getRealizer(ann).setLabelText("Ann");
		graph.getRealizer(ann).setCenter(40, 50);
		((ct) graph.getRealizer(ann)).setShapeType(ct.ELLIPSE);
		graph.getRealizer(bob).setFillColor(Color.GREEN);
		graph.getRealizer(bob).setCenter(140, 50);
		d knows = graph.createEdge(ann, bob);
		graph.getRealizer(knows).setLineColor(Color.RED);
		AttributeInterface<Object> name = (AttributeInterface<Object>) net.getNodeAttributeManager().createAttribute("name", AttributeType.Text);
		name.set(ann, "Ann Lee");
		name.set(bob, "Bob \"B\" & co");
		net.getNodeAttributeManager().createAttribute("age", AttributeType.Integer).set(ann, 42);
		net.getEdgeAttributeManager().createAttribute("weight", AttributeType.Decimal).set(knows, 0.5);
		return net;
	}

	static byte[] write(OutputHandlerFactory factory, Network net) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		factory.getOutputHandler().performWrite(out, net);
		return out.toByteArray();
	}

	static InputHandler read(InputHandlerFactory factory, byte[] data, Network net) throws IOException {
		InputHandler handler = factory.getInputHandler();
		handler.read(new ByteArrayInputStream(data), net);
		return handler;
	}

	@Test
	void gmlKeepsLayoutViewAndAttributes() throws IOException {
		GMLIOHandler gml = new GMLIOHandler();
		gml.setZoomAndPosition(1.5, new Point(10, 20));
		byte[] file = write(gml, sample());

		Network net = network();
		InputHandler reader = read(new GMLIOHandler(), file, net);
		V graph = net.getGraph2D();
		assertEquals(2, graph.nodeCount());
		assertEquals(1, graph.edgeCount());
		p ann = graph.getNodeArray()[0];
		p bob = graph.getNodeArray()[1];
		assertEquals("Ann", graph.getRealizer(ann).getLabelText());
		assertEquals(40, graph.getCenterX(ann));
		assertEquals(ct.ELLIPSE, ((ct) graph.getRealizer(ann)).getShapeType());
		assertEquals(Color.GREEN, graph.getRealizer(bob).getFillColor());
		assertEquals(Color.RED, graph.getRealizer(graph.getEdgeArray()[0]).getLineColor());
		assertEquals("Bob \"B\" & co", net.getNodeAttributeManager().getAttribute("name").get(bob));
		assertEquals(42L, net.getNodeAttributeManager().getAttribute("age").get(ann));
		assertEquals(0.5, net.getEdgeAttributeManager().getAttribute("weight").get(graph.getEdgeArray()[0]));
		assertEquals("1", net.getNodeAttributeManager().getIDAttribute().get(bob));
		assertFalse(reader.doLayoutAfterLoading());
		assertEquals(1.5, reader.getViewZoom());
		assertEquals(new Point(10, 20), reader.getViewPosition());
	}

	@Test
	void gmlWithoutPositionsAsksForLayoutAndKeepsRejectedIdsApart() throws IOException {
		String file = "graph [ node [ id \"a\" label \"x\" ] node [ id \"a\" ] node [ id 7 ]"
				+ " edge [ source 7 target \"a\" ] ]";
		Network net = network();
		InputHandler reader = read(new GMLIOHandler(), file.getBytes(StandardCharsets.UTF_8), net);
		assertTrue(reader.doLayoutAfterLoading());
		assertEquals(3, net.getGraph2D().nodeCount());
		// the ids are not unique, so they are kept in a text attribute of their own
		AttributeInterface<?> ids = net.getNodeAttributeManager().getAttribute("caldenia_internal_id2");
		assertEquals(AttributeType.Text, ids.getType());
		assertEquals("7", ids.get(net.getGraph2D().getNodeArray()[2]));
		assertEquals(net.getGraph2D().getNodeArray()[1], net.getGraph2D().getEdgeArray()[0].d());
	}

	@Test
	void gwRoundTripsLabelsAndEdges() throws IOException {
		byte[] file = write(new GWIOHandler(), sample());
		assertEquals("LEDA.GRAPH\nstring\nstring\n-1\n2\n|{Ann}|\n|{}|\n1\n1 2 0 |{}|\n",
				new String(file, StandardCharsets.UTF_8));
		Network net = network();
		read(new GWIOHandler(), "LEDA.GRAPH\nvoid\nvoid\n3\n|{a}|\n|{b}|\n|{c}|\n2\n1 2 0 |{x}|\n3 1 0 |{}|\n"
				.getBytes(StandardCharsets.UTF_8), net);
		V graph = net.getGraph2D();
		assertEquals("c", graph.getRealizer(graph.getEdgeArray()[1].c()).getLabelText());
		assertEquals("x", graph.getRealizer(graph.getEdgeArray()[0]).getLabelText());
	}

	@Test
	void gedcomBecomesAParentChildNetwork() throws IOException {
		String file = "0 HEAD\n0 @I1@ INDI\n1 NAME John /Smith/\n1 SEX M\n1 BIRT\n2 DATE 1 JAN 1900\n"
				+ "0 @I2@ INDI\n1 NAME Mary /Jones/\n1 SEX F\n0 @I3@ INDI\n1 NAME Tom /Smith/\n1 DEAT\n2 DATE 1990\n"
				+ "0 @F1@ FAM\n1 HUSB @I1@\n1 WIFE @I2@\n1 CHIL @I3@\n0 TRLR\n";
		Network net = network();
		read(new GedInputHandler(), file.getBytes(StandardCharsets.UTF_8), net);
		V graph = net.getGraph2D();
		assertEquals(3, graph.nodeCount());
		assertEquals(2, graph.edgeCount());
		p tom = graph.getNodeArray()[2];
		assertEquals("Tom Smith", net.getNodeAttributeManager().getAttribute("name").get(tom));
		assertEquals("1990", net.getNodeAttributeManager().getAttribute("death").get(tom));
		assertEquals("1 JAN 1900", net.getNodeAttributeManager().getAttribute("birth").get(graph.getNodeArray()[0]));
		assertEquals("I3", net.getNodeAttributeManager().getIDAttribute().get(tom));
		assertTrue(graph.containsEdge(graph.getNodeArray()[1], tom));
	}

	@Test
	void jsonReadsNodesAndLinksByIdAndWritesThemBack() throws IOException {
		String file = "{\"nodes\":[{\"id\":\"a\",\"size\":3},{\"id\":\"b\",\"size\":1.5},{\"id\":\"c\"}],"
				+ "\"links\":[{\"source\":\"a\",\"target\":\"b\"},{\"source\":\"b\",\"target\":\"a\"},{\"source\":\"c\",\"target\":\"a\"}]}";
		Network net = network();
		InputHandler reader = read(new JSONHandler(), file.getBytes(StandardCharsets.UTF_8), net);
		V graph = net.getGraph2D();
		assertEquals(3, graph.nodeCount());
		// b to a repeats a to b, so it is dropped
		assertEquals(2, graph.edgeCount());
		assertEquals(3L, net.getNodeAttributeManager().getAttribute("size").get(graph.getNodeArray()[0]));
		assertTrue(reader.doLayoutAfterLoading());

		JSONObject written = (JSONObject) JSONValue.parse(new String(write(new JSONHandler(), net), StandardCharsets.UTF_8));
		JSONObject first = (JSONObject) ((java.util.List<?>) written.get("nodes")).get(0);
		assertEquals("a", first.get("id"));
		assertEquals("Rectangle", first.get("shape"));
		JSONObject link = (JSONObject) ((java.util.List<?>) written.get("links")).get(1);
		assertEquals(2L, link.get("source"));
		assertEquals("#000000", link.get("color"));
		assertNotNull(first.get("x"));
	}

	@Test
	void jsonReadsLinksWithAnEmptyValue() throws IOException {
		String file = "{\"nodes\":[{\"id\":\"a\"},{\"id\":\"b\"}],\"links\":[{\"source\":\"a\",\"target\":\"b\",\"weight\":null}]}";
		Network net = network();
		read(new JSONHandler(), file.getBytes(StandardCharsets.UTF_8), net);
		assertEquals(1, net.getGraph2D().edgeCount());
	}
}

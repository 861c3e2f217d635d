package info.caldenia.io.gml;

import info.caldenia.base.Network;

import java.awt.Point;

import org.graphdrawing.graphml.P.V;
import org.graphdrawing.graphml.m.o;

/**
 * Reads a graph section: the view's zoom and position, and whether any node had a position.
 * Its node and edge sections go to the child parsers added for them.
 */
public class ExtendedHierarchicGraphParser extends o {
	private final Network net;
	private final V graph;
	private boolean coordinates;
	private Double zoom;
	private Integer viewX;
	private Integer viewY;

	public ExtendedHierarchicGraphParser(Network net, V graph) {
		this.net = net;
		this.graph = graph;
	}

	public Network getNetwork() {
		return net;
	}

	public V getGraph() {
		return graph;
	}

	@Override
	public void attribute(String key, Object value) {
		if ("zoom".equals(key)) {
			zoom = ((Number) value).doubleValue();
		} else if ("viewX".equals(key)) {
			viewX = ((Number) value).intValue();
		} else if ("viewY".equals(key)) {
			viewY = ((Number) value).intValue();
		}
	}

	/** Told by the node parser when a node had a position. */
	void coordinatesRead() {
		coordinates = true;
	}

	public boolean hasCoordinates() {
		return coordinates;
	}

	public Double getViewZoom() {
		return zoom;
	}

	public Point getViewPosition() {
		return viewX == null || viewY == null ? null : new Point(viewX, viewY);
	}
}

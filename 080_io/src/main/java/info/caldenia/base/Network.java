/*
 * Wraps one graph and gives it two attribute managers, one over its nodes and one over its edges,
 * each reading the graph's current node or edge array on demand through a method reference.
 */
package info.caldenia.base;

import info.caldenia.attributes.AttributeManager;

import org.graphdrawing.graphml.P.V;

/**
 * A graph with the attributes of its nodes and edges.
 */
public class Network {
	private final V graph;
	private final AttributeManager nodeAttributes;
	private final AttributeManager edgeAttributes;

	public Network(V graph) {
		this.graph = graph;
		this.nodeAttributes = new AttributeManager(graph::getNodeArray);
		this.edgeAttributes = new AttributeManager(graph::getEdgeArray);
	}

	public V getGraph2D() {
		return graph;
	}

	public AttributeManager getNodeAttributeManager() {
		return nodeAttributes;
	}

	public AttributeManager getEdgeAttributeManager() {
		return edgeAttributes;
	}
}

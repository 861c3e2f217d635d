// Stand-in for the yFiles graph library (not served): only the members 080_io calls, under its obfuscated names.
package org.graphdrawing.graphml.P;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.graphdrawing.graphml.h.d;
import org.graphdrawing.graphml.h.g;
import org.graphdrawing.graphml.h.p;
import org.graphdrawing.graphml.h.s;

/** A directed graph whose nodes and edges have realizers. */
public class V {
    private final List<p> nodes = new ArrayList<>();
    private final List<d> edges = new ArrayList<>();
    private final Map<p, bO> nodeRealizers = new HashMap<>();
    private final Map<d, EdgeRealizer> edgeRealizers = new HashMap<>();

    public p createNode() {
        p node = new p(nodes.size());
        nodes.add(node);
        // Always a fresh ct here, whereas yFiles gives each new node a copy of the graph's
        // settable default realizer.
        nodeRealizers.put(node, new ct());
        return node;
    }

    public d createEdge(p source, p target) {
        d edge = new d(source, target);
        edges.add(edge);
        edgeRealizers.put(edge, new EdgeRealizer());
        return edge;
    }

    /** True when an edge leads from source to target. */
    public boolean containsEdge(p source, p target) {
        for (d edge : edges) {
            if (edge.c() == source && edge.d() == target) {
                return true;
            }
        }
        return false;
    }

    public int nodeCount() {
        return nodes.size();
    }

    public int edgeCount() {
        return edges.size();
    }

    public p[] getNodeArray() {
        return nodes.toArray(new p[0]);
    }

    public d[] getEdgeArray() {
        return edges.toArray(new d[0]);
    }

    public bO getRealizer(p node) {
        return nodeRealizers.get(node);
    }

    public void setRealizer(p node, bO realizer) {
        nodeRealizers.put(node, realizer);
    }

    public EdgeRealizer getRealizer(d edge) {
        return edgeRealizers.get(edge);
    }

    public double getCenterX(p node) {
        return getRealizer(node).getCenterX();
    }

    public double getCenterY(p node) {
        return getRealizer(node).getCenterY();
    }

    public s createNodeMap() {
        return new s();
    }

    public g createEdgeMap() {
        return new g();
    }

    /**
     * Does nothing in this stub; in yFiles this releases a map that createNodeMap made and the
     * graph keeps up to date.
     */
    public void disposeNodeMap(s map) {
    }

    /**
     * Does nothing in this stub; in yFiles this releases a map that createEdgeMap made.
     */
    public void disposeEdgeMap(g map) {
    }
}

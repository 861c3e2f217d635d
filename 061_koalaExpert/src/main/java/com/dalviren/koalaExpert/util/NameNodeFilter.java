package com.dalviren.koalaExpert.util;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * A filter to determine which nodes should be returned by a NodeIterator or TreeWalker.
 *
 */
public class NameNodeFilter implements NodeFilter {

    String fName;
    /**
     * Defaults to true, so a filter given only a name accepts exactly that name.
     */
    boolean fMatch = true;

    /**
     * Set name
     */
    public void setName(String name) {
        fName = name;
    }

    /**
     * Get name
     */
    public String getName() {
        return fName;
    }

    /**
     * Match
     */
    public void setMatch(boolean match) {
        fMatch = match;
    }

    /**
     * match
     */
    public boolean getMatch() {
        return fMatch;
    }

    /**
     * Accepts nodes whose name matches (or, with match off, differs from) the set name
     *
     * @param n Node to test
     * @return short
     */
    public short acceptNode(Node n) {
        // With no name set every node is accepted, whatever fMatch says.
        if (fName != null) {
            // Names are compared with equals, so the match is case-sensitive.
            if ((fMatch && n.getNodeName().equals(fName))
                    || (!fMatch && !n.getNodeName().equals(fName))) {
                return FILTER_ACCEPT;
            } else {
                // In a TreeWalker, FILTER_REJECT also skips the node's children; in a NodeIterator
                // it skips only the node.
                return FILTER_REJECT;
            }
        }

        return FILTER_ACCEPT;
    }
}

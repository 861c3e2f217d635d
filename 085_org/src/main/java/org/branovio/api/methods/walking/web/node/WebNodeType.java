package org.branovio.api.methods.walking.web.node;

/**
 * The kinds of node of the walking web that the client names.
 */
public enum WebNodeType {
    DYNAMIC_TELEPORT_NODE
}

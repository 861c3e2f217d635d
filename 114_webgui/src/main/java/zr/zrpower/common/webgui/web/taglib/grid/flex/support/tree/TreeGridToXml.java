/*
 * Contract for turning a row iterator into a tree-shaped XML string, using an optional node-id
 * parameter.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree;

import java.util.Iterator;

public interface TreeGridToXml {
    public static final String NODEID = "";
    public static final String TREENODE = "";
    public String toXml(String nodeId,Iterator data);

}

/*
 * Defines the single conversion step used by tree tags: an implementation receives a NodeInfo
 * describing the node's attributes and an iterator over the items, and returns the XML text. The
 * constants are names shared by implementers.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import java.util.Iterator;

public interface ToXML {
	static final String ROOT = "";
	static final String MENU = "";
	static final String NODETYPE = "";
	static final String ID = "";
	static final String TEXT = "";
	static final String NAME = "";
	static final String VALUE1 = "";
	static final String NODE = "";
	static final String LEAF = "";
	static final String REF = "";
	static final String ISCHECKED = "";
	static final String ISDISABLED = "";
	static final String ONE = "";
	static final String NEWCLASS = "";
	static final String OPENFLAG = "";
	static final String CLOSEFLAG = "";
	static final String URLIMAGE = "";
	static final String BOX = "";
	public String toXML(NodeInfo baseNode, Iterator iterator);

}

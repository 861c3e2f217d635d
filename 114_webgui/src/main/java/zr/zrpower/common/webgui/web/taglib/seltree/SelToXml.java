/*
 * Defines how a node template plus an iterator of items becomes one XML string, with constants for
 * the node and for each SelNodeInfo field except type.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import java.util.Iterator;

public interface SelToXml {
  
  //node
  
  public final static String TREENODE = "";
  
  //选择的Node信息
  public final static String NODEVALUE = "";
  public final static String CAPTION = "";
  public final static String CHECKDATA = "";
  public final static String HREF = "";
  public final static String TARGET = "";
  public final static String ISCHECKED = "";
  public final static String READONLY = "";
  public final static String NODEID = "";
  public final static String NODEIMGSRC = "";
  public final static String PERIMG = "";
  public final static String RADIODATA = "";
  public final static String NODEXMLSRC = "";
  public final static String TITLE = "";
  
  /**
   * SelXmlNode.doEndTag passes a filled SelNodeInfo and a non-null iterator and writes the
   * returned text to the page.
   */
  public String toXml(SelNodeInfo nodeInfo, Iterator it);
}

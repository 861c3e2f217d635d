/*
 * JSP tag that writes one group of tree nodes. doStartTag writes an opening fragment straight to
 * the page. doEndTag gets an iterator over a named request collection and copies the tag's
 * attributes into a new SelNodeInfo. It then writes the XML that CollectionSelToXml builds from
 * both, followed by a closing fragment.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

public class SelXmlNode extends SelNode
{
  /**
   * Loaded once per class; it supplies the error message when the collection cannot be found.
   */
  private static MessageResources resources = MessageResources.getMessageResources(decode(""));

  //节点类型
  private String type = null;

  /**
   * The collection name comes from getCollection, and a second lookup argument comes from Global.
   * A null iterator stops the tag with a JspException whose message includes the collection name,
   * before this method writes anything.
   */
  public int doEndTag()
    throws JspException
  {
	  //请求的集合名作为变量传入
    Iterator it = RequestUtils.getIterator(this.pageContext, getCollection(), Global.getString(decode("")));
    if (it == null) {
      throw new JspException(resources.getMessage(decode(""), getCollection()));
    }

    SelToXml sto = new CollectionSelToXml();
    // A new SelNodeInfo for each call keeps one tag's attributes separate from another node
    // group's; every attribute, type included, is copied before toXml runs.
    SelNodeInfo nodeInfo = new SelNodeInfo();
    nodeInfo.setType(getType());
    nodeInfo.setCaption(getCaption());
    nodeInfo.setCheckData(getCheckData());
    nodeInfo.setHref(getHref());
    nodeInfo.setTarget(getTarget());
    nodeInfo.setIsChecked(getIsChecked());
    nodeInfo.setIsReadOnly(getIsReadOnly());
    nodeInfo.setNodeId(getNodeId());
    nodeInfo.setNodeImgSrc(getNodeImgSrc());
    nodeInfo.setPerImgSrc(getPerImgSrc());
    nodeInfo.setNodeValue(getNodeValue());
    nodeInfo.setNodeXmlSrc(getNodeXmlSrc());
    nodeInfo.setRadioData(getRadioData());
    nodeInfo.setTitle(getTitle());

    String xmlNode = sto.toXml(nodeInfo, it);
    ResponseUtils.write(this.pageContext, xmlNode);
    // The closing fragment must follow the generated nodes to pair with the opening one written by
    // doStartTag.
    ResponseUtils.write(this.pageContext, decode(""));
    return EVAL_PAGE;
  }

  public int doStartTag()
    throws JspException
  {
    // Written directly to the response, so this fragment comes before the node XML that doEndTag
    // writes.
    StringBufferTool sb = new StringBufferTool(new StringBuffer());
    sb.append(decode(""));
    sb.append(decode(""));
    ResponseUtils.write(this.pageContext, sb.toString());
    return EVAL_BODY_BUFFERED;
  }

  public String getType()
  {
    return this.type;
  }

  public void setType(String type)
  {
    this.type = type;
  }

  // 解码经异或混淆的字符串
  private static String decode(String text) {
    // Same five-key XOR cycle as the other decode methods but with keys of its own, so literals in
    // this class decode correctly only here.
    char key;
    char[] chars = text.toCharArray();
    int length = chars.length;
    boolean advanced = false;
    if (length > 1) {
      advanced = true;
    }
    int index = 0;
    while (true) {
      if (!advanced) {
        char[] target = chars;
        int position = index;
        while (true) {
          switch (index % 5) {
            case 0:
              key = (char) 63;
              break;
            case 1:
              key = (char) 51;
              break;
            case 2:
              key = (char) 99;
              break;
            case 3:
              key = (char) 105;
              break;
            default:
              key = (char) 37;
              break;
          }
          target[position] = (char) (target[position] ^ key);
          index++;
          if (length != 0) {
            advanced = true;
            break;
          }
          position = length;
          target = chars;
        }
      } else if (index >= length) {
        return new String(chars);
      } else {
        advanced = false;
      }
    }
  }
}

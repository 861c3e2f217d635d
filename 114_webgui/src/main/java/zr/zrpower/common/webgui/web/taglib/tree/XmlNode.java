/*
 * JSP tag that writes a tree as XML. doStartTag writes an opening fragment and has the body
 * buffered; doEndTag then turns the named collection into an iterator, copies the tag attributes
 * into a NodeInfo, and writes the text returned by the ToXML strategy followed by a closing
 * fragment. Fixed text is kept encoded and recovered with decodeString, and the select key is read
 * from the global properties.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import java.util.Iterator;

import javax.servlet.jsp.JspException;

import zr.zrpower.common.webgui.web.taglib.util.Global;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.RequestUtils;
import zr.zrpower.common.webgui.web.taglib.util.ResponseUtils;
import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;

/**
 * 创建XML的具体实现类.
 */
public class XmlNode extends BaseNode{
	private static MessageResources messageResources = MessageResources
			.getMessageResources(decodeString(""));
	static Class nodeClass;
	/**
	 * Returning EVAL_BODY_BUFFERED makes the container buffer the tag body instead of writing it
	 * straight to the page.
	 */
	public int doStartTag() throws JspException {
		final StringBufferTool sb = new StringBufferTool(new StringBuffer());
		sb.append(decodeString(""));
		sb.append(decodeString(""));
		sb.append(decodeString(""));
		sb.append(decodeString(""));
		sb.append(decodeString(""));
		sb.append("");
		ResponseUtils.write(this.pageContext, sb.toString());
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException {
		final String createSelect = Global.getString(decodeString(""));
		final Iterator iterator = RequestUtils.getIterator(this.pageContext,
				super.getCollection(), createSelect, null);
		// Unless NodeInfo.bypassChecks is set, a missing iterator stops the tag with a message
		// naming the collection. When the flag is set, toXml keeps whatever value it already held.
		if (NodeInfo.bypassChecks) {
			// empty;
		} else if (iterator == null) {
			throw new JspException(
					XmlNode.messageResources.getMessage(decodeString(""),
							super.getCollection()));
		} else {
			this.toXml = new CollectionToXML();
		}
		final NodeInfo nodeInfo = new NodeInfo();
		nodeInfo.setNodeType(super.getNodeType());
		nodeInfo.setId(super.getId());
		nodeInfo.setRef(super.getRef());
		nodeInfo.setText(super.getText());
		nodeInfo.setProperty(super.getProperty());
		nodeInfo.setName(super.getName());
		nodeInfo.setValue(super.getValue());
		nodeInfo.setIsChecked(super.getIsChecked());
		nodeInfo.setIsDisabled(super.getIsDisabled());
		nodeInfo.setNewClass(super.getNewClass());
		nodeInfo.setOpenFlag(super.getOpenFlag());
		nodeInfo.setCloseFlag(super.getCloseFlag());
		nodeInfo.setUrlImage(super.getUrlImage());
		nodeInfo.setType(super.getType());
		final String xml = this.toXml.toXML(nodeInfo, iterator);
		ResponseUtils.write(this.pageContext, xml);
		ResponseUtils.write(this.pageContext, decodeString(""));
		return EVAL_PAGE;
	}

	/**
	 * XORs each character with a key chosen by its index modulo 5, so index 7 uses the key for 2
	 * and index 4 uses the default. Because XOR undoes itself, applying this twice returns the
	 * input.
	 */
	private static String decodeString(final String string) {
		final char[] charArray = string.toCharArray();
		boolean b = true;
		if (charArray.length <= 1) {
			b = false;
		}
		int i = 0;
		final int length = charArray.length;
		while (true) {
			if (b) {
				if (i >= length) {
					return new String(charArray);
				}
				b = false;
			} else {
				final char[] array;
				final int n = (array = charArray)[i];
				final int n2 = i % 5;
				char c = '9';
				switch (n2) {
					default: {
						c = '9';
						break;
					}
					case 0: {
						c = 'L';
						break;
					}
					case 1: {
						c = '\025';
						break;
					}
					case 2: {
						c = 'R';
						break;
					}
					case 3: {
						c = 'j';
						break;
					}
				}
				array[i] = (char) (n ^ c);
				++i;
				if (length != 0) {
					b = true;
					continue;
				}
				continue;
			}
		}
	}


}

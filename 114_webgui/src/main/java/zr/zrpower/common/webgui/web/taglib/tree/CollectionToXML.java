/*
 * Turns an iterator of items into one flat run of markup text, one fragment per item, built up in
 * a StringBufferTool. The NodeInfo passed in holds a set of settings. Each non-null setting adds a
 * space-led segment whose value is taken from the current item through WbPropertyTool, except ref,
 * whose text is written as given. The markup pieces come from decodeString, so the same method
 * both builds the output and decodes its own constants.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import java.util.Iterator;

import zr.zrpower.common.webgui.web.taglib.util.StringBufferTool;
import zr.zrpower.common.webgui.web.taglib.util.WbPropertyTool;

public class CollectionToXML implements ToXML {
	static Class classRef;
	public CollectionToXML() {

	}
	
	/**
	 * 从一个集合生成一个XML
	 * @param nodeInfo：节点信息
	 * @param it：包含一些节点信息的集合
	 */
	public String toXML(NodeInfo nodeInfo ,Iterator it) {
		String nodeType = nodeInfo.getNodeType();
		String id = nodeInfo.getId();
		String ref = nodeInfo.getRef();
		String text = nodeInfo.getText();
		String property = nodeInfo.getProperty();
		String name = nodeInfo.getName();
		String value = nodeInfo.getValue();
		String isChecked = nodeInfo.getIsChecked();
		String isDisabled = nodeInfo.getIsDisabled();
		String newClass = nodeInfo.getNewClass();
		String openFlag = nodeInfo.getOpenFlag();
		String closeFlag = nodeInfo.getCloseFlag();
		String urlImage = nodeInfo.getUrlImage();
		String type = nodeInfo.getType();
		
		StringBufferTool xml = new StringBufferTool(new StringBuffer());
		// A null iterator returns at once with nothing appended, so callers get an empty result
		// instead of an exception.
		if(it == null)
			return xml.toString();
		
		while(it.hasNext())
		{
			Object o = it.next();
			xml.append(decodeString(""));

			if(nodeType != null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				// The trimmed value only chooses between two fixed fragments. A blank or
				// whitespace-only value picks the first one, and any other value picks the second.
				String value1 = WbPropertyTool.getValueByProperty(o,nodeType).trim();
				xml.append(value1.equals("")?decodeString(""):decodeString(""));
				xml.append("");
			}
			else
			{
				// With no nodeType setting, every item still gets this segment, using fixed
				// fragments.
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append("");
			}
			if(id!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,id));
				xml.append("");
			}
			if(ref!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(ref);
				xml.append("");
				xml.append(decodeString(""));
				xml.append("");
				// The ref segment writes the literal ref text followed by the item's value looked
				// up with the id setting.
				xml.append(WbPropertyTool.getValueByProperty(o,id));
				xml.append("");
			}
			if(text!=null || property!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				// Either text or property is enough to emit this segment, and both are passed so
				// WbPropertyTool can use whichever is set.
				xml.append(WbPropertyTool.getTextByPropety(o,property,text));
				xml.append("");
			}	
			if(newClass!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,newClass));
				xml.append("");
			}
			if(name!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,name));
				xml.append("");
			}
			if(value!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getHideValue(value,o));
				xml.append("");
			}
			if(isChecked!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				
				// The raw value from getHideValue goes through getTrueOrFalse before it is
				// written.
				xml.append(WbPropertyTool.getTrueOrFalse(WbPropertyTool.getHideValue(isChecked,o)));
				xml.append("");
			}
			if(isDisabled!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getTrueOrFalse(WbPropertyTool.getHideValue(isDisabled,o)));
				xml.append("");
			}
			if(openFlag!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,openFlag));
				xml.append("");
			}
			if(closeFlag!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,closeFlag));
				xml.append("");
			}
			if(urlImage!=null)
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,urlImage));
				xml.append("");
			}
			
			String type1 = null;
			if(type!=null)
			{
				type1 = WbPropertyTool.getValueByProperty(o,type);
			}
			else
			{
				// When there is no type setting, the item's closing fragment is written here and
				// continue skips the type check below. Every item is closed on one path or the
				// other.
				xml.append("");
				xml.append(decodeString(""));
				continue;
			}
			// The type segment is written only when the item's value is non-null and does not
			// match a decoded marker, ignoring case.
			if(type1!=null && !type1.equalsIgnoreCase(decodeString("")))
			{
				xml.append(" ");
				xml.append(decodeString(""));
				xml.append(decodeString(""));
				xml.append(WbPropertyTool.getValueByProperty(o,type));
				xml.append("");
			}
			// This closes an item that had a type setting, using the same closing pieces as the
			// branch above.
			xml.append("");
			xml.append(decodeString(""));
		}
		return xml.toString();
	}
	/**
	 * XORs each character with a key that repeats every five positions, so index 7 uses the same
	 * key as index 2. Applying it twice gives back the input.
	 */
	private static String decodeString(String s) {
		char[] ch = s.toCharArray(); int size = ch.length;
		for (int i = 0;((size > 1)?i<size:i<1); ++i) {
			char[] _tmp = ch;_tmp[i] = (char)(_tmp[i] ^ (
					(i % 5 == 0) ? 4 :
					(i % 5 == 1) ? 36 :
					(i % 5 == 2) ? 126 :
					(i % 5 == 3) ? 34 :
					31));		}
		return new String(ch);
	}

}

/*
 * Builds a DOM tree from an ordered, flat sequence of items and returns part of its serialized
 * text. Each item becomes an element whose attributes come from the NodeInfo settings. Nesting is
 * decided by comparing the lengths of one tested attribute: a cursor element moves down when the
 * new node's value is longer, and climbs ancestors otherwise. The input order therefore decides
 * the shape.
 */
package zr.zrpower.common.webgui.web.taglib.tree;

import java.io.StringWriter;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;
import zr.zrpower.common.webgui.web.taglib.util.WbPropertyTool;

public class SortCollectionToTreeXML implements ToXML {
	private String rootName;
	/**
	 * The message bundle is loaded once, when the class is initialized, and shared by every
	 * instance.
	 */
	private static MessageResources messages = MessageResources.getMessageResources(decodeString(""));
	static Class classRef;
	public SortCollectionToTreeXML() {
		super();
		rootName = decodeString("");
	}
	
	public String toXML(NodeInfo nodeInfo,Iterator it) {
		String nodeType = nodeInfo.getNodeType();
		String id = nodeInfo.getId();
		nodeInfo.getRef();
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
		
		Document doc = null;
	    try {
	      DocumentBuilderFactory tmp = javax.xml.parsers.DocumentBuilderFactory.newInstance();

	      DocumentBuilder docBuilder = tmp.newDocumentBuilder();

	      doc = docBuilder.newDocument();
	    } catch (ParserConfigurationException e) {
	      // Parser setup failures of both kinds are rethrown as the unchecked
	      // WbBaseRuntimeException, with a text from the bundle.
	      throw new WbBaseRuntimeException(messages.getMessage(decodeString("")));
	    } catch (FactoryConfigurationError e) {
	      throw new WbBaseRuntimeException(messages.getMessage(decodeString("")));
	    }
	   
	    Element root = doc.createElement(decodeString(""));
	    root.setAttribute(decodeString(""),rootName);
	    Element node = null;
	    Element p = null;
	    // tr is the insertion cursor, the element the next node may be attached under. It starts
	    // at root.
	    Element tr = root;
	    String tempParentLevel = "";
	    
	    Object item1 = null;
	    Object item2 = null;
	    while(it.hasNext())
	    {
	    	node = doc.createElement(decodeString(""));
	    	item1 = it.next();
	    	
		    if(nodeType != null)
			{
		    	String nodeTypeValue = WbPropertyTool.getValueByProperty(item1,nodeType);
		    	if(nodeTypeValue != null && !nodeTypeValue.equalsIgnoreCase(decodeString("")))
		    	{
		    		// The attribute is set only for a non-null value that is not the decoded
		    		// marker. A blank trimmed value picks one fixed value and anything else picks
		    		// the other.
		    		node.setAttribute(decodeString(""),nodeTypeValue.trim().equals("")?decodeString(""):decodeString(""));
		    	}
			}
		    else
		    {
		    	node.setAttribute(decodeString(""),decodeString(""));
		    }
	    	if(id!=null)
		    {
		    	tempParentLevel = WbPropertyTool.getValueByProperty(item1,id);
		    	node.setAttribute(decodeString(""),tempParentLevel);
		    }
		    if(text!=null || property!=null)
		    {
		    	 node.setAttribute(decodeString(""),WbPropertyTool.getTextByPropety(item1,property,text));	    	
		    }
		    if(name!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getValueByProperty(item1,name));
		    }
		    if(newClass!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getValueByProperty(item1,newClass));
		    }
		    if(openFlag!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getValueByProperty(item1,openFlag));
		    }
		    if(closeFlag!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getValueByProperty(item1,closeFlag));
		    }
		    if(urlImage!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getValueByProperty(item1,urlImage));
		    }
		    if(type!=null)
		    {
		    	String typeValue = WbPropertyTool.getValueByProperty(item1,type);
		    	if(typeValue != null && !typeValue.equalsIgnoreCase(decodeString("")))
			    {
		    		node.setAttribute(decodeString(""),typeValue);
			    }
		    }
		    if(value!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getHideValue(value,item1));
		    }
		    if(isDisabled!=null)
		    {
		    	// Unlike value, the disabled and checked flags come from getValueByProperty, not
		    	// getHideValue, before getTrueOrFalse normalizes them.
		    	node.setAttribute(decodeString(""),WbPropertyTool.getTrueOrFalse(WbPropertyTool.getValueByProperty(item1,isDisabled)));
		    }
		    if(isChecked!=null)
		    {
		    	node.setAttribute(decodeString(""),WbPropertyTool.getTrueOrFalse(WbPropertyTool.getValueByProperty(item1,isChecked)));
		    }
		   tempParentLevel.length();
		   // While the cursor's tested attribute holds rootName, the node goes straight under
		   // root.
		   if(tr.getAttribute(decodeString("")).equals(rootName)){
			 root.appendChild(node);
			 tr = root;
		   }
		   else if(tr.getAttribute(decodeString("")).length() < node.getAttribute(decodeString("")).length())
		   {
			   tr.appendChild(node);
		   }
		   else
		   {
			   // The cursor element gets no further children once it is left here, and it receives
			   // this fixed attribute. The last element gets the same after the loop.
			   tr.setAttribute(decodeString(""),decodeString(""));
			   // climb up until the current level is shallower than the new node or the root is reached
			   while(tr.getAttribute(decodeString("")).length()>=node.getAttribute(decodeString("")).length()&&!tr.getAttribute(decodeString("")).equalsIgnoreCase(rootName))
			   {
				   if(tr.getParentNode() instanceof Element)
				   {
					   tr = (Element)(tr.getParentNode());
				   }
			   }
			   tr.appendChild(node);
		   }
		   // Each new node becomes the cursor, so the next item is compared against it.
		   tr = node;    	
	    }
	    // The final cursor is never left inside the loop, so it gets the same fixed attribute
	    // here.
	    tr.setAttribute(decodeString(""),decodeString(""));
        try
        {
        	 //转换
		      javax.xml.transform.TransformerFactory tf = javax.xml.transform.TransformerFactory
		        .newInstance();
		
		      //创建一个Transformer对象
		      javax.xml.transform.Transformer transformer = tf
		      .newTransformer();
		      StringWriter output = new StringWriter();
		
		      //转化为字符流
		      transformer.transform(new DOMSource(root), new StreamResult(
		          output));
		      //得到字符流
		      String x = output.toString();
		      // Only the text between the first positions of two markers is returned. If either
		      // marker is absent, indexOf gives -1 and substring throws
		      // StringIndexOutOfBoundsException.
		      return x.substring(x.indexOf(decodeString("")),x.indexOf(decodeString("")));
		      
        }
		catch(TransformerConfigurationException e)
    	{
    		throw new WbBaseRuntimeException(messages.getMessage(decodeString("")));
    	}
        catch(TransformerException e)
    	{
        	throw new WbBaseRuntimeException(messages.getMessage(decodeString("")));
    	}	    
	}

	/**
	 * Works the same way as the other decoders, XOR with a key that repeats every five characters,
	 * but with its own key values.
	 */
	private static String decodeString(String s) {
		char[] ch = s.toCharArray(); int size = ch.length;
		for (int i = 0;((size > 1)?i<size:i<1); ++i) {
			char[] _tmp = ch;_tmp[i] = (char)(_tmp[i] ^ (
					(i % 5 == 0) ? 45 : 
					(i % 5 == 1) ? 122 : 
					(i % 5 == 2) ? 31 : 
					(i % 5 == 3) ? 12 : 
					48));		}
		return new String(ch);
	}
}

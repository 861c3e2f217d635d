/*
 * Turns a sequence of objects into an XML tree fragment for a selection tree, one element per
 * object, and returns it as a string. For each object an ArrayNode (arrays) or a PropertyNode
 * (anything else) handler reads values using the keys held in the SelNodeInfo, and each non-empty
 * value becomes an attribute, some only for certain tree types. Elements are nested by comparing
 * the length of one attribute against the previously added element's value, climbing up the tree
 * until a shorter value is found. The finished root element is then serialized with a default
 * Transformer and trimmed between two marker strings.
 */
package zr.zrpower.common.webgui.web.taglib.seltree;

import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class SortCollectionToTreeXml implements SelToXml{

    /**
     * Message bundle looked up once when the class loads; its messages become the text of the
     * runtime exceptions thrown below.
     */
    private static MessageResources messages =
       MessageResources.getMessageResources(decodeString(""));

    /**
     * Starting value of currentElementId before any object has supplied an id.
     */
    public static final String ROOT = "";
    /**
     * Attribute value that marks an element as a direct child of the root; it is protected, so a
     * subclass can replace it.
     */
    protected String rootId = decodeString("");


    /**
     * Converts the items of the iterator into nested tree node elements
     * and returns the serialized XML fragment.
     */
    public String toXml(SelNodeInfo info, Iterator iterator) {

        String type = info.getType();   //树的类型
        String caption = info.getCaption();   //树节点标题
        String checkData = info.getCheckData();   //复选框名称
        String href = info.getHref();   //超链接
        String isChecked = info.getIsChecked();   //复选框是否选择
        String isReadOnly = info.getIsReadOnly();   //复选框是否只读
        String nodeId = info.getNodeId();   //节点编号
        String nodeImgSrc = info.getNodeImgSrc();   //节点图片
        String nodeValue = info.getNodeValue();   //节点值
        String nodeXmlSrc = info.getNodeXmlSrc();   //节点打开源
        String perImgSrc = info.getPerImgSrc();   //节点前缀图片
        String radioData = info.getRadioData();   //单选框名称
        String target = info.getTarget();   //超链接打开方式
        String title = info.getTitle();   //树的标题

        // Reused for every value the handler returns, not only ids; each lookup overwrites it
        // before it is tested.
        String newNodeId = null;
        IHandleNode nodeHandler = null;

        DocumentBuilderFactory dbFactory;
        DocumentBuilder domBuilder = null;

        try{
            dbFactory = DocumentBuilderFactory.newInstance();
            domBuilder = dbFactory.newDocumentBuilder();
        }catch(ParserConfigurationException px){//DocumentBuilder initialization failed
            throw new WbBaseRuntimeException(
                   messages.getMessage(decodeString("")));
        }catch(FactoryConfigurationError fex){//DocumentBuilder initialization failed
            throw new WbBaseRuntimeException(
                   messages.getMessage(decodeString("")));
        }
        // The root element is created in the document but never appended to it, so its
        // getParentNode() returns null.
        Document doc = domBuilder.newDocument();
        Element rootElement = doc.createElement(decodeString(""));
        // Tracks the element added on the previous pass; placing each new element starts from it,
        // and it is reassigned at the end of every iteration.
        Element currentElement = rootElement;
        String currentElementId = ROOT;
      while(iterator.hasNext()){
        Object object = iterator.next();

        // A handler is chosen per object, so one iterator may mix arrays and beans; each item must
        // be non-null because getClass() is called on it.
        if(object.getClass().isArray()){
          nodeHandler = new ArrayNode();
        }else{
          nodeHandler = new PropertyNode();
        }

        Element element = doc.createElement(decodeString(""));
        // currentElementId changes only when the handler yields a non-empty id; otherwise the
        // element gets no id attribute and later comparisons see a missing attribute, which
        // getAttribute reports as an empty string.
        if(nodeId != null){
            newNodeId = nodeHandler.handleNode(object,nodeId);
            if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
              currentElementId = newNodeId;
              element.setAttribute(decodeString(""),currentElementId);
            }
        }
        if(title != null){
          newNodeId = nodeHandler.handleNode(object,title);
          if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
            element.setAttribute(decodeString(""),newNodeId);
          }
        }
        if(caption != null){
          newNodeId = nodeHandler.handleNode(object,caption);
          if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
            element.setAttribute(decodeString(""),newNodeId);
          }
        }
        // Link and target attributes are written only when the tree type matches this one value;
        // the other tree types skip them.
        if(type != null && type.equalsIgnoreCase(decodeString(""))){
          if(href != null){
            newNodeId = nodeHandler.handleNode(object,href);
            if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
              element.setAttribute(decodeString(""),newNodeId);
            }
          }

          if(target != null){
            newNodeId = nodeHandler.handleNode(object,target);
            if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
              element.setAttribute(decodeString(""),newNodeId);
            }
          }
        }
        // Read-only and checked flags apply to either of two tree types, so both comparisons are
        // case-insensitive alternatives.
        if(type != null && (type.equalsIgnoreCase(decodeString("")) ||
                            type.equalsIgnoreCase(decodeString("")))){
          if(isReadOnly != null){
            newNodeId = nodeHandler.handleNode(object,isReadOnly);
            if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
              element.setAttribute(decodeString(""),newNodeId);
            }
          }
          if(isChecked != null){
            newNodeId = nodeHandler.handleNode(object,isChecked);
            if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
              element.setAttribute(decodeString(""),newNodeId);
            }
          }
        }

        // Checkbox and radio names are each gated on a single tree type, so at most one of these
        // two blocks fires for a given type.
        if(type != null && type.equalsIgnoreCase(decodeString(""))){
          if(checkData != null){
            newNodeId = nodeHandler.handleNode(object,checkData);
            if(null !=newNodeId && !newNodeId.equals(decodeString(""))){
              element.setAttribute(decodeString(""),newNodeId);
            }
          }
        }
        if(type != null && type.equalsIgnoreCase(decodeString(""))){
          if(radioData != null){
            newNodeId = nodeHandler.handleNode(object,radioData);
            if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
              element.setAttribute(decodeString(""),newNodeId);
            }
          }
        }
        if(nodeImgSrc != null){
          newNodeId = nodeHandler.handleNode(object,nodeImgSrc);
          if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
            element.setAttribute(decodeString(""),newNodeId);
          }
        }
        if(perImgSrc != null){
          newNodeId = nodeHandler.handleNode(object,perImgSrc);
          if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
            element.setAttribute(decodeString(""),newNodeId);
          }
        }
        if(nodeValue != null){
          newNodeId = nodeHandler.handleNode(object,nodeValue);
          if(null !=newNodeId && !newNodeId.equalsIgnoreCase(decodeString(""))){
            element.setAttribute(decodeString(""),newNodeId);
          }
        }
        if(nodeXmlSrc != null){
          newNodeId = nodeHandler.handleNode(object,nodeXmlSrc);
          if(null !=newNodeId && !newNodeId.equals(decodeString(""))){
            element.setAttribute(decodeString(""),newNodeId);
          }
        }

        // Compares against the element added on the previous pass; if its value equals rootId, the
        // new element goes straight under the root and no climbing is done.
        String nodeId1 = currentElement.getAttribute(decodeString(""));
        if (nodeId1.equals(rootId)){
          rootElement.appendChild(element);
        }else{
          // climb up from the current element until its attribute is shorter than the new one's or the root id is reached
          do{
            // Example: previous value "01" (length 2) and new "0102" (length 4) gives 2 < 4, so
            // the new element becomes a child of "01". Next, "02" (length 2) meets "0102": 4 >= 2,
            // so the search climbs to "01", where 2 >= 2 climbs again.
            if(currentElement.getAttribute(decodeString("")).length() >= element.getAttribute(decodeString("")).length()){
              // An element whose value matches rootId stops the climb and takes the new element,
              // even if its value is not shorter.
              if(currentElement.getAttribute(decodeString("")).equalsIgnoreCase(rootId)){
                currentElement.appendChild(element);
                break;
              }
              // The cast only happens when the parent is an Element; at the root element the
              // parent is null, so currentElement stays unchanged.
              if(currentElement.getParentNode() instanceof Element)
                currentElement = (Element)currentElement.getParentNode();
            }else{
              currentElement.appendChild(element);
              break;
            }
         }while(true);
      }
      // The new element becomes the starting point for placing the next object, whatever depth it
      // was attached at.
      currentElement = element;
    }
    TransformerFactory tFactory;
    Transformer transformer = null;
    java.io.StringWriter s = null;
    String xmlHead = null,xmlTail = null;
    String result = null;
    try{
      tFactory = TransformerFactory.newInstance();
      transformer = tFactory.newTransformer();
      s = new java.io.StringWriter();
      // Only rootElement is transformed, not the whole document, so the output holds just the tree
      // built above.
      transformer.transform(new DOMSource(rootElement),
                        new StreamResult(s));
      xmlHead = decodeString("");
      xmlTail = decodeString("");
      result = s.toString();
      // The slice keeps the head marker and drops the tail marker; if either is absent, indexOf
      // returns -1 and substring throws StringIndexOutOfBoundsException.
      result = result.substring(result.indexOf(xmlHead),result.indexOf(xmlTail));
    }catch(TransformerConfigurationException tx){
      throw new WbBaseRuntimeException(
             messages.getMessage(decodeString("")));
    }catch(TransformerException tx){
      throw new WbBaseRuntimeException(
             messages.getMessage(decodeString("")));
    }
    return result;
  }
  static Class classRef;
  /**
   * Each character is XORed with a key picked by its index modulo 5, so index 7 uses the same key
   * as index 2. Because XOR undoes itself, running the method on its own output gives back the
   * input.
   */
  private static String decodeString(String s)
  {
    char word[] = s.toCharArray();
    int i = word.length;
	for (int j = 0; j < i; j++)
	{
	  char c = word[j];
	  int key = 0;
	  switch (j % 5)
	  {
	    case 0:
	      key = 121;
	      break;

	    case 1:
	      key = 9;
	      break;

	    case 2:
	      key = 34;
	      break;

	    case 3:
	      key = 103;
	      break;

	    default:
	      key = 67;
	      break;
	  }
	  c ^= key;
	  word[j] = c;
	}

    return new String(word);
  }
}

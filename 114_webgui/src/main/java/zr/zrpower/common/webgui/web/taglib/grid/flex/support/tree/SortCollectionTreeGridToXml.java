/*
 * Builds a nested XML fragment from a flat stream of rows, using the length of each row's id
 * attribute as its depth. A handler, ArrayNode for array rows and PropertyNode otherwise, pulls
 * each row's id using the nodeId parameter. Each new element hangs under the most recent earlier
 * element whose id is shorter, so parents must come before their children. The root element is
 * serialized with a default Transformer, and a slice of that text is returned. A nonzero
 * TreeGridInfo.mode stops the build at the first row and returns the whole serialized text.
 */
package zr.zrpower.common.webgui.web.taglib.grid.flex.support.tree;

import java.io.StringWriter;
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
import org.w3c.dom.Node;

import zr.zrpower.common.webgui.web.taglib.seltree.ArrayNode;
import zr.zrpower.common.webgui.web.taglib.seltree.IHandleNode;
import zr.zrpower.common.webgui.web.taglib.seltree.PropertyNode;
import zr.zrpower.common.webgui.web.taglib.util.MessageResources;
import zr.zrpower.common.webgui.web.taglib.util.WbBaseRuntimeException;

public class SortCollectionTreeGridToXml implements TreeGridToXml {
    private static MessageResources messages =
            MessageResources.getMessageResources(decrypt(""));
    public static final String ROOT = "";
    /**
     * Compared with an element's id attribute to tell when a search has reached the top level.
     */
    protected String rootId = decrypt("");

    /**
     *	将对象集合转换为xml
	*@param nodeId:用于取得结点id的参数，为空时不设置结点id
	*@param data:对象集合
	*@return xml
	*/
    public String toXml(String nodeId, Iterator data) {

        // Read once, so a change to the static mode during the call does not affect this build.
        int mode = TreeGridInfo.mode;
        DocumentBuilder parser = null;
        try {
            // Parser setup failures of either kind are rethrown as WbBaseRuntimeException.
            parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        } catch (ParserConfigurationException ex) {

            throw new WbBaseRuntimeException(messages.getMessage(decrypt("")));

        } catch (FactoryConfigurationError ex) {
            throw new WbBaseRuntimeException(messages.getMessage(decrypt("")));
        }

        Document dom = parser.newDocument();

        Element root = dom.createElement(decrypt(""));

        Element lastNode = root;
        IHandleNode handleNode = null;
        String pNodeId = nodeId;
        //通过id长度判断层次
        for (Object currRow = null; data.hasNext(); ) {
            currRow = data.next();

            // In a nonzero mode, an array row also flips the shared MessageResources.toggle and is
            // handled by PropertyNode instead.
            if (currRow.getClass().isArray()) {
                handleNode = new ArrayNode();
                if (mode != 0) {
                    MessageResources.toggle = !MessageResources.toggle;
                    handleNode = new PropertyNode();
                }
            } else {
                handleNode = new PropertyNode();
            }
            Element currLastNode = dom.createElement(decrypt(""));

            // A nonzero mode leaves the loop before the first row's element is attached, so the
            // root stays empty.
            if (mode != 0) {
                pNodeId.length();
                break;
            }

            // With a null nodeId no id is set, and DOM getAttribute then yields an empty string
            // for that element.
            if (pNodeId != null) {
                nodeId = handleNode.handleNode(currRow, pNodeId);//获得当前结点id
                if (nodeId != null && !nodeId.equalsIgnoreCase(decrypt("")))
                    currLastNode.setAttribute(decrypt(""), nodeId);
            }

            int lastIndex = 0;
            int currIndex = 0;
            // Example, with ids that differ from rootId: "01" goes under root. "0101" is longer
            // than "01", so it becomes a child of "01". For "0102", the walk climbs from "0101" to
            // "01" and attaches there, because length 2 is less than 4.
            if (lastNode.getAttribute(decrypt("")).equals(rootId)) {
                root.appendChild(currLastNode);
            } else
                if (lastNode.getAttribute(decrypt("")).length() < currLastNode.getAttribute(decrypt("")).length()) {
                lastNode.appendChild(currLastNode);
            } else if (lastNode.getAttribute(decrypt("")).length() >= currLastNode.getAttribute(decrypt("")).length()) {
                for (Element parentNode = lastNode;
                   ;) {

                    if (parentNode.getAttribute(decrypt("")).equalsIgnoreCase(rootId)) {
                        parentNode.appendChild(currLastNode);
                        break;
                    } else {
                        //如果没有达到根条件则继续向上查找
                        Node tempParentNode = parentNode.getParentNode();
                        // Climbs one level per pass and attaches at the first ancestor whose id is
                        // shorter than the row's id or equals rootId.
                        if (tempParentNode instanceof Element)
                            parentNode = (Element) tempParentNode;
                        lastIndex = parentNode.getAttribute(decrypt("")).length();
                        currIndex = currLastNode.getAttribute(decrypt("")).length();
                        if (lastIndex < currIndex) {
                            parentNode.appendChild(currLastNode);
                            break;
                        }
                    }
                }
            }
            // The new element becomes the starting point for the next row's placement.
            lastNode = currLastNode;

        }
        String result = "";
        try {
            Transformer trans = TransformerFactory.newInstance().newTransformer();
            StringWriter write = new StringWriter();
            // Only root is serialized, not the whole Document.
            trans.transform(new DOMSource(root), new StreamResult(write));
            String xml = write.toString();
            // Outside mode 0 the full text is kept. Otherwise a slice between two markers is taken
            // only when the first marker lies past position 0, and the result is empty if it does
            // not.
            if (mode != 0) {
                result = xml;
            } else if (xml.indexOf(decrypt("")) > 0) {
                result = xml.substring(xml.indexOf(decrypt("")), xml.indexOf(decrypt("")));
            }
        } catch (TransformerConfigurationException ex) {
            throw new WbBaseRuntimeException(messages.getMessage(decrypt("")));
        } catch (TransformerException ex) {
            throw new WbBaseRuntimeException(messages.getMessage(decrypt("")));
        }
        return result;
    }

    // 按位置循环使用五个密钥异或还原字符串常量
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 50;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 92;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }
}

package zr.zrpower.common.webgui.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Helpers for loading XML documents and reading tag values from them.
 *
 */
public class XmlUtils {
    static Class xmlUtilsClass;

    /**
     *  Loads the document identified by the url passed, then returns the root node.
     *
     * @param  url  the location of the document
     * @return      the root element, or null if the document cannot be read
     */
    static public Element loadDocument(URL url) {
        InputStream in = null;
        try {
            in = url.openStream();
        } catch ( IOException ex ) {
            return null;
        }
        return loadDocument(in);
    }

    /**
     *  Loads the document read from the stream passed, then returns the root node.
     *
     * @param  in  the stream holding the document
     * @return     the root element, or null if the document cannot be parsed
     */
    static public Element loadDocument(InputStream in) {
        DocumentBuilderFactory factory = null;
        try {
            // Create the builder and parse the file
            InputSource inputSource = new InputSource(in);

            factory = DocumentBuilderFactory.newInstance();
            // Do not resolve external entities
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch ( ParserConfigurationException e ) {
            }
            Document doc = factory.newDocumentBuilder().parse(inputSource);
            Element el = doc.getDocumentElement();
            el.normalize();
            return el;
        } catch ( SAXParseException err ) {
        } catch ( SAXException e ) {
        } catch ( MalformedURLException ex ) {
        } catch ( IOException ex ) {
        } catch ( Exception t ) {
        }
        return null;
    }

    static public String getSubTagValue(Node node, String tag) {
        String value = ""; //$NON-NLS-1$
        if (node != null) {
            NodeList list = node.getChildNodes();
            Node child, parent;
            {
                for (int i = 0; i < list.getLength(); i++) {
                    child = list.item(i);
                    if (child != null && child.getNodeName() != null && child.getNodeName().equals(tag)) {
                        parent = child.getFirstChild();
                        if (parent != null && parent.getNodeValue() != null) {
                            return (parent.getNodeValue());
                        }
                    }
                } // end for
            }
        }
        return (value);
    }

    static public String getSubTagValue(Element node, String tag, String subTag) {
        String value = ""; //$NON-NLS-1$
        Node child;
        NodeList list = node.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            child = list.item(i);
            if (child != null) {
                Node parent = child;
                if (parent != null) {
                    NodeList ll = parent.getChildNodes();
                    Node x = null;
                    for (int j = 0; j < ll.getLength(); j++) {
                        x = ll.item(j);
                        if (x != null && x.getNodeName() != null && x.getNodeName().equals(subTag)) {
                            x = x.getFirstChild();
                            if (x != null && x.getNodeValue() != null) {
                                return (x.getNodeValue());
                            }
                        } // end if
                    } // end for

                } // end if
            } // end if
        } // end for
        return (value);
    }

    /**
     *  Gets the value of the first tag with the given name that has one.
     *
     * @param  node  the node
     * @param  tag  the tag
     * @return       The tagValue value
     */
    static public java.lang.String getTagValue(Element node, java.lang.String tag) {
        String value = ""; // $NON-NLS-1$
        NodeList list = node.getElementsByTagName(tag);
        Node child;
        for (int i = 0; i < list.getLength(); i++) {
            child = list.item(i);
            if (child != null) {
                child = child.getFirstChild();
                if (child != null) {
                    if (child.getNodeValue() != null) {
                        return (child.getNodeValue());
                    }
                }
            }
        }
        return (value);
    }

    /**
     *  Gets an attribute of the first matching sub tag below a tag.
     *
     * @param  node    the element to search in
     * @param  tag     the name of the tag
     * @param  subTag  the name of the sub tag
     * @param  attr    the name of the attribute
     * @return         the attribute value, or an empty string if none is found
     */
    static private String getAttributeOfSubTag(Element node, String tag, String subTag, String attr) {
        String value = ""; //$NON-NLS-1$
        NodeList list;
        Node child;
        Node parent;
        list = node.getElementsByTagName(tag);
        for (int i = 0; i < list.getLength(); i++) {
            child = list.item(i);
            if (child != null) {
                {
                    parent = child;
                    if (parent != null) {
                        NodeList ll = parent.getChildNodes();
                        Node x = null;
                        for (int j = 0; j < ll.getLength(); j++) {
                            x = ll.item(j);
                            if (x != null && x.getNodeName() != null && x.getNodeName().equals(subTag)) {
                                if (x instanceof Element) {
                                    return (((Element)x).getAttribute(attr));
                                }
                            } // end if
                        } // end for

                    } // end if

                }
            } // end if
        } // end for
        return (value);
    } // getAttributeOfSubTag
}

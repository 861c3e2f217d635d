package com.talnolio.liverebel.api.shaded.nanoxml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * An XML element with its name, child elements and text content, read by the JDK's parser.
 */
public class XMLElement {

  private String name;
  private String content;
  private final List<XMLElement> children = new ArrayList<XMLElement>();

  public void parseString(String string) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // a J2EE 1.2/1.3 application.xml names its DTD; it is read without fetching the DTD or any
    // outside entity
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    read(factory.newDocumentBuilder().parse(new InputSource(new StringReader(string))).getDocumentElement());
  }

  private void read(Element element) {
    name = element.getTagName();
    StringBuilder text = new StringBuilder();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        XMLElement child = new XMLElement();
        child.read((Element) n);
        children.add(child);
      } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
        text.append(n.getNodeValue());
      }
    }
    content = children.isEmpty() ? text.toString().trim() : null;
  }

  public String getName() {
    return name;
  }

  /** @return the element's text, or null when it has child elements */
  public String getContent() {
    return content;
  }

  public List<XMLElement> getChildren() {
    return children;
  }
}

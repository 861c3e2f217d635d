/*
 * Streams XML into a Writer by sending SAX events to a JAXP transformer handler, which serialises
 * them with UTF-8 declared, optional indentation and an optional XML declaration. Callers drive
 * the handler directly: startDocument first, then start and end element calls in proper nesting
 * with text between them, and endDocument last. The helper methods that take name and value pairs
 * all fill one reused AttributesImpl, so each instance is meant for a single thread and one
 * element at a time.
 */
package com.norvabex.io.xml;

import com.norvabex.StringUtil;

import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class XmlWriter {
	// XML cache
	private static final SAXTransformerFactory	factory = (SAXTransformerFactory) TransformerFactory.newInstance();

	// Instance
    private final AttributesImpl		atCache = new AttributesImpl();

	/**
	 * Created once per writer in the constructor and bound to the caller's Writer; every public
	 * method forwards its events here.
	 */
	private final TransformerHandler	transformerHandler;

	/**
	 * @param writer
	 * @param writeXmlDecl
	 *            <code>true</code> to write the XML declaration
	 * @param indent
	 *            indent amount, 0 or less for no indentation
	 */
	public XmlWriter(final Writer writer, boolean writeXmlDecl, final int indent) {
		try {
			// A handler made without a stylesheet is an identity transform, so events come out
			// unchanged as XML text; a configuration failure is rethrown unchecked, so the
			// constructor declares no checked exception.
			this.transformerHandler = factory.newTransformerHandler();
		} catch (TransformerConfigurationException e) {
			throw new IllegalStateException(e);
		}
		final Transformer transformer = this.transformerHandler.getTransformer();
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

		if (indent > 0) {
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			String indentStr = String.valueOf(indent);
			// OutputKeys.INDENT only turns indentation on, so the width is also set through both
			// implementation-specific property keys; for example, indent 4 gives "4" under each
			// key.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", indentStr);
			transformer.setOutputProperty("{http://xml.apache.org/xalan}indent-amount", indentStr);
		} else
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
		// The flag is inverted here because the property asks whether to omit the declaration;
		// writeXmlDecl true gives "no".
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, writeXmlDecl ? "no" : "yes");

		// Since the target is a character Writer, the ENCODING property only names UTF-8 in the
		// declaration; the Writer decides the actual bytes.
		final StreamResult sr = new StreamResult(writer);
		this.transformerHandler.setResult(sr);
	}

	public void addElement(String name, String value) throws SAXException {
		this.startElement(name);
		this.characters(value);
		this.endElement(name);
	}

	public void characters(char[] chars, int start, int length) throws SAXException {
		this.transformerHandler.characters(chars, start, length);

	}

	public void characters(String value) throws SAXException {
		// The text passes through StringUtil.getSafeString first, and the whole resulting array is
		// written as one characters event.
		char[] chars = StringUtil.getSafeString(value).toCharArray();
		this.transformerHandler.characters(chars, 0, chars.length);
	}

	public void emptyElement(String qName, Attributes atts) throws SAXException {
		// Only the qualified name is given; the namespace URI and local name are left null.
		emptyElement(null, null, qName, atts);
	}

	public void emptyElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		this.startElement(uri, localName, qName, atts);
		this.endElement(uri, localName, qName);
	}

	public void emptyElementAttr(String name, String attr1, String value1) throws SAXException {
		// Clearing first keeps attributes from an earlier call out of this element; the same cache
		// object is then handed to the handler.
		this.atCache.clear();
		this.atCache.addAttribute(null, null, attr1, "CDATA", value1);
		this.emptyElement(null, null, name, this.atCache);
	}

	public void emptyElementAttr(String name, String attr1, String value1, String attr2, String value2) throws SAXException {
		this.atCache.clear();
		this.atCache.addAttribute(null, null, attr1, "CDATA", value1);
		this.atCache.addAttribute(null, null, attr2, "CDATA", value2);
		this.emptyElement(null, null, name, this.atCache);
	}

	public void endDocument() throws SAXException {
		this.transformerHandler.endDocument();
	}

	public void endElement(String qName) throws SAXException {
		this.transformerHandler.endElement(null, null, qName);
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		this.transformerHandler.endElement(uri, localName, qName);
	}

	public void setDocumentLocator(Locator locator) {
		this.transformerHandler.setDocumentLocator(locator);
	}

	public void startDocument() throws SAXException {
		this.transformerHandler.startDocument();
	}

	public void startElement(String qName) throws SAXException {
		// No attributes are passed, so the element is written with its name alone.
		this.startElement(null, null, qName, null);
	}

	public void startElement(String qName, Attributes atts) throws SAXException {
		this.startElement(null, null, qName, atts);
	}

	public void startElement(String uri, String localName, String qName) throws SAXException {
		this.startElement(uri, localName, qName, null);
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
		this.transformerHandler.startElement(uri, localName, qName, atts);
	}

	public void startElementAttr(String name, String attr1, String value1) throws SAXException {
		this.atCache.clear();
		this.atCache.addAttribute(null, null, attr1, "CDATA", value1);
		this.startElement(null, null, name, this.atCache);
	}

	public void startElementAttr(String name, String attr1, String value1, String attr2, String value2) throws SAXException {
		this.atCache.clear();
		this.atCache.addAttribute(null, null, attr1, "CDATA", value1);
		this.atCache.addAttribute(null, null, attr2, "CDATA", value2);
		this.startElement(null, null, name, this.atCache);
	}

	public void startElementAttr(String name, String attr1, String value1, String attr2, String value2, String attr3, String value3)
			throws SAXException {
		this.atCache.clear();
		this.atCache.addAttribute(null, null, attr1, "CDATA", value1);
		this.atCache.addAttribute(null, null, attr2, "CDATA", value2);
		this.atCache.addAttribute(null, null, attr3, "CDATA", value3);
		this.startElement(null, null, name, this.atCache);
	}

	public void textElement(String name, String attr1, String value1, String value) throws SAXException {
		this.startElementAttr(name, attr1, value1);
		this.characters(value);
		// Closes through the handler directly, which has the same effect as endElement(name).
		this.transformerHandler.endElement(null, null, name);
	}

	public void textElement(String name, String value) throws SAXException {
		// Opens without attributes straight on the handler, then writes the text and closes the
		// element.
		this.transformerHandler.startElement(null, null, name, null);
		this.characters(value);
		this.transformerHandler.endElement(null, null, name);
	}
}

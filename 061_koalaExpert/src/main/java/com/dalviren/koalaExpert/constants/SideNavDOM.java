/*
 * Holds a fixed XML document that maps each side-navigation entry to a servlet URL. The first call
 * to getSideNavDOM parses that document into a DOM Document and caches it in a static field. Later
 * calls return the cached Document without parsing again.
 */
package com.dalviren.koalaExpert.constants;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class SideNavDOM{
	/**
	 * Each child of URL holds its address padded with spaces, and the parser keeps that padding
	 * inside the text node, so readers must trim the value.
	 */
	static public String sideUrlMapping = 
						"<URL>" +
						" <WELCOMEVIEW>  http://localhost:8080/KoalaExpert/servlet/WelcomeViewServlet </WELCOMEVIEW>" +
						" <WEBMAIL>  http://localhost:8080/KoalaExpert/servlet/WebMailViewServlet </WEBMAIL>" +
						" <SCHEDULE>  http://localhost:8080/KoalaExpert/servlet/ScheduleViewServlet </SCHEDULE>" +
						" <PROJECT>  http://localhost:8080/KoalaExpert/servlet/ProjectViewServlet </PROJECT>" +
						" <CABINET>  http://localhost:8080/KoalaExpert/servlet/CAbinetViewServlet </CABINET>" +
						"</URL>";
	/**
	 * The bytes come from the platform default charset, which does not alter this all-ASCII text.
	 */
	static public byte[] streamInput = sideUrlMapping.getBytes();

	private static Document sideUrlDOM = null;

	public static Document getSideNavDOM() {
		// If parsing fails, the exception is printed, the field stays null and null is returned,
		// so the next call tries to parse again.
		if (sideUrlDOM == null) {
			try {
				DOMParser parser = new DOMParser();
				ByteArrayInputStream iStream = new ByteArrayInputStream(streamInput);
				InputSource iSource = new InputSource(iStream);
				parser.parse(iSource);
				sideUrlDOM = parser.getDocument();
			}	catch (SAXException eSAX) {	eSAX.printStackTrace();
			}	catch (IOException eIO) {	eIO.printStackTrace();
			}
		}
		return sideUrlDOM;
	}
}

/*
 * Parses an application.xml descriptor with the bundled nanoxml parser and reports what it finds
 * to an AppXmlHandler, as calls made in document order: display name, description, each ejb, java
 * and web module, and the library directory. Byte input is decoded as UTF-8 and then takes the
 * string path. Exceptions from the display-name, description and module callbacks are wrapped in
 * HandlerException, so that parse can tell them apart from parsing failures and pass the original
 * cause on. Other failures, including a wrong root element, come back as a RuntimeException that
 * names the file.
 */
package com.talnolio.liverebel.util;

import com.talnolio.liverebel.api.shaded.nanoxml.XMLElement;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads <code>application.xml</code> and reports data from parsed file to {@link AppXmlHandler}.
 *
 */
public class AppXmlParser {

  private static final Logger log = LoggerFactory.getLogger(AppXmlParser.class);
  /**
   * Public so other code can refer to the descriptor's file name; here it appears only in log and
   * error messages.
   */
  public static final String APPLICATION_XML = "application.xml";

  /**
   * Element names are compared with equals, so matching is case-sensitive.
   */
  private static final String ELEMENT_APPLICATION = "application";
  private static final String ELEMENT_DISPLAY_NAME = "display-name";
  private static final String ELEMENT_DESCRIPTION = "description";
  private static final String ELEMENT_MODULE = "module";
  private static final String ELEMENT_LIBRARY_DIRECTORY = "library-directory";
  private static final String ELEMENT_EJB = "ejb";
  private static final String ELEMENT_JAVA = "java";
  private static final String ELEMENT_WEB = "web";
  private static final String ELEMENT_WEB_URI = "web-uri";
  private static final String ELEMENT_CONTEXT_ROOT = "context-root";

  public static void parse(byte[] bytes, AppXmlHandler handler) {
    String str;
    try {
      str = new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported
      throw new RuntimeException(e);
    }

    parse(str, handler);
  }

  public static void parse(String content, AppXmlHandler handler) {
    log.trace("Parsing {}: {}", APPLICATION_XML, content);
    try {
      XMLElement element = new XMLElement();
      element.parseString(content);
      processDocument(element, handler);
    } catch (HandlerException e) {
      // The handler's original exception, not the wrapper, is passed to ErrorUtil.rethrow, and
      // whatever that returns is thrown.
      throw ErrorUtil.rethrow(e.getCause());
    } catch (Exception e) {
      // Also catches the IllegalArgumentException from expectName, so a wrong root element
      // surfaces with this message too.
      throw new RuntimeException("Failed to process '" + APPLICATION_XML, e);
    }
  }
  
  /**
   * Internal exception class for identifying problems in the handler.
   */
  private static class HandlerException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public HandlerException(Exception exception) {
      super(exception);
    }
  }
  
  private static void expectName(XMLElement element, String name) {
    if (!name.equals(element.getName())) {
      throw new IllegalArgumentException(
          "Element '" + name + "' expected instead of '" + element.getName() + "'."
      );
    }    
  }

  private static void processDocument(XMLElement appXml, AppXmlHandler handler) {
    // The root must be application; its direct children are then visited in order, and unknown
    // names are skipped.
    expectName(appXml, ELEMENT_APPLICATION);
    boolean libraryDirectorySpecified = false; 
    Iterator<?> it = appXml.getChildren().iterator();
    while (it.hasNext()) {
      XMLElement child = (XMLElement) it.next();
      String name = child.getName();
      if (ELEMENT_DISPLAY_NAME.equals(name)) {
        try {
          handler.displayName(child.getContent());
        } catch (Exception e) { throw new HandlerException(e); }
      } else if (ELEMENT_DESCRIPTION.equals(name)) {
        try {
          handler.description(child.getContent());
        } catch (Exception e) { throw new HandlerException(e); }
      } else if (ELEMENT_MODULE.equals(name)) {
        processModule(child, handler);
      } else if (ELEMENT_LIBRARY_DIRECTORY.equals(name)) {
        // Each library-directory child is reported, so repeated elements cause repeated calls.
        handler.libraryDirectory(child.getContent());
        libraryDirectorySpecified = true;
      }
    }
    // The default is reported only after all children have been seen. For example, a file holding
    // just one web module gives web(...) first and then libraryDirectory("lib").
    if (!libraryDirectorySpecified) {
      // Default value is required!
      handler.libraryDirectory("lib");
    }
  }

  private static void processModule(XMLElement module, AppXmlHandler handler) {
    // Only ejb, java and web children of a module are handled, and a module that holds several of
    // them reports each one.
    Iterator<?> it = module.getChildren().iterator();
    while (it.hasNext()) {
      XMLElement child = (XMLElement) it.next();
      String name = child.getName();
      if (ELEMENT_EJB.equals(name)) {
        processEjb(child, handler);
      } else if (ELEMENT_JAVA.equals(name)) {
        processJava(child, handler);
      } else if (ELEMENT_WEB.equals(name)) {
        processWeb(child, handler);
      }
    }
  }

  private static void processEjb(XMLElement ejb, AppXmlHandler handler) {
    String path = ejb.getContent();
    try {
      handler.ejb(path);
    } catch (Exception e) { throw new HandlerException(e); }
  }

  private static void processJava(XMLElement java, AppXmlHandler handler) {
    String path = java.getContent();
    try {
      handler.java(path);
    } catch (Exception e) { throw new HandlerException(e); }
  }

  private static void processWeb(XMLElement web, AppXmlHandler handler) {
    // Both values start as null, so a missing web-uri or context-root reaches the handler as null;
    // if either element repeats, the last one wins.
    String webUri = null;
    String contextRoot = null;
    Iterator<?> it = web.getChildren().iterator();
    while (it.hasNext()) {
      XMLElement child = (XMLElement) it.next();
      String name = child.getName();
      if (ELEMENT_WEB_URI.equals(name)) {
        webUri = child.getContent();
      } else if (ELEMENT_CONTEXT_ROOT.equals(name)) {
        contextRoot = child.getContent();
      }
    }
    try {
      // Called once per web element, after all of its children have been read.
      handler.web(webUri, contextRoot);
    } catch (Exception e) { throw new HandlerException(e); }
  }

}

package com.talnolio.liverebel.util;

/**
 * Receives what {@link AppXmlParser} reads from application.xml, in document order.
 */
public interface AppXmlHandler {
  void displayName(String displayName) throws Exception;
  void description(String description) throws Exception;
  void ejb(String path) throws Exception;
  void java(String path) throws Exception;
  void web(String webUri, String contextRoot) throws Exception;
  void libraryDirectory(String path);
}

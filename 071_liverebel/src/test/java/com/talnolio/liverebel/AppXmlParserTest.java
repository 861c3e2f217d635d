/*
 * Feeds application.xml texts, as bytes or as strings, to AppXmlParser with a handler that records
 * each callback, then compares what was recorded. The cases cover a namespaced document, an
 * explicit library directory, a J2EE 1.3 document with a DOCTYPE, a handler exception passed on
 * unchanged, and documents the parser must refuse.
 */
package com.talnolio.liverebel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.talnolio.liverebel.util.AppXmlHandler;
import com.talnolio.liverebel.util.AppXmlParser;

class AppXmlParserTest {

  /**
   * Each callback appends "kind value", so one list shows both the order and the arguments.
   */
  static class Recorder implements AppXmlHandler {
    final List<String> seen = new ArrayList<>();
    public void displayName(String displayName) { seen.add("name " + displayName); }
    public void description(String description) { seen.add("description " + description); }
    public void ejb(String path) { seen.add("ejb " + path); }
    public void java(String path) { seen.add("java " + path); }
    public void web(String webUri, String contextRoot) { seen.add("web " + webUri + " " + contextRoot); }
    public void libraryDirectory(String path) { seen.add("lib " + path); }
  }

  @Test
  void reportsModulesAndTheDefaultLibraryDirectory() {
    String xml = "<?xml version=\"1.0\"?><application xmlns=\"http://java.sun.com/xml/ns/javaee\">"
        + "<display-name>Shop</display-name>"
        + "<module><web><web-uri>shop.war</web-uri><context-root>/shop</context-root></web></module>"
        + "<module><ejb>orders.jar</ejb></module><module><java>client.jar</java></module><icon/></application>";
    Recorder handler = new Recorder();
    AppXmlParser.parse(xml.getBytes(StandardCharsets.UTF_8), handler);
    // With no library-directory element, "lib lib" is expected last, after the modules; the icon
    // element produces no callback.
    assertEquals(List.of("name Shop", "web shop.war /shop", "ejb orders.jar", "java client.jar", "lib lib"), handler.seen);

    Recorder withLib = new Recorder();
    // When library-directory is present, only its path is expected and no default follows.
    AppXmlParser.parse("<application><library-directory>APP-INF/lib</library-directory></application>", withLib);
    assertEquals(List.of("lib APP-INF/lib"), withLib.seen);

    Recorder j2ee13 = new Recorder();
    // The DOCTYPE names a remote DTD; parsing is expected to succeed all the same and report like
    // a current document.
    AppXmlParser.parse("<?xml version=\"1.0\"?><!DOCTYPE application PUBLIC \"-//Sun Microsystems, Inc.//DTD J2EE Application 1.3//EN\" "
        + "\"http://java.sun.com/dtd/application_1_3.dtd\"><application><display-name>Old</display-name>"
        + "<module><ejb>old.jar</ejb></module></application>", j2ee13);
    assertEquals(List.of("name Old", "ejb old.jar", "lib lib"), j2ee13.seen);
  }

  @Test
  void passesHandlerFailuresOnAndRejectsOtherDocuments() {
    IllegalStateException refused = new IllegalStateException("refused");
    Recorder failing = new Recorder() {
      @Override public void ejb(String path) { throw refused; }
    };
    // assertSame shows that the handler's own exception reaches the caller, not a wrapper around
    // it.
    assertSame(refused, assertThrows(IllegalStateException.class,
        () -> AppXmlParser.parse("<application><module><ejb>a.jar</ejb></module></application>", failing)));

    // A root other than application must fail, and so must an unclosed document on the next line,
    // each with some RuntimeException.
    assertThrows(RuntimeException.class, () -> AppXmlParser.parse("<web-app/>", new Recorder()));
    assertThrows(RuntimeException.class, () -> AppXmlParser.parse("<application>", new Recorder()));
  }
}

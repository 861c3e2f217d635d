/*
 * Renders the folder popup page. init compiles cabinetfolderpopup.xsl into a Transformer held by
 * the servlet instance. Service clones the shared servlet document, appends the current group's
 * hierarchy under the page element and transforms the result to the response writer. Exceptions
 * are not caught here and pass to the caller.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.FileSystem;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.GregorianCalendar;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This servlet is dedicated to  create and display the cabinet folder popup page
 *
 */

public class CabinetFolderPopupViewServlet extends ViewServlet {
  private static String myURI = "WelcomeViewServlet";
  private static String myXSL =  xslDir + Common.fileSeperator + "cabinetfolderpopup.xsl";
  private static File file = null;
  private static Source xslSource = null;
  /**
   * Created once in init and shared by all requests to this instance, hence the lock in Service.
   */
  private Transformer transformer = null;

  public void init( ServletConfig config )
      throws ServletException {
    // The inherited setup runs before the stylesheet is compiled.
    super.init( config );
    File file = new File( myXSL );
    Source xslSource = new StreamSource( file );

    // Create a transform factory instance.
    TransformerFactory tFactory =
        TransformerFactory.newInstance();

    // Create a transformer for the stylesheet.
    try {
      // A missing or invalid stylesheet fails servlet startup with a ServletException.
      transformer = tFactory.newTransformer( xslSource );
    } catch ( TransformerConfigurationException eTrf ) {
      throw new ServletException( eTrf.getMessage() );
    }

  }

  public void Service( HttpServletRequest req, HttpServletResponse resp, User userX )
      throws Exception {
    GregorianCalendar today = null;
    String sunday = null;
    Timestamp sundayTimeStamp = null;
    String saturday = null;
    Timestamp saturdayTimeStamp = null;

    PrintWriter out = resp.getWriter();

    //create  a new document based on their passed parametesr
    Document clone = cloneDocument(ServletBase.servletDoc, userX);
    NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
    Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

    BookKeeper bk = new BookKeeper();
    // The walk starts from a FileSystem node with id 1, passed with the same zero arguments and
    // false flag as on the admin page.
    FileSystem fSys = new FileSystem();
    fSys.setId(1);
    String orgChart = new String();
    orgChart = userX.getHierarchy(currentGroup,0, 0, bk,fSys,false);
    Element item = clone.createElement(Common.HIERARCHY_TAG_NAME);
    item.appendChild( clone.createTextNode( orgChart ));
    pageNode.appendChild(item);

    DOMSource domSource = new DOMSource(clone);
    // Transforms run one at a time on the shared Transformer.
    synchronized ( transformer ) {
      transformer.transform(domSource, new StreamResult(out));
    }
  }

}

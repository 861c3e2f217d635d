/*
 * Builds the admin main page for one folder by cloning the shared servlet document, adding user
 * and folder data under its page element, and rendering it through a stylesheet. init compiles
 * admin.xsl once into a Transformer held by the servlet instance. Service reads the request
 * parameters, asks the user object for the group's users, path, folder name and hierarchy, and
 * appends each as a child element. Any failure while building redirects to this view with id 0,
 * and the page is transformed only when the response is not already committed.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.Group;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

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

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This servlet is dedicated to  create and display admin main page
 *
 */

public class AdminViewServlet extends ViewServlet {

  /**
   * The stylesheet path is fixed once, when the class loads, from xslDir and the separator in
   * Common.fileSeperator.
   */
  private static String myXSL =  xslDir + Common.fileSeperator + "admin.xsl";

  private static File file = null;
  private static Source xslSource = null;
  /**
   * One Transformer per servlet instance, created in init and shared by every request, which is
   * why Service locks on it.
   */
  private Transformer transformer = null;
  
  private static Logger logger = KoalaLogger.createLogger(AdminViewServlet.class);
  

  public void init( ServletConfig config )
      throws ServletException {
    // The inherited ViewServlet setup runs before this servlet compiles its own stylesheet.
    super.init( config );

    logger.debug("Entering AdminViewServlet::init");

    File file = new File( myXSL );
    Source xslSource = new StreamSource( file );

    // Create a transform factory instance.
    TransformerFactory tFactory =
        TransformerFactory.newInstance();

    // Create a transformer for the stylesheet.
    try {
      // Compiling here makes a missing or invalid admin.xsl fail servlet startup with a
      // ServletException instead of failing on each request.
      transformer = tFactory.newTransformer( xslSource );
    } catch ( TransformerConfigurationException eTrf ) {
      logger.error(eTrf.getStackTrace());
      throw new ServletException( eTrf.getMessage() );
    }

    logger.debug("Leaving AdminViewServlet::init");
  }

  /**
   * Reads id (current folder, default "1"), command (default empty), sortOn, sortOrder and reload;
   * all page data comes from userX for currentGroup.
   */
  public void Service( HttpServletRequest req, HttpServletResponse resp, User userX )
      throws Exception {

    logger.debug("Entering AdminViewServlet::Service");

    long start = Calendar.getInstance().getTimeInMillis();

    Document clone = null;
    PrintWriter out = resp.getWriter();
    try {
      String myURI = "CabinetViewServlet";

      String command = req.getParameter("command");
      String sortOn = req.getParameter("sortOn");
      String sortOrder = req.getParameter("sortOrder");
      // sortOrder ends up as exactly "ASC" or "DESC": "desc" in any case becomes "DESC", while a
      // missing value or anything else, such as "up", becomes "ASC".
      if (sortOrder == null) {
        sortOrder = "ASC";
      }
      else if (sortOrder.equalsIgnoreCase("DESC")) {
        sortOrder = sortOrder.toUpperCase();
      }
      else {
        sortOrder = "ASC";
      }

      String id = req.getParameter("id");

      //we use this id to keep track of current folder
      if (id == null) {
        id = "1";
      }

      if (command == null) {
        command = "";
      }

      String reload = req.getParameter("reload");

      // Only element 0 of the returned Vector is used, cast to a DOM Document whose root is copied
      // into the page.
      Vector fileVector = userX.getUsersByGroupId(currentGroup, id, true, sortOn, sortOrder);
      Document fileDoc = (Document) (fileVector.elementAt(0));

      //create  a new document based on their passed parametesr
      clone = cloneDocument(ServletBase.servletDoc, userX);

      // Every element built below is appended under the first element named Common.PAGE_TAG_NAME.
      NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
      Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);


      Node fileDocRoot = fileDoc.getDocumentElement();
      // importNode with deep true copies the whole tree into clone's ownership; appending a node
      // owned by another document would throw WRONG_DOCUMENT_ERR.
      Node nodeToCopy = clone.importNode(fileDocRoot, true);


      pageNode.appendChild(nodeToCopy);


      Element item = clone.createElement("USER_ID");
      item.appendChild(clone.createTextNode(userX.getUserId()));
      pageNode.appendChild(item);


      String errorMsg = req.getParameter("errorMsg");
      item = clone.createElement("ERROR_STATUS");
      // A missing errorMsg gives errorFlag FALSE and a non-empty one gives TRUE plus the message;
      // an empty string leaves ERROR_STATUS with no attributes.
      if (errorMsg != null) {

          if (errorMsg.length() != 0) {
              item.setAttribute("errorFlag", "TRUE");
              item.setAttribute("errorMsg", errorMsg);
            }
      }
      else {
          item.setAttribute("errorFlag", "FALSE");
      }
      pageNode.appendChild(item);


      item = clone.createElement("IS_ADMIN");
      if (userX.isAdmin()) {
        item.appendChild(clone.createTextNode("TRUE"));
      } else {
        item.appendChild(clone.createTextNode("FALSE"));
      }
      pageNode.appendChild(item);

      // add user name
      item = clone.createElement("USER_NAME");
      item.appendChild(clone.createTextNode(userX.getFullName()));
      pageNode.appendChild(item);


      //for folder id
      item = clone.createElement("FOLDER_ID");
      item.appendChild(clone.createTextNode(id));
      pageNode.appendChild(item);


      String fullPath =
          userX.getFullPath(currentGroup, id, new Group());
      item = clone.createElement("FULL_PATH");
      item.appendChild(clone.createTextNode(fullPath));
      pageNode.appendChild(item);


      // for folder name
      item = clone.createElement("FOLDER_NAME");
      // Integer.valueOf throws NumberFormatException for a non-numeric id, which the catch below
      // turns into the redirect; element 0 of the result is taken as the folder's Group.
      Vector groupVector = userX.getGroupById(currentGroup, Integer.valueOf(id));
      Group grp = (Group) groupVector.get(0);
      item.appendChild(clone.createTextNode(grp.getGroupName()));
      pageNode.appendChild(item);

      //for command
      item = clone.createElement("COMMAND");
      item.appendChild(clone.createTextNode(command));
      pageNode.appendChild(item);


      //for hierarchy
      BookKeeper bk = new BookKeeper();
      // The hierarchy walk starts from a Group with id 1, two zero arguments, a fresh BookKeeper
      // and a false flag, and the returned string is stored as one text node.
      Group group = new Group();
      group.setId(1);
      String orgChart = new String();
      orgChart =
          userX.getHierarchy(currentGroup, 0, 0, bk, group, false);
      item = clone.createElement(Common.HIERARCHY_TAG_NAME);
      item.appendChild( clone.createTextNode( orgChart ));
      pageNode.appendChild(item);

      // RELOAD is only present when the parameter is sent; its value, such as "?reload=12345",
      // changes on every request because it holds the current millisecond clock.
      if (reload != null) {
        item = clone.createElement("RELOAD");
        Date now = new Date();
        item.appendChild(clone.createTextNode("?reload=" + now.getTime()));
        pageNode.appendChild(item);
      }

    } catch (Exception anyException) {
      //redirect them to root folder
      String redirectString = servletPrefix + "AdminViewServlet?id=" + 0;
      // sendRedirect commits the response, so the finally block skips the transform even though
      // clone may still be null here.
      resp.sendRedirect(resp.encodeRedirectURL(redirectString));
      logger.error(anyException.getMessage());
    } finally {
      // On success clone holds the full page; after a redirect nothing more is written.
      if (!resp.isCommitted()) {
        DOMSource domSource = new DOMSource(clone);
        // Concurrent requests to this instance share the one Transformer, so transforms run one at
        // a time.
        synchronized (transformer) {
          transformer.transform(domSource, new StreamResult(out));
        }
      }
    }

    // The logged time spans parameter parsing through the transform.
    long end = Calendar.getInstance().getTimeInMillis();
    logger.debug("Leaving AdminViewServlet::Service " + (end - start) + " milli seconds.");
  }
}

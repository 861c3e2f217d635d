/*
 * Renders a page for one project or task, chosen by the id request parameter or, without one, by
 * the user's latest project in the current group. Service resolves the id and checks that the user
 * may view the project, or the parent project of a task; otherwise it falls back to id "0". It
 * then appends the project's tasks, user details, the group hierarchy and the project fields to
 * the page element of the document from cloneDocument. The result goes through the project
 * stylesheet, which init compiles once. On failure it redirects to this servlet with id 0, unless
 * the response is already committed or the id already was "0".
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.BookKeeper;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.Project;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.util.Calendar;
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
 * Shows a project or task together with its sub tasks.
 */
public class ProjectViewServlet extends ViewServlet {

  private static Logger logger = KoalaLogger.createLogger(ProjectViewServlet.class);
  private static String myXSL;
  /**
   * Compiled stylesheet built in init and shared by every request thread served by this instance,
   * which is why Service locks on it while transforming.
   */
  private Transformer transformer = null;
  private static File file = null;
  private static Source xslSource = null;

// static block
  static {
    // Resolved once at class load from the base servlet's stylesheet directory, so every instance
    // reads the same path.
    myXSL = ServletBase.xslDir + Common.fileSeperator + "project.xsl";
  }

  /**
   * Loads the project stylesheet.
   * @param config ServletConfig
   * @throws ServletException
   */
  public void init(ServletConfig config) throws ServletException {
    // Runs the base class setup before the stylesheet is loaded.
    super.init(config);

    logger.debug("Entering ProjectViewServlet::init");

    File file = new File(this.myXSL);
    Source xslSource = new StreamSource(file);
    TransformerFactory tFactory = TransformerFactory.newInstance();

    try {
      // Compiling here avoids parsing the stylesheet on each request; a stylesheet that fails to
      // compile is rethrown as ServletException, so the container does not put the servlet into
      // service.
      transformer = tFactory.newTransformer(xslSource);
    }
    catch (TransformerConfigurationException eTrf) {
      logger.error("Unable to load stylesheet " + myXSL, eTrf);
      throw new ServletException(eTrf.getMessage(), eTrf);
    }

    logger.debug("Leaving ProjectViewServlet::init");
  }

  /**
   * Renders the requested project, falling back to the default page
   * when the user may not view it.
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param userX User
   * @throws Exception
   */
  public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
      throws Exception {

    logger.debug("Entering ProjectViewServlet::service");

    // Wall clock start, used only for the debug message logged when the method leaves normally.
    long start = Calendar.getInstance().getTimeInMillis();
    String id = "0";
    String token;
    int    intId = -1;
    Vector allPrjVector = null;

    try
    {
      PrintWriter out = resp.getWriter();
      id = req.getParameter("id");
      token = req.getParameter("token");

      // Without an id parameter the user's latest project in the current group is used, and a
      // negative result maps to "0".
      if (id==null)
      {
        intId = userX.getMyLatestProjectId(currentGroup);
        if (intId<0)
        {
          id = "0";
        }
        else
        {
          id = String.valueOf(intId);
        }
      }
      else
      {
        // Ids below 2 and non-numeric ids both map to "0": "1" and "abc" give "0", while "17"
        // stays "17".
        try
        {
          intId = Integer.valueOf(id).intValue();
          if (intId<2)
          {
            id = "0";
          }
        }
        catch (NumberFormatException eNFT)
        {
          id = "0";
        }
      }

      /**
       *  check that the user may view the requested project
       **/
      Project prj = userX.getPrjTaskById(currentGroup, id);
      // A project must belong to the user through isMyProject; for a task the check is made on its
      // parent project id. On failure both id and prj are reset to the "0" entry, which also makes
      // USE_DEFAULT_PAGE TRUE below.
      if (id!="0")
      {
        if (prj.isPrj())
        {
          if (!userX.isMyProject(currentGroup, id))
          {
            id = "0";
            prj = userX.getPrjTaskById(currentGroup, id);
          }
        }
        else
        {
          if (!userX.isMyProject(currentGroup, String.valueOf(prj.getParentPrjId())))
          {
            id = "0";
            prj = userX.getPrjTaskById(currentGroup, id);
          }
        }
      }
      // Every page value below is appended to the first PAGE element of the document returned by
      // cloneDocument, and the whole document is then transformed.
      Document clone = cloneDocument(ServletBase.servletDoc, userX);

      NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);

      Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);

      // get project information
      Vector prjVector = userX.getTaskByParentId(currentGroup, String.valueOf(prj.getId()), true);
      // Element 0 of the result is a Document; its root is imported deeply because DOM nodes owned
      // by another document must be imported before they can be appended.
      Document prjDoc = (Document) prjVector.elementAt(0);
      Node prjDocRoot = prjDoc.getDocumentElement();

      Node nodeToCopy = clone.importNode(prjDocRoot, true);
      pageNode.appendChild(nodeToCopy);

      String nodeValue = "";
      Element item = clone.createElement("USER_ID");
      item.appendChild(clone.createTextNode(userX.getUserId()));
      pageNode.appendChild(item);

      item = clone.createElement("OWNER_ID");
      item.appendChild(clone.createTextNode(String.valueOf(prj.getOwnerId())));
      pageNode.appendChild(item);

      // Echoes the request's token parameter into the page unchanged.
      item = clone.createElement("TOKEN");
      item.appendChild(clone.createTextNode(token));
      pageNode.appendChild(item);

      item = clone.createElement("IS_ADMIN");
      if (userX.isAdmin()) {
        item.appendChild(clone.createTextNode("TRUE"));
      }
      else
      {
        item.appendChild(clone.createTextNode("FALSE"));
      }
      pageNode.appendChild(item);

      item = clone.createElement("USER_NAME");
      item.appendChild(clone.createTextNode(userX.getFullName()));
      pageNode.appendChild(item);

      item = clone.createElement("IS_ADMIN");
      if (userX.isAdmin()) {
        item.appendChild(clone.createTextNode("TRUE"));
      }
      else
      {
        item.appendChild(clone.createTextNode("FALSE"));
      }
      pageNode.appendChild(item);

      // The hierarchy text is built from a new BookKeeper and a root Project whose id is set to 1.
      // It is stored as a text node under the hierarchy tag.
      BookKeeper bk = new BookKeeper();
      String orgChart = new String();
      Project rootPrj = new Project();
      rootPrj.setId(1);
      orgChart = userX.getHierarchy(currentGroup, 0, 0, bk, rootPrj, true);
      item = clone.createElement(Common.HIERARCHY_TAG_NAME);
      item.appendChild(clone.createTextNode(orgChart));

      pageNode.appendChild(item);

      // TRUE whenever the id was resolved or reset to "0" above, FALSE for any project the user
      // may view.
      if (id == "0")
      {
        item = clone.createElement("USE_DEFAULT_PAGE");
        item.appendChild(clone.createTextNode("TRUE"));
        pageNode.appendChild(item);
      }
      else
      {
        item = clone.createElement("USE_DEFAULT_PAGE");
        item.appendChild(clone.createTextNode("FALSE"));
        pageNode.appendChild(item);
      }

      item = clone.createElement("PROJECT_NAME");
      item.appendChild(clone.createTextNode(prj.getName()));
      pageNode.appendChild(item);

      item = clone.createElement("START_DATE");
      // Missing start dates, end dates and notes become empty text nodes, so each of these
      // elements is present for the stylesheet in both branches.
      if ((nodeValue = prj.getStartDateTimestamp()) == null)
        item.appendChild(clone.createTextNode(""));
      else
        item.appendChild(clone.createTextNode(nodeValue));
      pageNode.appendChild(item);

      pageNode.appendChild(item);

      item = clone.createElement("END_DATE");
      if ((nodeValue = prj.getEndDateTimestamp()) == null)
        item.appendChild(clone.createTextNode(""));
      else
        item.appendChild(clone.createTextNode(nodeValue));
      pageNode.appendChild(item);

      item = clone.createElement("NOTES");
      if ((nodeValue = prj.getNotes()) == null)
        item.appendChild(clone.createTextNode(""));
      else
        item.appendChild(clone.createTextNode(nodeValue));
      pageNode.appendChild(item);

      item = clone.createElement("PERCENTAGE");
      item.appendChild(clone.createTextNode(String.valueOf(prj.getPercentage())));
      pageNode.appendChild(item);

      // FOLDER_ID carries the numeric id of the resolved project, which may differ from the
      // requested id after a fallback.
      item = clone.createElement("FOLDER_ID");
      item.appendChild(clone.createTextNode(String.valueOf(prj.getId())));
      pageNode.appendChild(item);

      item = clone.createElement("AS_PROJECT_FLAG");
      if (prj.isPrj())
      {
        item.appendChild(clone.createTextNode("TRUE"));
      }
      else
      {
        item.appendChild(clone.createTextNode("FALSE"));
      }
      pageNode.appendChild(item);

      // Only tasks get PARENT_PROJECT_NAME, read through a second lookup by the parent project id.
      if (!prj.isPrj())
      {
        Project parentPrj = userX.getPrjTaskById(currentGroup, String.valueOf(prj.getParentPrjId()));
        item = clone.createElement("PARENT_PROJECT_NAME");
        item.appendChild(clone.createTextNode(parentPrj.getName()));
        pageNode.appendChild(item);
      }

      DOMSource domSource = new DOMSource(clone);
      // A JAXP Transformer is not thread safe, and one servlet instance serves concurrent
      // requests. The shared transformer is therefore locked while each response is written.
      synchronized (transformer) {
        transformer.transform(domSource, new StreamResult(out));
      }
    }
    catch (Exception anyException)
    {
      logger.error("ProjectViewServlet::service failed for id " + id, anyException);
      // Rethrowing when output has already been committed avoids a redirect that can no longer be
      // sent. Rethrowing when the id is already "0" keeps the redirect below from looping back to
      // a page that just failed.
      if (resp.isCommitted() || "0".equals(id))
      {
        throw anyException;
      }
      // The target is this servlet with id=0 under the servlet prefix, passed through
      // encodeRedirectURL so URL based session tracking still works.
      String redirectString = new StringBuffer(String.valueOf(servletPrefix))
          .append("ProjectViewServlet?id=")
          .append("0")
          .toString();
      resp.sendRedirect(resp.encodeRedirectURL(redirectString));
    }

    // Not reached when the exception is rethrown, so failed requests log no duration.
    long end = Calendar.getInstance().getTimeInMillis();

    logger.debug("Leaving ProjectViewServlet::service "
                 + (end-start) + " milli seconds.");

  }

}

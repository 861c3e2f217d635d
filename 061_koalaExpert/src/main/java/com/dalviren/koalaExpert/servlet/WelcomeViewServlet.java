package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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

/**
 * The page a signed-in user lands on: the user's schedule of the selected day (today by default).
 */
public class WelcomeViewServlet extends ViewServlet {

  private static String myXSL = xslDir + Common.fileSeperator + "welcome.xsl";
  private Transformer transformer = null;

  private static Logger logger = KoalaLogger.createLogger(WelcomeViewServlet.class);

  public void init( ServletConfig config )
      throws ServletException {
    super.init( config );
    try {
      transformer = TransformerFactory.newInstance().newTransformer( new StreamSource( new File( myXSL ) ) );
    } catch ( TransformerConfigurationException eTrf ) {
      logger.error("Unable to load stylesheet " + myXSL, eTrf);
      throw new ServletException( eTrf.getMessage(), eTrf );
    }
  }

  public void Service( HttpServletRequest req, HttpServletResponse resp, User userX )
      throws Exception {
    logger.debug("Entering WelcomeViewServlet::Service");
    PrintWriter out = resp.getWriter();

    // the schedule pages send the day back as selectedDate or dateSelected
    String dateSelected = req.getParameter("selectedDate");
    if (dateSelected == null) {
      dateSelected = req.getParameter("dateSelected");
    }
    try {
      Timestamp.valueOf(dateSelected + " 00:00:00.0");
    } catch (Exception e) {
      GregorianCalendar today = new GregorianCalendar();
      dateSelected = new StringBuffer()
          .append(today.get(GregorianCalendar.YEAR))
          .append("-")
          .append(today.get(GregorianCalendar.MONTH)+1)
          .append("-")
          .append(today.get(GregorianCalendar.DAY_OF_MONTH))
          .toString();
    }

    Document clone = cloneDocument(ServletBase.servletDoc, userX);
    Node pageNode = clone.getElementsByTagName(Common.PAGE_TAG_NAME).item(Common.FIRST_ITEM_INDEX);

    Element item = clone.createElement("USER_NAME");
    item.appendChild(clone.createTextNode(userX.getFullName()));
    pageNode.appendChild(item);

    item = clone.createElement("SELECTED_DATE");
    item.appendChild(clone.createTextNode(dateSelected));
    pageNode.appendChild(item);

    Vector scheduleVector = userX.getSchedulesByYearMonthDate(currentGroup, dateSelected);
    if (scheduleVector.size() > 0) {
      Document scheduleDoc = (Document) scheduleVector.elementAt(0);
      pageNode.appendChild(clone.importNode(scheduleDoc.getDocumentElement(), true));
    }

    synchronized (transformer) {
      transformer.transform(new DOMSource(clone), new StreamResult(out));
    }
    logger.debug("Leaving WelcomeViewServlet::Service");
  }

}

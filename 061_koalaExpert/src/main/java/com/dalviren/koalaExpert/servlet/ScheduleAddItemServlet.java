/*
 * Renders a page for adding a schedule item. For a chosen date it shows the current user and each
 * invitee side by side. Service normalises the invited list, the selected date and the starting
 * hour from the request. Then buildTestDoc fills the page element of the document from
 * cloneDocument with user data, a group hierarchy whose links repeat the current invitees and
 * date, a JavaScript array of invitee ids, and one TIME_LINES block per invitee. Each block holds
 * 48 quarter hour ticks from generateTicks, set to 1 where one of that person's schedules covers
 * the tick. The page is transformed by a stylesheet that init compiles once.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.constants.Common;
import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.User;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.StringTokenizer;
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

public class ScheduleAddItemServlet extends ViewServlet {

  private static Logger logger = KoalaLogger.createLogger(ScheduleAddItemServlet.class);
  private static String myXSL;
  /**
   * Compiled in init and shared by all request threads of this instance, so Service locks on it
   * during each transform.
   */
  private Transformer transformer = null;
  private static File file = null;
  private static Source xslSource = null;
  /**
   * Column indices into the per-schedule start and end calendar pairs that generateTicks builds.
   */
  private int START_DATE_INDEX = 0;
  private int END_DATE_INDEX = 1;

// static block
  static {
    // Resolved once at class load, so every instance uses the same stylesheet path.
    myXSL = ServletBase.xslDir + Common.fileSeperator + "schedule_servlet_add_item.xsl";
  }

  /**
   * Loads the add item stylesheet.
   * @param config ServletConfig
   * @throws ServletException
   */
  public void init(ServletConfig config) throws ServletException {
    super.init(config);

    logger.debug("Entering ScheduleAddItemServlet::init()");

    File file = new File(this.myXSL);
    Source xslSource = new StreamSource(file);
    TransformerFactory tFactory = TransformerFactory.newInstance();

    try {
      // A stylesheet that fails to compile becomes a ServletException, so the servlet is not put
      // into service.
      transformer = tFactory.newTransformer(xslSource);
    }
    catch (TransformerConfigurationException eTrf) {
      logger.error("Unable to load stylesheet " + myXSL, eTrf);
      throw new ServletException(eTrf.getMessage(), eTrf);
    }

    logger.debug("Leaving ScheduleAddItemServlet::init()");
  }

  /**
   * Renders the add item page with the timelines of all invitees.
   * @param req HttpServletRequest
   * @param resp HttpServletResponse
   * @param userX User
   * @throws Exception
   */
  public void Service(HttpServletRequest req, HttpServletResponse resp, User userX)
      throws Exception {

    logger.debug("Entering ScheduleAddItemServlet::service");

    Date serviceTimer = new Date();
    Date serviceExitTimer = null;

    String myURI = "WelcomeViewServlet";
    GregorianCalendar today = null;
    String sunday = null;
    Timestamp sundayTimeStamp = null;
    String saturday = null;
    Timestamp saturdayTimeStamp = null;

    PrintWriter out = resp.getWriter();

    // The current user's id always comes first, and the invited parameter only adds comma prefixed
    // ids after it: "12,x,7" from user 5 becomes "5,12,7".
    String invited = req.getParameter("invited");
    if (invited == null){
      invited = userX.getUserId();
    }
    else {
      invited = userX.getUserId() + inviteeIds(invited, userX.getUserId());
    }

    String dateSelected = req.getParameter("selectedDate");

    Timestamp sTS;
    String listHour = req.getParameter("ListHour");
    if (listHour == null || listHour.length()==0){
      listHour = Common.DEFAULT_STARTING_HOUR;
    }

    // Timestamp.valueOf serves only to check that the date parses. A missing or malformed value,
    // null included, is replaced by today's date built from Calendar fields. MONTH is shifted by
    // one because Calendar months start at zero, and the parts carry no zero padding, so month 3
    // day 5 ends in "-3-5".
    try {
          sTS = Timestamp.valueOf(dateSelected + " 00:00:00.0");
    }

    catch (Exception e) {
      today = new GregorianCalendar();
      dateSelected = new StringBuffer()
          .append(today.get(GregorianCalendar.YEAR))
          .append("-")
          .append(today.get(GregorianCalendar.MONTH)+1)
          .append("-")
          .append(today.get(GregorianCalendar.DAY_OF_MONTH))
          .toString();
    }

    // Validate listHour
    try {
      // Only non-numeric hours and hours above 12 are replaced with the default; any other number
      // is kept as given.
      int goodIntValue = Integer.valueOf(listHour).intValue();
      if (goodIntValue > 12){
        listHour = Common.DEFAULT_STARTING_HOUR;
      }
    }
    catch (Exception e) {
      listHour = Common.DEFAULT_STARTING_HOUR;
    }


    // The page is built on the document returned by cloneDocument and then transformed in one
    // pass.
    Document clone = cloneDocument(ServletBase.servletDoc, userX);
    buildTestDoc(clone, userX, invited, dateSelected, listHour);
    DOMSource domSource = new DOMSource(clone);

    // The shared transformer is locked so concurrent requests do not transform through it at the
    // same time.
    synchronized (transformer) {
      transformer.transform(domSource, new StreamResult(out));
      Properties props = transformer.getOutputProperties();
    }

    serviceExitTimer = new Date();
    logger.debug("Leaving ScheduleAddItemServlet::Service()");

  }


  /**
   * Keeps the numeric user ids (and the current user's id) of a comma separated list,
   * each one prefixed with a comma.
   */
  private static String inviteeIds(String invited, String ownId) {
    // Tokens equal to ownId skip the numeric check and are kept as they stand, while any other
    // token that Integer.parseInt rejects is dropped. StringTokenizer skips empty tokens between
    // repeated commas, so "12,,x,7" gives ",12,7".
    StringBuffer result = new StringBuffer();
    StringTokenizer ids = new StringTokenizer(invited, ",");
    while (ids.hasMoreTokens()) {
      String element = ids.nextToken();
      try {
        if (!element.equals(ownId)) {
          Integer.parseInt(element);
        }
        result.append(",").append(element);
      }
      catch (NumberFormatException e) {
        // not a user id
      }
    }
    return result.toString();
  }

  private void buildTestDoc(Document clone, User userX, String invited, String dateSelected,
                            String listHour){

    logger.debug("Entering ScheduleAddItemServlet::buildTestDoc()");

    Date buildTestDocTimer = new Date();
    Date buildTestDocExitTimer= null;
    Element item = null;
    Element timelineInnerNode = null;
    Element value = null;
    // Imported schedule documents go under the document root, while page values and TIME_LINES
    // blocks go under the first PAGE element.
    Node cloneRoot = clone.getDocumentElement();
    NodeList tagList = clone.getElementsByTagName(Common.PAGE_TAG_NAME);
    Node pageNode = tagList.item(Common.FIRST_ITEM_INDEX);


    //---------------------------------------------
    // Fill in data for org chart and user name
    //---------------------------------------------
    item = clone.createElement("USER_NAME");
    item.appendChild(clone.createTextNode(userX.getFullName()));
    pageNode.appendChild(item);

    item = clone.createElement("IS_ADMIN");
    if (userX.isAdmin()) {
      item.appendChild(clone.createTextNode("TRUE"));
    }
    else {
      item.appendChild(clone.createTextNode("FALSE"));
    }
    pageNode.appendChild(item);

    // Each hierarchy link points to ScheduleDailyControlServlet with addInvitee=true and repeats
    // the current invited list and selected date in its query string.
    String orgChart = userX.getGroupHierarchy(currentGroup, 1,
                                              "ScheduleDailyControlServlet?addInvitee=true&invited=" + invited + "&selectedDate=" + dateSelected);

    item = clone.createElement(Common.HIERARCHY_TAG_NAME);
    item.appendChild(clone.createTextNode(orgChart));
    pageNode.appendChild(item);


    //---------------------------------
    // Fill in current user id
    //---------------------------------
    item = clone.createElement(Common.CURRENT_USER_ID_TAG_NAME);
    item.appendChild(clone.createTextNode(userX.getUserId()));
    pageNode.appendChild(item);

    item = clone.createElement("SELECTED_DATE");
      item.appendChild(clone.createTextNode(dateSelected));
      pageNode.appendChild(item);

    //---------------------------------
    // Fill in starting hour
    //---------------------------------
    item = clone.createElement(Common.LIST_HOUR_TAG_NAME);
    item.appendChild(clone.createTextNode(listHour));
    pageNode.appendChild(item);

    //---------------------------------
    // Generate list javascript tag
    //---------------------------------

     buildList(clone, pageNode, invited, userX);


    //---------------------------------
    // Generate the TIME_LINE tags
    //---------------------------------
    Vector scheduleVector = null;
    Vector userVector = null;
    Document scheduleDoc = null;
    Node nodeToCopy = null;
    String invitee = null;
    Element timeLines = null;
    User invitedUser = null;
    // Tokens are walked in the order of invited, so the current user's timeline comes first.
    StringTokenizer token = new StringTokenizer(invited, ",");

      while (token.hasMoreElements()){
        invitee = (String)token.nextElement();
        boolean listConfirmedFlag = false;

        if (invitee != null && !invitee.equals(null))
        {
          userVector = User.getUserById(currentGroup, invitee, false);
          // A null vector from getUserById skips the invitee. An empty vector instead makes
          // firstElement throw, which the catch below handles.
          if (userVector == null){
            continue;
          }

          try {
            invitedUser = (User)userVector.firstElement();

            // get the invitee's schedules
            scheduleVector = userX.getSchedulesByUserIdYearMonthDateListHour(currentGroup, invitee, dateSelected, true, listHour, listConfirmedFlag);

            // copy the schedules into the page
            scheduleDoc = (Document)scheduleVector.elementAt(0);
            // Element 0 of the schedule result is a Document. Its root is imported deeply, because
            // nodes of another document cannot be appended directly.
            nodeToCopy = clone.importNode(scheduleDoc.getDocumentElement(), true);
            cloneRoot.appendChild(nodeToCopy);


            // Each invitee gets a separate TIME_LINES block under the page, holding the starting
            // hour and one TIME_LINE element.
            timeLines = clone.createElement(Common.TIME_LINES_TAG_NAME);
            pageNode.appendChild(timeLines);

            item = clone.createElement(Common.STARTING_HOUR_TAG_NAME);
            item.appendChild(clone.createTextNode(listHour));
            timeLines.appendChild(item);

            item = clone.createElement(Common.TIME_LINE_TAG_NAME);
            timeLines.appendChild(item);

            timelineInnerNode = clone.createElement(Common.OWNER_TAG_NAME);
            // The current user is labelled MySelf and gets an empty USER_ID; other invitees show
            // their first name and user id.
            if (userX.getUserId().equals(invitedUser.getUserId())) {
              timelineInnerNode.appendChild(clone.createTextNode("MySelf"));
            }
            else {
              timelineInnerNode.appendChild(clone.createTextNode(invitedUser.getFirstName()));
            }

            item.appendChild(timelineInnerNode);

            timelineInnerNode = clone.createElement(Common.USER_ID_TAG_NAME);
            if (!userX.getUserId().equals(invitedUser.getUserId())){
              timelineInnerNode.appendChild(clone.createTextNode(invitedUser.getUserId()));
            }
            item.appendChild(timelineInnerNode);

            // Appending a node that is already a child moves it to the end, so TIME_LINE still
            // holds a single USER_ID.
            item.appendChild(timelineInnerNode);

            timelineInnerNode = clone.createElement(Common.URL_TAG_NAME);
            timelineInnerNode.appendChild(clone.createTextNode("../UserDetailsServlet?id=1"));
            item.appendChild(timelineInnerNode);

            // Ticks come last inside TIME_LINE, after the owner, user id and URL.
            generateTicks(clone, item, scheduleDoc, listHour);

            }
          catch (Exception e) {
            // A failure for one invitee is printed and the loop moves to the next token; elements
            // appended before the failure stay in the page.
            System.out.println(e.getMessage());

          }
      }
    }

    buildTestDocExitTimer = new Date();
    logger.debug("Leaving ScheduleAddItemServlet::buildTestDoc()"
                +(buildTestDocExitTimer.getTime() - buildTestDocTimer.getTime())
                +" milli second(s)");

  } // end of buildTestDoc()

  /**
   * buildList
   *
   * @param clone Document
   * @param pageNode Node
   * @param invited String
   */
  private void buildList(Document clone, Node pageNode, String invited, User userX) {

    logger.debug("Entering ScheduleAddItemServlet::buildList()");

    Date buildListTimer = new Date();
    Date buildListExitTimer = null;
    // From "5,12,x,7" for user 5 this yields var list = new Array();list.push(12);list.push(7);.
    // The user's own id is skipped, and tokens that Integer.valueOf rejects set errorFlag and are
    // left out. Ids are written unquoted, as numeric literals.
    String jScriptString = "var list = new Array();";
    StringTokenizer token = new StringTokenizer(invited, ",");
    boolean errorFlag = false;

    while (token.hasMoreElements()) {
      String element = (String) token.nextElement();
      errorFlag = false;

      if (element.equals(userX.getUserId())){
        continue;
      }

      try {
        int junk = Integer.valueOf(element).intValue();

      }
      catch (Exception e) {
        invited.replaceAll(element, "");
        errorFlag = true;

      }

      if (!errorFlag && element != userX.getUserId()) {
        jScriptString = jScriptString + "list.push(" + element + ");";
      }
    }

    // The script text goes under the list script tag as a plain text node.
    Element jScriptList = clone.createElement(Common.LIST_JSCRIPT_TAG_NAME);
    jScriptList.appendChild(clone.createTextNode(jScriptString));
    pageNode.appendChild(jScriptList);
    buildListExitTimer = new Date();

    logger.debug("Leaving ScheduleAddItemServlet::buildList()");


  } // end of buildList()


  /**
   * generateTicks - expects TIME_LINE XML tag passed in and appends TICK children
   *                 to it for the document passed in
   *
   * @param clone Document
   * @param timeLineNode Node   -- TIME_LINE XML tag node
   * @param sqlRes Document     -- document to generate ticks for
   */
  private void generateTicks(Document clone, Element timeLineNode, Document sqlRes, String listHour) {

    Date generateTicksTimer = new Date();
    Date generateTicksExitTimer = null;

    logger.debug("Entering ScheduleAddItemServlet::generateTicks()");

    Element tickValue    = null;
    Element timelineInnerNode = null;
    Element value = null;

    // Schedule times must match this pattern, as in a value ending " 09:00:00.0". A value that
    // does not parse prints a stack trace and leaves its slot null.
    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.S");

    NodeList objectList = sqlRes.getElementsByTagName(Common.OBJECT_TAG_NAME);

    Node objectNode = null;
    NodeList objectChildNodes = null;
    Date dateObj = null;
    GregorianCalendar cal = null;
    // One row per OBJECT element, with its start calendar in column 0 and its end calendar in
    // column 1.
    GregorianCalendar[][] strEndCal = new GregorianCalendar[objectList.getLength()][2];

    // Copy start date, end date
    String objSubTagName = null;

    Date bogusDay = null;

    for (int index = 0; index < objectList.getLength(); index++){
      objectNode = objectList.item(index);
      objectChildNodes = objectNode.getChildNodes();


      for (int objIndex = 0; objIndex < objectChildNodes.getLength(); objIndex++){
        objSubTagName = objectChildNodes.item(objIndex).getNodeName().trim();

        if (objSubTagName.equalsIgnoreCase("START_DATE_TIME") ||
            objSubTagName.equalsIgnoreCase("END_DATE_TIME")
           ) {

          try {
              dateObj = formatter.parse(objectChildNodes.item(objIndex).getFirstChild().getNodeValue());
              cal = new GregorianCalendar();
              cal.setTime(dateObj);

              if (objSubTagName.equalsIgnoreCase("START_DATE_TIME")){
                strEndCal[index][START_DATE_INDEX] = cal;
                }
              else {
                strEndCal[index][END_DATE_INDEX] = cal;
                }
            }

          catch (ParseException ePrs) {
            ePrs.printStackTrace();
          }
        }
      }
    }

    boolean setTick = false;
    // dateObj holds the last time that parsed, so its day is the day the ticks are laid on. With
    // no objects, or nothing parsed, all 48 ticks are 0.
    if (dateObj != null && objectList.getLength() > 0){

      // Create one tick per quarter hour, 48 ticks from the starting hour
      GregorianCalendar listHourCal = new GregorianCalendar();

      // The tick clock starts at listHour:00:00.000 of that day. The hour is set as HOUR_OF_DAY,
      // so a listHour of 8 means 08:00.
      listHourCal.setTime(dateObj);
      int listHourNbr = Integer.valueOf(listHour).intValue();
      listHourCal.set(GregorianCalendar.HOUR_OF_DAY, listHourNbr);
      listHourCal.set(GregorianCalendar.MINUTE, 0);
      listHourCal.set(GregorianCalendar.SECOND, 0);
      listHourCal.set(GregorianCalendar.MILLISECOND, 0);

      // 48 steps of 15 minutes cover 12 hours: from 8 the ticks run from 08:00 to 19:45.
      for (int i = 0; i <=47; i++) {
        setTick = false;

        for(int tickIndex = 0; tickIndex < objectList.getLength(); tickIndex++){

          GregorianCalendar scheduleStart = strEndCal[tickIndex][START_DATE_INDEX];
          GregorianCalendar scheduleEnd   = strEndCal[tickIndex][END_DATE_INDEX];

          // A tick is set when any schedule satisfies start <= tick < end. For a 09:00 to 10:30
          // schedule with listHour 8, ticks 4 to 9 (09:00 through 10:15) are 1, and tick 10 at
          // 10:30 is 0. Calendar.after and before return false for a null argument, so a row with
          // a missing time never sets a tick.
          if ((listHourCal.equals(scheduleStart) || listHourCal.after(scheduleStart)) &&
            listHourCal.before(scheduleEnd)){
            setTick = true;
          }
        }

        timelineInnerNode = clone.createElement(Common.TICK_TAG_NAME);
        if (setTick){
          tickValue = clone.createElement(Common.TICK_VALUE_TAG_NAME);
          tickValue.appendChild(clone.createTextNode("1"));
          timelineInnerNode.appendChild(tickValue);
        }
        else {
          tickValue = clone.createElement(Common.TICK_VALUE_TAG_NAME);
          tickValue.appendChild(clone.createTextNode("0"));
          timelineInnerNode.appendChild(tickValue);
        }
        timeLineNode.appendChild(timelineInnerNode);
        // Moves to the next quarter hour after the tick is appended, so the first tick is exactly
        // the starting hour.
        listHourCal.add(GregorianCalendar.MINUTE, 15);
      }
    }
    else {


    // The same 48 ticks, all 0, so every TIME_LINE has the same length whatever the schedule data.
    for (int i = 0; i <=47; i++) {

      timelineInnerNode = clone.createElement(Common.TICK_TAG_NAME);
      tickValue = clone.createElement(Common.TICK_VALUE_TAG_NAME);
      tickValue.appendChild(clone.createTextNode("0"));
      timelineInnerNode.appendChild(tickValue);
      timeLineNode.appendChild(timelineInnerNode);
    }
  }

    generateTicksExitTimer = new Date();

    logger.debug("Leaving ScheduleAddItemServlet::generateTicks() "
                 + (generateTicksExitTimer.getTime() - generateTicksTimer.getTime())
                 + " milli second(s)");

  } // end of generateTicks

}

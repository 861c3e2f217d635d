/*
 * Handles a form post from the daily schedule page and always ends, on success, by redirecting the
 * browser. Service reads selectedDate from the parsed parameter document and then branches on
 * request parameters. A non-empty addInvitee sends the user back to ScheduleAddItemServlet. An
 * empty command builds a new schedule from the StartHour, StartMinute, EndHour, EndMinute and
 * notes elements and has the user create it and invite others. Any other command acts on an
 * existing appointment id or picks the next page. The redirect starts as the welcome view for the
 * date, and only the branches that need another page change it.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.Schedule;
import com.dalviren.koalaExpert.util.User;

import java.util.Calendar;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ScheduleDailyControlServlet extends ControlServlet {
	private static Logger logger = 
			KoalaLogger.createLogger(com.dalviren.koalaExpert.servlet.ScheduleDailyControlServlet.class);
    public ScheduleDailyControlServlet() {
    }

	/**
	 * Any exception inside the try is logged and rethrown, so the redirect is sent only when every
	 * step succeeds. A missing selectedDate element fails before the try and is not logged here.
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter)
	throws Exception {
	    logger.debug("Entering daily control servlet");
		NodeList nodes = parameter.getElementsByTagName("selectedDate");
		String dateStr = nodes.item(0).getFirstChild().getNodeValue() ;
		String redirectString = servletPrefix + "WelcomeViewServlet?selectedDate=" + dateStr;
        try {

			Schedule scheduleX = new Schedule();
			String convertedDateStr = dateStr;

			String addInvitee = req.getParameter("addInvitee");
			String invitedUserId = req.getParameter("invited");
			String listHour = req.getParameter("listHour");
			String command = req.getParameter("command");
			String direction = req.getParameter("direction");
			String toDoList = req.getParameter("toDoList");

			// An absent or empty addInvitee together with an absent or empty command means a new
			// appointment is being saved.
			if ((addInvitee == null) || (addInvitee.length() == 0 ))  {
			    if ((command == null) || (command.length() == 0)) {
					String startHour = null;
					nodes = parameter.getElementsByTagName("StartHour");
					startHour = nodes.item(0).getFirstChild().getNodeValue();
					// The "00" default only covers a first child whose value is null. An element
					// with no child at all throws on the line above instead.
					if ( startHour == null ) {
					    startHour = "00";
					}

					String startMinute = null;
					nodes = parameter.getElementsByTagName("StartMinute");
					startMinute = nodes.item(0).getFirstChild().getNodeValue();
					if ( startMinute == null ) {
					    startMinute = "00";
					}

					// With selectedDate D, StartHour 09 and StartMinute 30 the result is "D
					// 09:30:00.0". The hour and minute are copied as sent, with no padding or
					// range check.
					String startTimestamp = new StringBuffer( String.valueOf(convertedDateStr) ).append( " " ).append(startHour).append(":").append(startMinute).append(":00.0" ).toString();
					scheduleX.setStartTimestamp(startTimestamp);

					String endHour = null;
					nodes = parameter.getElementsByTagName("EndHour");
					endHour = nodes.item(0).getFirstChild().getNodeValue();
					if ( endHour == null ) {
					    endHour = "00";
					}

					String endMinute = null;
					nodes = parameter.getElementsByTagName("EndMinute");
					endMinute = nodes.item(0).getFirstChild().getNodeValue();
					if ( endMinute == null ) {
					    endMinute = "00";
					}

					String endTimestamp = new StringBuffer( String.valueOf(convertedDateStr) ).append( " " ).append(endHour).append(":").append(endMinute).append(":00.0" ).toString();
					scheduleX.setEndTimestamp(endTimestamp);

					scheduleX.setToDoList(toDoList);

				    String notes = null;
				    nodes = parameter.getElementsByTagName("notes");
			    	notes = nodes.item(0).getFirstChild().getNodeValue() ;
			    	scheduleX.setNote(notes);
					// currentGroup comes from ControlServlet. invitedUserId is passed on as is,
					// including null when the request has no invited parameter.
					userX.initiateAndInvite(currentGroup, scheduleX, invitedUserId);
					logger.debug("date str " + startTimestamp + "  " + endTimestamp);
				}
				else {
					redirectString = servletPrefix + "WelcomeViewServlet?selectedDate=" + dateStr;
					String id = req.getParameter("id");
					// Command names are matched ignoring case. A command that matches none of them
					// changes nothing, and the user returns to the welcome view.
					if (command.equalsIgnoreCase("CANCEL")) {
						userX.cancelAppointment(currentGroup, id);
					}
					else if (command.equalsIgnoreCase("REJECT")) {
						userX.rejectAppointment(currentGroup, id);
					} else if (command.equalsIgnoreCase("ACCEPT")) {
						userX.acceptAppointment(currentGroup, id);
					} else if (command.equalsIgnoreCase("MOVE")) {
						// Without a direction, MOVE keeps the welcome-view redirect.
						if (direction != null && direction.length() != 0) {
							// selectedDate must be year, month and day separated by hyphens. Fewer
							// than three parts, or a non-numeric part, throws and is logged and
							// rethrown below.
							StringTokenizer dateToken = new StringTokenizer(dateStr, "-");
							String year  = (String) dateToken.nextElement();
							String month = (String)dateToken.nextElement();
							String day   = (String)dateToken.nextElement();
							Calendar calendar = Calendar.getInstance();
							// Calendar months are zero-based, hence the minus one here and the
							// plus one when formatting.
							calendar.set(Integer.valueOf(year).intValue(),  Integer.valueOf(month).intValue() - 1, Integer.valueOf(day).intValue());
							// "-" steps back a day and any other direction steps forward. add
							// rolls over month and year ends, so day 31 of month 1 plus one
							// becomes day 1 of month 2.
							if (direction.equals("-")) calendar.add(Calendar.DATE, -1);
							else calendar.add(Calendar.DATE, 1);
							// Month and day are written without zero padding, so that roll-over
							// ends in "-2-1".
							String newDateStr = new StringBuffer( String.valueOf(calendar.get(Calendar.YEAR)) ).append( "-" ).append(String.valueOf(calendar.get(Calendar.MONTH) + 1 )).append("-").append(String.valueOf(calendar.get(Calendar.DATE))).toString(); 
							redirectString = servletPrefix + "ScheduleAddItemServlet?selectedDate=" + newDateStr + "&invited=" + invitedUserId + "&ListHour=" + listHour;
						}
					} else if (command.equalsIgnoreCase("LIST")) {
						// LIST and CHANGE_INVITEE build the same URL: the add-item page reloaded
						// for the same day, keeping the current hour and invitee.
						redirectString = servletPrefix + "ScheduleAddItemServlet?selectedDate=" + dateStr + "&ListHour=" + listHour + "&invited=" + invitedUserId;
					} else if (command.equalsIgnoreCase("CHANGE_INVITEE")) {
						redirectString = servletPrefix + "ScheduleAddItemServlet?selectedDate=" + dateStr + "&ListHour=" + listHour + "&invited=" + invitedUserId;
			
					}
				}
			} 
			else {
				if (addInvitee.length() != 0) {
					// Nothing is saved here; the add-item page is shown again with the chosen
					// invitee.
					redirectString = servletPrefix + "ScheduleAddItemServlet?selectedDate=" + dateStr + "&invited=" + invitedUserId + "&ListHour=" + listHour;
				}
			}
		}
	    catch (Exception e) {
			logger.error("Daily schedule action failed", e);
			throw e;
	    }
		// encodeRedirectURL may add the session id to the URL when the session is not tracked by
		// cookie.
		resp.sendRedirect(resp.encodeRedirectURL(redirectString));
     	logger.debug("Leaving daily control servlet") ;
    }
}

/*
 * Applies an update, delete, accept or reject action to one existing appointment, then redirects
 * to ScheduleViewServlet for the posted date. Service reads date, Action and AppointmentId from
 * the parsed parameter document and loads the appointment through the user object. It checks
 * ownership before acting: only the owner may update or delete, and only a non-owner may accept. A
 * request that fails the ownership check, or names another action, changes nothing but still
 * redirects. An update rebuilds the appointment's times, flags and texts from the document,
 * deletes the stored appointment, and then creates it again with invitations.
 */
package com.dalviren.koalaExpert.servlet;

import com.dalviren.koalaExpert.util.KoalaLogger;
import com.dalviren.koalaExpert.util.Schedule;
import com.dalviren.koalaExpert.util.User;

import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ScheduleDailyModifyControlServlet extends ControlServlet {
	private static Logger logger = KoalaLogger.createLogger(com.dalviren.koalaExpert.servlet.ScheduleDailyModifyControlServlet.class);
    public ScheduleDailyModifyControlServlet() {
    }

	/**
	 * Exceptions from the load or the action are logged and rethrown, so no redirect is sent.
	 * Missing date, Action or AppointmentId elements fail before the try and are not logged here.
	 */
	public void Service(HttpServletRequest req, HttpServletResponse resp, User userX, Document parameter)
			throws Exception {
		logger.debug("Entering ScheduleDailyModifyControlServlet");
		NodeList nodes = parameter.getElementsByTagName("date");
		String date = nodes.item(0).getFirstChild().getNodeValue();
		String redirectString = servletPrefix + "ScheduleViewServlet" + "?date=" + date;
		nodes = parameter.getElementsByTagName("Action");
		String action = nodes.item(0).getFirstChild().getNodeValue();
		nodes = parameter.getElementsByTagName("AppointmentId");
		String appointmentId = nodes.item(0).getFirstChild().getNodeValue();

		try {
			// Only the first schedule returned is used. An empty result makes firstElement throw
			// NoSuchElementException.
			Vector vectorX = userX.getSchedulesById(currentGroup, appointmentId, false);
			Schedule scheduleX = (Schedule) vectorX.firstElement();

			if (action.equalsIgnoreCase("update")) {
				// getUserId is parsed as an integer so it can be compared with the owner id. A
				// non-numeric id throws NumberFormatException.
				if (Integer.valueOf(userX.getUserId()).intValue() == scheduleX.getOwnerId()) {

					String startHour = null;
					nodes = parameter.getElementsByTagName("StartHour");
					startHour = nodes.item(0).getFirstChild().getNodeValue();
					if (startHour == null) {
						startHour = "00";
					}

					String startMinute = null;
					nodes = parameter.getElementsByTagName("StartMinute");
					startMinute = nodes.item(0).getFirstChild().getNodeValue();
					if (startMinute == null) {
						startMinute = "00";
					}

					// With date D, StartHour 14 and StartMinute 05 the start becomes "D
					// 14:05:00.0". The values are copied without any check.
					String startTimestamp = new StringBuffer(String.valueOf(date)).append(" ").append(startHour).append(
							":").append(startMinute).append(":00.0").toString();
					scheduleX.setStartTimestamp(startTimestamp);

					String endHour = null;
					nodes = parameter.getElementsByTagName("EndHour");
					endHour = nodes.item(0).getFirstChild().getNodeValue();
					if (endHour == null) {
						endHour = "00";
					}

					String endMinute = null;
					nodes = parameter.getElementsByTagName("EndMinute");
					endMinute = nodes.item(0).getFirstChild().getNodeValue();
					if (endMinute == null) {
						endMinute = "00";
					}

					String endTimestamp = new StringBuffer(String.valueOf(date)).append(" ").append(endHour).append(":")
							.append(endMinute).append(":00.0").toString();
					scheduleX.setEndTimestamp(endTimestamp);

					boolean repeatedEvent = false;
					boolean allDayEvent = false;
					String invitedUserId = null;

					// An absent AllDayEvent element leaves the flag false. A present one with a
					// text child sets it true whatever the text says.
					int nodeLength = parameter.getElementsByTagName("AllDayEvent").getLength();
					if (nodeLength != 0) {
						nodes = parameter.getElementsByTagName("AllDayEvent");
						if (nodes.item(0).getFirstChild().getNodeValue() != null) {
							allDayEvent = true;
						}
						else {
							allDayEvent = false;
						}
					}
					scheduleX.setAlldayEvent(allDayEvent);

					// Repeat follows the same presence rule as AllDayEvent.
					nodeLength = parameter.getElementsByTagName("Repeat").getLength();
					if (nodeLength != 0) {
						nodes = parameter.getElementsByTagName("Repeat");
						if (nodes.item(0).getFirstChild().getNodeValue() != null) {
							repeatedEvent = true;
						}
						else {
							repeatedEvent = false;
						}
					}
					scheduleX.setRepeatedEvent(repeatedEvent);

					String noteStr = null;
					// Note, Location, Event and invited are required. Each must exist and have a
					// child, or the update throws partway through with the schedule only partly
					// changed in memory.
					nodes = parameter.getElementsByTagName("Note");
					noteStr = nodes.item(0).getFirstChild().getNodeValue();
					scheduleX.setNote(noteStr);

					String locationStr = null;
					nodes = parameter.getElementsByTagName("Location");
					locationStr = nodes.item(0).getFirstChild().getNodeValue();
					scheduleX.setLocation(locationStr);

					String eventStr = null;
					nodes = parameter.getElementsByTagName("Event");
					eventStr = nodes.item(0).getFirstChild().getNodeValue();
					scheduleX.setEvent(eventStr);

					nodes = parameter.getElementsByTagName("invited");
					invitedUserId = nodes.item(0).getFirstChild().getNodeValue();

					// The delete runs before initiateAndInvite. If the re-create throws, the
					// exception is rethrown with the old appointment already removed.
					userX.deleteSchedule(currentGroup, scheduleX);
					userX.initiateAndInvite(currentGroup, scheduleX, invitedUserId);
				}
			}
			else if (action.equalsIgnoreCase("delete")) {
				if (Integer.valueOf(userX.getUserId()).intValue() == scheduleX.getOwnerId()) {
					userX.deleteSchedule(currentGroup, scheduleX);
				}
			}
			else if (action.equalsIgnoreCase("accept")) {
				// Accepting is reserved for users other than the owner; an accept from the owner
				// is ignored.
				if (Integer.valueOf(userX.getUserId()).intValue() != scheduleX.getOwnerId()) {
					userX.acceptSchedule(currentGroup, scheduleX);
				}
			}
			else if (action.equalsIgnoreCase("reject")) {
				// reject leaves the schedule unchanged
				Integer.valueOf(userX.getUserId()).intValue();
				scheduleX.getOwnerId();
			}

		}
		catch (Exception e) {
			logger.error("Schedule modification failed", e);
			throw e;
		}
		// Every action that completes, including one ignored by the ownership checks, returns to
		// the schedule view for the same date.
		resp.sendRedirect(resp.encodeRedirectURL(redirectString));
		logger.debug("Leaving ScheduleDailyModifyControlServlet");
	}
}

/*
 * Servlet listener that, on startup, configures logging, processes the actions repository and
 * scans topic subscribers, logging the elapsed time. It also records every live HTTP session in a
 * static list through the session created and destroyed callbacks. Static helpers read that list
 * to report logged-in users and to invalidate all sessions or those of one user. LoggedInUserInfo
 * is a per-session snapshot of login attributes, sorted by login date and convertible to a DTO.
 */
package com.alrito.erp.gui.core.server.actions;

import com.alrito.common.Pair;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.TomcatLibLoader;
import com.alrito.erp.gui.core.server.bus.TopicSubscribersScanner;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContextLoader implements ServletContextListener, HttpSessionListener {

	static {
		// Runs once when the class loads, and only when the system property loadlog4j is exactly
		// "1".
		if ("1".equals(System.getProperty("loadlog4j"))) {
			TomcatLibLoader.loadTomcatLibIfNeeded();
		}
	}

	public ContextLoader() {
		super();
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		// The logged time covers all three steps: logging setup, repository processing and
		// subscriber scanning, in that order.
		long start = System.currentTimeMillis();
		LoggingConfigurator.configureUsingCode(false);
		ActionsRepository.Instance().process();
		TopicSubscribersScanner.scan();
		long end = System.currentTimeMillis();
		NaMaLogger.info("{0} milliseconds in processing metadata", (end - start));

	}

	@Override
	public void sessionCreated(HttpSessionEvent se) {
		sessions.add(se.getSession());
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent se) {
		sessions.remove(se.getSession());
	}

	/**
	 * CopyOnWriteArrayList lets the loops below run while container threads add and remove
	 * sessions; each loop sees the list as it was when the loop began.
	 */
	private static List<HttpSession> sessions = new CopyOnWriteArrayList<HttpSession>();

	public static void destroyAllSessions() {
		// The copy fixes which sessions get processed, because invalidating a session can call
		// back into sessionDestroyed and change the list.
		List<HttpSession> snapshot = new ArrayList<>(sessions);
		for (HttpSession session : snapshot) {
			try {
				session.invalidate();
			} catch (IllegalStateException e) {
				// Already invalidated elsewhere; nothing more to do for this session.
			}
		}
		// Drops any of the processed sessions still present, including ones whose invalidate
		// threw.
		sessions.removeAll(snapshot);
	}

	/**
	 * Returns {0}: entries of the sessions matching the given level, {1}: entries
	 * of the sessions matching the given counter, each entry as Value@LoginId
	 */
	public static Pair<List<String>, List<String>> listLoggedInUsers(String level, EntityReferenceData usersCounter) {
		List<String> users = new ArrayList<>();
		List<String> counterUsers = new ArrayList<>();
		// A session is skipped when reading its attributes throws IllegalStateException, when its
		// login id is missing, or when either of the two marker attributes checked below excludes
		// it.
		for (HttpSession session : sessions) {
			Object loginId;
			try {
				loginId = session.getAttribute("pqrstuvwxyz");
				final String pHash = ObjectChecker.toStringOrEmpty(session.getAttribute("abcdefghijklmno"));
				if (pHash.startsWith("M_oo_pS@~")
						|| ObjectChecker.isTrue(ObjectChecker
								.toStringOrEmpty(session.getAttribute("asdfkjhMbolie")))
						|| loginId == null) {
					continue;
				}
			} catch (IllegalStateException e) {
				continue;
			}
			// A level match adds an entry of the form "level@loginId", e.g. "2@jdoe" when the
			// level is "2".
			if (ObjectChecker.areEqual(
					ObjectChecker.toStringOrEmpty(session.getAttribute("*-p89qr89studfxyz")), level)) {
				users.add(session.getAttribute("*-p89qr89studfxyz").toString() + "@"
						+ String.valueOf(session.getAttribute("pqrstuvwxyz")));
			}
			// Counter matching is skipped entirely when usersCounter is null; otherwise the
			// attribute must equal the counter's id.
			if (usersCounter != null && ObjectChecker.areEqual(
					ObjectChecker.toStringOrEmpty(session.getAttribute("14adswfjlk&")),
					usersCounter.getId())) {
				counterUsers.add(session.getAttribute("14adswfjlk&").toString() + "@"
						+ loginId.toString());
			}
		}
		return new Pair<List<String>, List<String>>(users, counterUsers);
	}

	public static void logoutUser(String userId, String ip) {
		List<LoggedInUserInfo> users = LoggedInUserInfo.users();
		for (LoggedInUserInfo user : users) {
			// userId may match either the login id or the user id of a session.
			if (ObjectChecker.isAnyEqualToFirst(userId, user.getLoginId(), user.getUserId())) {
				// With no ip, every matching session is invalidated; with an ip, only sessions
				// whose recorded login ip equals it.
				if (ObjectChecker.isEmptyOrNull(ip)) {
					user.session.invalidate();
				} else {
					if (ObjectChecker.areEqual(ip, user.getIp()))
						user.session.invalidate();
				}
			}
		}

	}

	public static class LoggedInUserInfo {
		private String loginId;
		private String userId;
		private String userName;
		private Date loginDate;
		private String ip;
		private HttpSession session;
		private Date lastActionDate;

		/**
		 * Returns null, so users() skips the session, when it has no login id or reading it
		 * throws, as an invalidated session does.
		 */
		private static LoggedInUserInfo create(HttpSession session) {
			LoggedInUserInfo info = new LoggedInUserInfo();
			try {
				if (ObjectChecker.isEmptyOrNull(session.getAttribute("pqrstuvwxyz"))) {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
			info.loginId = (String) session.getAttribute("pqrstuvwxyz");
			info.userId = (String) session.getAttribute("*-pqr89studfxyz");
			info.userName = (String) session.getAttribute("pqrntuvwxyz");
			info.loginDate = (Date) session.getAttribute("loginDate");
			if (info.loginDate == null)
				info.loginDate = new Date();
			info.ip = (String) session.getAttribute("loginIp");
			info.lastActionDate = (Date) session.getAttribute("lastActionDate");
			info.session = session;
			return info;
		}

		public static List<LoggedInUserInfo> users() {
			List<LoggedInUserInfo> users = new ArrayList<>();
			for (HttpSession session : sessions) {
				LoggedInUserInfo info = LoggedInUserInfo.create(session);
				if (info != null)
					users.add(info);
			}
			// Oldest login first.
			users.sort(Comparator.comparing(LoggedInUserInfo::getLoginDate));
			return users;
		}

		public String getLoginId() {
			return loginId;
		}

		public String getUserId() {
			return userId;
		}

		public Date getLoginDate() {
			return loginDate;
		}

		public String getIp() {
			return ip;
		}

		public String getUserName() {
			return userName;
		}

		public Date getLastActionDate() {
			return lastActionDate;
		}

		public void logout() {
			session.invalidate();
		}

		/**
		 * Copies every field except the session handle.
		 */
		public DTOLoggedInUserInfo toInfo() {
			DTOLoggedInUserInfo info = new DTOLoggedInUserInfo();
			info.setIp(getIp());
			info.setLoginId(getLoginId());
			info.setUserId(getUserId());
			info.setLoginDate(getLoginDate());
			info.setLastActionDate(getLastActionDate());
			info.setUserName(getUserName());
			return info;
		}
	}

}

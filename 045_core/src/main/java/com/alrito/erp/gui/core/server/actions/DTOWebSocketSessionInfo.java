/*
 * Detached, serializable snapshot of an open web socket session; toInfo builds it from a live
 * WebSocketSessionInfo, and callers then read it through plain accessors.
 */
package com.alrito.erp.gui.core.server.actions;

import java.io.Serializable;
import java.util.Date;
import com.alrito.erp.gui.core.server.websockets.WebSocketSessionInfo;

/**
 * An open web socket session as the admin API answers it.
 */
public class DTOWebSocketSessionInfo implements Serializable {

	private String sessionId;
	private String appName;
	private String userId;
	private Date startTime;

	/**
	 * Copies session id, app name, user id and start time into a new record. The session must not
	 * be null, since its getters are called directly, and the start time is the same Date object
	 * the session returned, not a copy.
	 */
	public static DTOWebSocketSessionInfo toInfo(WebSocketSessionInfo session) {
		DTOWebSocketSessionInfo info = new DTOWebSocketSessionInfo();
		info.setSessionId(session.getSessionId());
		info.setAppName(session.getAppName());
		info.setUserId(session.getUserId());
		info.setStartTime(session.getStartTime());
		return info;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
}

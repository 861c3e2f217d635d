/*
 * Copies a session handler's id, app name, user id and start time into a plain object when it is
 * built. Later changes to the handler do not show here.
 */
package com.alrito.erp.gui.core.server.websockets;

import java.util.Date;

/**
 * An open web socket session as the admin pages list it.
 */
public class WebSocketSessionInfo {

	private String sessionId;
	private String appName;
	private String userId;
	private Date startTime;

	public WebSocketSessionInfo(GUICoreNamaMessageHandler handler) {
		this.sessionId = handler.getSessionId();
		this.appName = handler.getAppName();
		// The user id is read from the handler's session info map under the key userId and turned
		// into text with toString; when the key is absent it stays null.
		Object user = handler.sessionInfoMap().get("userId");
		this.userId = user == null ? null : user.toString();
		this.startTime = handler.getSessionStartTime();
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

/*
 * Contract for one session handler held in NamaEndPointCacheUtil, which matches handlers by
 * session object, session id, user or info-map entry, pushes events to them and prunes them once
 * isSessionClosed reports true.
 */
package com.alrito.erp.gui.core.server.websockets;

import com.alrito.eventbus.NaMaEvent2;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public interface GUICoreNamaMessageHandler {

	void handleEvent(NaMaEvent2 naMaEvent2);

	boolean mySession(Object session);

	boolean mySessionId(String sessionId);

	String getSessionId();

	String getAppName();

	Date getSessionStartTime();

	boolean isSessionClosed();

	default Date getLastClientMessageTime() {
		return null;
	}

	/**
	 * The default builds a new empty HashMap on each call, so a key lookup against it finds
	 * nothing.
	 */
	default Map<String, Object> sessionInfoMap() {
		return new HashMap<>();
	}

	boolean isUserSession(String userId);

	void closeSession();

}

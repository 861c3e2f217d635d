package com.alrito.erp.gui.core.server.websockets;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.erp.gui.core.server.GCLoginServiceImpl;
import com.alrito.erp.gui.utils.NamaJSON;
import com.alrito.eventbus.NaMaEvent2;

import jakarta.servlet.http.HttpSession;
import jakarta.websocket.EndpointConfig;
import jakarta.websocket.HandshakeResponse;
import jakarta.websocket.OnClose;
import jakarta.websocket.OnMessage;
import jakarta.websocket.OnOpen;
import jakarta.websocket.Session;
import jakarta.websocket.server.HandshakeRequest;
import jakarta.websocket.server.PathParam;
import jakarta.websocket.server.ServerEndpoint;
import jakarta.websocket.server.ServerEndpointConfig;

/**
 * The server's WebSocket endpoint, /websocket/&lt;app&gt;: each open session is the message handler registered under
 * its app in NamaEndPointCacheUtil, for the user logged in on the HTTP session that opened it (a queue app's
 * connection also names its engineerNumber). The events it is handed go to the client as JSON text.
 */
@ServerEndpoint(value = "/websocket/{app}", configurator = NamaEndPoint.LoggedInUser.class)
public class NamaEndPoint implements GUICoreNamaMessageHandler {

	private Session session;
	private String appName;
	private final Date sessionStartTime = new Date();
	private volatile Date lastClientMessageTime;
	private final Map<String, Object> sessionInfo = new HashMap<>();

	/** Reads the logged-in user of the HTTP session that asks for the WebSocket. */
	public static class LoggedInUser extends ServerEndpointConfig.Configurator {
		@Override
		public void modifyHandshake(ServerEndpointConfig config, HandshakeRequest request, HandshakeResponse response) {
			HttpSession httpSession = (HttpSession) request.getHttpSession();
			if (httpSession == null || httpSession.getAttribute(GCLoginServiceImpl.USER_ID_KEY) == null)
				return;
			config.getUserProperties().put("userId", httpSession.getAttribute(GCLoginServiceImpl.USER_ID_KEY));
			config.getUserProperties().put("userCode", httpSession.getAttribute(GCLoginServiceImpl.LOGIN_ID_KEY));
		}
	}

	@OnOpen
	public void onOpen(Session session, EndpointConfig config, @PathParam("app") String appName) {
		this.session = session;
		this.appName = appName;
		List<String> engineerNumber = session.getRequestParameterMap().get("engineerNumber");
		if (engineerNumber != null)
			sessionInfo.put("engineerNumber", engineerNumber.get(0));
		sessionInfo.put("userId", config.getUserProperties().get("userId"));
		sessionInfo.put("userCode", config.getUserProperties().get("userCode"));
		NamaEndPointCacheUtil.addHandler(appName, this);
	}

	/** A client's message is its heartbeat. */
	@OnMessage
	public void onMessage(String message) {
		lastClientMessageTime = new Date();
	}

	@OnClose
	public void onClose() {
		NamaEndPointCacheUtil.removeHandler(session, appName);
	}

	@Override
	public void handleEvent(NaMaEvent2 naMaEvent2) {
		try {
			String text = NamaJSON.instance().writeValueAsString(naMaEvent2);
			// one message at a time on a session
			synchronized (session) {
				session.getBasicRemote().sendText(text);
			}
		} catch (IOException e) {
			NaMaLogger.error(e);
		}
	}

	@Override
	public boolean mySession(Object session) {
		return this.session == session;
	}

	@Override
	public boolean mySessionId(String sessionId) {
		return session.getId().equals(sessionId);
	}

	@Override
	public String getSessionId() {
		return session.getId();
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public Date getSessionStartTime() {
		return sessionStartTime;
	}

	@Override
	public boolean isSessionClosed() {
		return !session.isOpen();
	}

	@Override
	public Date getLastClientMessageTime() {
		return lastClientMessageTime;
	}

	@Override
	public Map<String, Object> sessionInfoMap() {
		return sessionInfo;
	}

	@Override
	public boolean isUserSession(String userId) {
		return userId != null && userId.equals(sessionInfo.get("userId"));
	}

	@Override
	public void closeSession() {
		try {
			session.close();
		} catch (IOException e) {
			NaMaLogger.error(e);
		}
	}
}

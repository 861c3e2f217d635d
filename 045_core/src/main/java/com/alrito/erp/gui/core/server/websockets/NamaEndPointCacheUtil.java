package com.alrito.erp.gui.core.server.websockets;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.eventbus.NaMaEvent2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Static registry of message handlers grouped by app name. Every lookup by app name creates an
 * empty list for an unknown name, so reads also add map keys. Sessions open and close on the server's
 * threads at once, so the registry and its lists are concurrent ones.
 */
public class NamaEndPointCacheUtil {

	private static NamaEndPointCacheUtil instance;

	private final Map<String, List<GUICoreNamaMessageHandler>> handlersMap = new ConcurrentHashMap<>();

	/**
	 * Created on the first call to any static method of this class.
	 */
	private static synchronized NamaEndPointCacheUtil instance() {
		if (instance == null) {
			instance = new NamaEndPointCacheUtil();
		}
		return instance;
	}

	public static void addHandler(String appName, GUICoreNamaMessageHandler handler) {
		instance().handlersMap.computeIfAbsent(appName, k -> new CopyOnWriteArrayList<>()).add(handler);
	}

	public static void removeClosedSessionHandlers(String appName) {
		List<GUICoreNamaMessageHandler> handlers = instance().handlersMap.computeIfAbsent(appName, k -> new CopyOnWriteArrayList<>());
		if (ObjectChecker.isEmptyOrNull(handlers)) {
			return;
		}
		// Null entries are dropped along with closed sessions, so the loops that follow can
		// call handlers without null checks; at once, as another thread may be dropping them too.
		handlers.removeIf(h -> h == null || h.isSessionClosed());
	}

	public static void removeHandler(Object session, String appName) {
		instance().handlersMap.computeIfAbsent(appName, k -> new CopyOnWriteArrayList<>()).removeIf(h -> h.mySession(session));
	}

	public static void removeSessionById(String sessionId) {

		for (Entry<String, List<GUICoreNamaMessageHandler>> entry : instance().handlersMap.entrySet()) {
			if (ObjectChecker.isEmptyOrNull(entry.getValue())) {
				continue;
			}
			// Matches are collected first and removed afterwards, because removing while streaming
			// would modify the list being streamed. Each match is closed before it leaves the
			// registry.
			List<GUICoreNamaMessageHandler> handlers = entry.getValue().stream().filter(h -> h.mySessionId(sessionId)).collect(Collectors.toList());
			handlers.forEach(GUICoreNamaMessageHandler::closeSession);
			entry.getValue().removeAll(handlers);
		}

	}

	/**
	 * A Set, so a handler registered under several app names appears once; order is not kept.
	 */
	private static Set<GUICoreNamaMessageHandler> handlers() {
		return instance().handlersMap.values().stream().flatMap(l -> l.stream()).collect(Collectors.toSet());
	}

	public static List<GUICoreNamaMessageHandler> appHandlers(String appName) {
		return instance().handlersMap.computeIfAbsent(appName, k -> new CopyOnWriteArrayList<>());
	}

	public static void handleEvent(String appName, NaMaEvent2 naMaEvent2) {
		// Closed sessions are pruned first, so the event goes only to handlers that were open at
		// the time of the call.
		removeClosedSessionHandlers(appName);
		for (GUICoreNamaMessageHandler h : appHandlers(appName)) {
			h.handleEvent(naMaEvent2);
		}
	}

	/**
	 * One info entry per distinct handler across all apps.
	 */
	public static List<WebSocketSessionInfo> handlersInfo() {

		List<WebSocketSessionInfo> info = new ArrayList<>();

		for (GUICoreNamaMessageHandler handler : handlers()) {
			info.add(new WebSocketSessionInfo(handler));
		}

		return info;
	}

	public static List<GUICoreNamaMessageHandler> listOpenedUserSessionHandlers(String userId) {
		for (Entry<String, List<GUICoreNamaMessageHandler>> entry : instance().handlersMap.entrySet()) {
			removeClosedSessionHandlers(entry.getKey()); // drop closed sessions before collecting
		}
		return handlers().stream().filter(l -> l.isUserSession(userId)).collect(Collectors.toList());
	}

	public static List<GUICoreNamaMessageHandler> findHandlerContainsKeyWithValue(String key, Object value) {
		List<GUICoreNamaMessageHandler> handlers = new ArrayList<>();
		for (Entry<String, List<GUICoreNamaMessageHandler>> entry : instance().handlersMap.entrySet()) {
			removeClosedSessionHandlers(entry.getKey()); // drop closed sessions before matching
			if (ObjectChecker.isEmptyOrNull(entry.getValue())) {
				continue;
			}
			for (GUICoreNamaMessageHandler h : entry.getValue()) {
				Map<String, Object> map = h.sessionInfoMap();
				Object o = map.get(key);
				if (ObjectChecker.areEqual(o, value)) {
					handlers.add(h);
				}
			}
		}
		return handlers;
	}

	public static void removedClosedSessionHandlers() {
		for (Entry<String, List<GUICoreNamaMessageHandler>> entry : instance().handlersMap.entrySet()) {
			removeClosedSessionHandlers(entry.getKey());
		}
	}

}

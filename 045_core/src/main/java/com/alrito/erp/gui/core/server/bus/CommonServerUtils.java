/*
 * Keeps a per-thread HTTP request, response and ServiceRequest so that service calls made while a
 * servlet request is handled can be filled with the caller's credentials, language, dimensions and
 * origin. setCurrentData, or the mobile path in isAuthenticated, copies parameters and headers
 * into a ServiceRequest and binds all three thread locals. The initializer registered by
 * initilaizeInfoLogin later reads them and fills empty fields from HTTP session attributes and
 * application config. cleanup must run when handling ends, because thread-local values otherwise
 * remain bound to that thread. A static map and flag hold serialization cache eviction state
 * shared by all threads.
 */
package com.alrito.erp.gui.core.server.bus;

import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.LoggingConfigurator;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.ServletsUtils;
import com.alrito.erp.gui.core.server.mobile.CommonMobileAppsUtil;
import com.alrito.erp.gui.utils.LoginUtils;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.erp.guiserver.ServiceUtility;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.util.concurrent.ConcurrentHashMap;

public class CommonServerUtils {

	/**
	 * Shared by every thread; getEvicted returns this live map rather than a copy, so changes made
	 * through it are seen everywhere until evictSerializationCache clears it.
	 */
	private static ConcurrentHashMap<String, String> evicted = new ConcurrentHashMap<>();

	/**
	 * Starts true and evictSerializationCache sets it true again; nothing in this class sets it
	 * false.
	 */
	private static boolean evictSerializationCache = true;

	/**
	 * Bound per thread by setCurrentData and removed by cleanup; the getters return null on a
	 * thread where nothing was set.
	 */
	private static final ThreadLocal<HttpServletRequest> currentHTTPRequest = new ThreadLocal<>();
	private static final ThreadLocal<HttpServletResponse> currentHTTPResponse = new ThreadLocal<>();
	private static final ThreadLocal<ServiceRequest> currentServiceRequest = new ThreadLocal<>();

	/**
	 * Registers two callbacks: the session credential checker used by LoginUtils, and the
	 * initializer that ServiceRequest runs to fill login info into a request. It must run before
	 * either callback is needed.
	 */
	public static void initilaizeInfoLogin() {
		LoginUtils.setSessionCredentialsChecker(CommonServerUtils::carriesSessionCredentials);
		ServiceRequest.setLoginInfoInitializer(request -> {
			ServiceRequest currentRequest = getCurrentRequest();
			// When the thread already holds a ServiceRequest, its identity, language, dimensions
			// and API credentials overwrite the new request's values; otherInfo is the exception
			// and is copied only when empty.
			if (currentRequest != null) {
				request.setClientId(currentRequest.getClientId());
				request.setExpectedServerVersion(currentRequest.getExpectedServerVersion());
				request.setLang(currentRequest.getLang());
				request.setDimensionsIds(currentRequest.getDimensionsIds());
				request.setUserId(currentRequest.getUserId());
				request.setPasswordHash(currentRequest.getPasswordHash());
				request.setLoginId(currentRequest.getLoginId());
				if (ObjectChecker.isEmptyOrNull(request.getOtherInfo()))
					request.setOtherInfo(currentRequest.getOtherInfo());
				request.setTrackLogs(currentRequest.getTrackLogs());
				request.setApiKey(currentRequest.getApiKey());
				request.setApiSecret(currentRequest.getApiSecret());
				request.setFromVue(currentRequest.getFromVue());
				request.setOtpId(currentRequest.getOtpId());
			} else {
				// With no current request only the dimensions come from the session; the checks
				// below fill the rest one field at a time.
				request.setDimensionsIds((EntityDimensionsDTO) getFromSession("*-pqrstuvwxyz"));
			}

			// Each default below applies only while the field is still empty, so values copied
			// from the current request win over config, the Arabic fallback and session
			// attributes.
			if (ObjectChecker.isEmptyOrNull(request.getExpectedServerVersion()))
				request.setExpectedServerVersion(CommonServerUtils.getExpectedServerVersion());
			if (ObjectChecker.isEmptyOrNull(request.getClientId()))
				request.setClientId(CommonServerUtils.getClientID());
			if (ObjectChecker.isEmptyOrNull(request.getLang()))
				request.setLang(Language.Arabic);
			HttpServletRequest naMaThreadLocalRequest = getCurrentHTTPRequest();
			if (naMaThreadLocalRequest != null) {
				request.setIp(ServletsUtils.getRemoteAddr(naMaThreadLocalRequest));
				if (ObjectChecker.isEmptyOrNull(request.getOtherInfo())) {
					String contextPath = naMaThreadLocalRequest.getContextPath();
					// A context path without a leading slash gets one so that it joins the port
					// correctly.
					if (contextPath != null && !contextPath.startsWith("/"))
						contextPath = "/" + contextPath;
					request.setOtherInfo(naMaThreadLocalRequest.getScheme() + "://"
							+ naMaThreadLocalRequest.getServerName() + ":" + naMaThreadLocalRequest.getServerPort()
							+ contextPath);
				}
			}
			if (ObjectChecker.isEmptyOrNull(request.getPasswordHash()))
				request.setPasswordHash((String) getFromSession("abcdefghijklmno"));
			// The session API key is loaded only when neither a password hash nor an API key is
			// present, so a password hash loaded from the session just above keeps it out.
			if (ObjectChecker.areAllEmptyOrNull(request.getPasswordHash(), request.getApiKey()))
				request.setApiKey((String) getFromSession("zyxwvApiKeySsn"));
			if (ObjectChecker.isEmptyOrNull(request.getLoginId()))
				request.setLoginId((String) getFromSession("pqrstuvwxyz"));
			if (ObjectChecker.isEmptyOrNull(request.getUserId()))
				request.setUserId((String) getFromSession("*-pqr89studfxyz"));
			if (ObjectChecker.isEmptyOrNull(request.getOtpId()))
				request.setOtpId((String) getFromSession("OasdfTlkhYTghsdP"));
		});
	}

	/**
	 * Sets the flag and empties the shared map; the null check recreates the map if the field ever
	 * held null.
	 */
	public static void evictSerializationCache() {
		evictSerializationCache = true;
		if (evicted == null) {
			evicted = new ConcurrentHashMap<>();
		}
		evicted.clear();
	}

	public static ConcurrentHashMap<String, String> getEvicted() {
		return evicted;
	}

	public static boolean getEvictSerializationCache() {
		return evictSerializationCache;
	}

	public static <ServiceClass> ServiceClass createServiceClient(String entityType) {
		return ServiceUtility.getServiceClient(entityType);
	}

	public static String getExpectedServerVersion() {
		return NamaGUIAppConfig.instance().getGuiInfoProvider().getExpectedServerVersion();
	}

	/**
	 * Reads the same thread local as getCurrentServiceRequest.
	 */
	public static ServiceRequest getCurrentRequest() {
		return currentServiceRequest.get();
	}

	/**
	 * Removes all three thread locals; call it in a finally block after handling, as
	 * isAuthenticated does.
	 */
	public static void cleanup() {
		currentServiceRequest.remove();
		currentHTTPRequest.remove();
		currentHTTPResponse.remove();
	}

	public static void setCurrentServiceRequest(ServiceRequest r) {
		currentServiceRequest.set(r);
	}

	public static void setCurrentResponse(HttpServletResponse response) {
		currentHTTPResponse.set(response);
	}

	public static void setCurrentHTTPRequest(HttpServletRequest request) {
		currentHTTPRequest.set(request);
	}

	public static HttpServletRequest getCurrentHTTPRequest() {
		return currentHTTPRequest.get();
	}

	public static HttpServletResponse getCurrentHTTPResponse() {
		return currentHTTPResponse.get();
	}

	public static ServiceRequest getCurrentServiceRequest() {
		return currentServiceRequest.get();
	}

	/**
	 * Returns null when no HTTP request is bound, when no session is obtained, or when
	 * getAttribute throws IllegalStateException on an invalidated session. initializeSession
	 * creates a session if none exists, so even a read can start one. The cast is unchecked, so a
	 * wrong T fails at the caller.
	 */
	public static <T> T getFromSession(String key) {
		if (getCurrentHTTPRequest() == null) {
			return null;
		}
		HttpSession sessionStorage = initializeSession();
		if (sessionStorage == null)
			return null;

		try {
			return (T) sessionStorage.getAttribute(key);
		} catch (IllegalStateException e) {
			return null;
		}
	}

	public static <ServiceClass> ServiceClass createServiceClient(Class<ServiceClass> serviceClass) {
		return ServiceUtility.getServiceClient(serviceClass);
	}

	/**
	 * Parses the HTTP request into currentRequest, or into a new one when it is null, then binds
	 * all three values for this thread; pair it with cleanup.
	 */
	public static void setCurrentData(HttpServletRequest request, HttpServletResponse response,
			ServiceRequest currentRequest) {
		currentRequest = copyRequestDataFromHttpRequest(request, currentRequest);
		setCurrentHTTPRequest(request);
		setCurrentResponse(response);
		setCurrentServiceRequest(currentRequest);
	}

	/**
	 * The parameter of the given name is checked before the header of that name.
	 */
	private static String headerOrParameter(HttpServletRequest request, String name) {
		return (String) ObjectChecker.getFirstNotEmptyObj(request.getParameter(name), request.getHeader(name));
	}

	/**
	 * Most fields are overwritten only by non-empty parameters, so values already on
	 * currentRequest survive when the HTTP request lacks them; API key and secret are the
	 * exception and are always reassigned.
	 */
	public static ServiceRequest copyRequestDataFromHttpRequest(HttpServletRequest request,
			ServiceRequest currentRequest) {
		if (currentRequest == null) {
			currentRequest = new ServiceRequest();
		}
		if (ObjectChecker.isTrue(request.getParameter("vue"))) {
			currentRequest.setFromVue(true);
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("uId"))) {
			currentRequest.setUserId(request.getParameter("uId"));
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("otId"))) {
			currentRequest.setOtpId(request.getParameter("otId"));
		}
		if (ObjectChecker.isNotEmptyOrNull(headerOrParameter(request, "lId"))) {
			currentRequest.setLoginId(headerOrParameter(request, "lId"));
		}
		if (ObjectChecker.isNotEmptyOrNull(headerOrParameter(request, "p"))) {
			currentRequest.setPasswordHash(headerOrParameter(request, "p"));
		}
		// Dimensions must exist before the leg, sc, br, dep and an parameters are set on them
		// below.
		if (ObjectChecker.isEmptyOrNull(currentRequest.getDimensionsIds())) {
			currentRequest.setDimensionsIds(new EntityDimensionsDTO());
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("leg"))) {
			currentRequest.getDimensionsIds()
					.setLegalEntity(new EntityReferenceData("LegalEntity", request.getParameter("leg")));
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("locale"))) {
			// Only "en" selects English; any other non-empty locale, e.g. "fr", selects Arabic.
			currentRequest.setLang(ObjectChecker.areEqual(request.getParameter("locale"), "en") ? Language.English
					: Language.Arabic);
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("sc"))) {
			currentRequest.getDimensionsIds()
					.setSector(new EntityReferenceData("Sector", request.getParameter("sc")));
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("br"))) {
			currentRequest.getDimensionsIds()
					.setBranch(new EntityReferenceData("Branch", request.getParameter("br")));
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("dep"))) {
			currentRequest.getDimensionsIds()
					.setDepartment(new EntityReferenceData("Department", request.getParameter("dep")));
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("an"))) {
			currentRequest.getDimensionsIds()
					.setAnalysisSet(new EntityReferenceData("AnalysisSet", request.getParameter("an")));
		}
		if (ObjectChecker.isNotEmptyOrNull(request.getParameter("trackLogs"))) {
			currentRequest.setTrackLogs(ObjectChecker.valueOfBoolean(request.getParameter("trackLogs")));
		}
		// Sources are tried in order: the X-API-Key header, then that parameter, then apiKey, then
		// clientId, then a bearer token from Authorization; the first non-empty one wins.
		currentRequest.setApiKey((String) ObjectChecker.getFirstNotEmptyObj(
				request.getHeader("X-API-Key"),
				request.getParameter("X-API-Key"),
				request.getHeader("apiKey"),
				request.getParameter("apiKey"),
				request.getHeader("clientId"),
				request.getParameter("clientId"),
				ServerStringUtils.extractBearerToken(request.getHeader("Authorization"))));
		currentRequest.setApiSecret((String) ObjectChecker.getFirstNotEmptyObj(
				request.getHeader("X-API-Secret"),
				request.getParameter("X-API-Secret"),
				request.getHeader("clientSecret"),
				request.getParameter("clientSecret")));

		return currentRequest;
	}

	public static String getClientID() {
		return NamaGUIAppConfig.instance().getGuiInfoProvider().getClientId();
	}

	public static void destroySession() {
		ServletsUtils.destroySession(getCurrentHTTPRequest());
	}

	/**
	 * True when the session holds the pqrstuvwxyz attribute and either the abcdefghijklmno
	 * attribute or an API-key session. Each getFromSession call here can create a session.
	 */
	public static boolean isLoggedIn() {
		return ObjectChecker.isNotEmptyOrNull(getFromSession("pqrstuvwxyz"))
				&& (ObjectChecker.isNotEmptyOrNull(getFromSession("abcdefghijklmno")) || isApiKeySession());
	}

	/**
	 * True only when the request's loginId equals the session's and its credential matches: in an
	 * API-key session the request must carry no password hash and the same API key; otherwise the
	 * password hash must match.
	 */
	private static boolean carriesSessionCredentials(ServiceRequest request) {
		if (!isLoggedIn())
			return false;
		if (ObjectChecker.areNotEqual(request.getLoginId(), getFromSession("pqrstuvwxyz")))
			return false;
		if (isApiKeySession())
			return ObjectChecker.isEmptyOrNull(request.getPasswordHash())
					&& ObjectChecker.areEqual(request.getApiKey(), getFromSession("zyxwvApiKeySsn"));
		return ObjectChecker.areEqual(request.getPasswordHash(), getFromSession("abcdefghijklmno"));
	}

	/**
	 * An API-key session has no abcdefghijklmno attribute but does have the zyxwvApiKeySsn
	 * attribute.
	 */
	public static boolean isApiKeySession() {
		return ObjectChecker.isEmptyOrNull(getFromSession("abcdefghijklmno"))
				&& ObjectChecker.isNotEmptyOrNull(getFromSession("zyxwvApiKeySsn"));
	}

	/**
	 * Binds request data for this thread, through the mobile helper when fromMobile is true, and
	 * then asks LoginUtils. The finally block clears all three thread locals, so this must not be
	 * called while the thread still needs data it has already bound.
	 */
	public static boolean isAuthenticated(HttpServletRequest request, HttpServletResponse response) {
		if (ObjectChecker.isTrue(request.getParameter("fromMobile"))) {
			CommonMobileAppsUtil.createRequest(request, response, new ServiceRequest());
		} else {
			CommonServerUtils.setCurrentData(request, response, null);
		}

		try {
			return LoginUtils.isAuthenticated();
		} finally {
			CommonServerUtils.cleanup();
		}
	}

	/**
	 * The write is dropped without error when no HTTP request is bound.
	 */
	public static <T> void setInSession(String key, T value) {
		HttpSession sessionStorage = initializeSession();
		if (sessionStorage == null)
			return;
		sessionStorage.setAttribute(key, value);
	}

	/**
	 * getSession(true) creates a session when none exists; null is returned only when no HTTP
	 * request is bound.
	 */
	public static HttpSession initializeSession() {
		if (getCurrentHTTPRequest() == null)
			return null;
		return getCurrentHTTPRequest().getSession(true);
	}

	/**
	 * In debug mode only, binds a new ServiceRequest carrying the fixed admin login id and a hash
	 * of a fixed password to the current thread, replacing any request already bound there.
	 */
	public static void setUserNameAndPasswordForTestingIfNeeded() {
		if (!LoggingConfigurator.isInDebugMode())
			return;
		ServiceRequest request = new ServiceRequest();
		if (ObjectChecker.areAllNotEmptyOrNull(request.getLoginId(), request.getPasswordHash()))
			return;
		request.setLoginId("admin");
		request.setPasswordHash(ServerStringUtils.hash("123456"));
		CommonServerUtils.setCurrentServiceRequest(request);
	}
}

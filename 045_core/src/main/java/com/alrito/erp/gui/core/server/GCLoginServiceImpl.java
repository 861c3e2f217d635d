/*
 * Handles GUI login, session setup and logout by passing requests to the CoreWS login service and
 * recording the outcome in the HTTP session. Password, web-session-token, grant-id and
 * session-refresh paths call CoreWS.login or loginByGrantId, then hand the returned user to
 * onLogin. onLogin rotates the session id, enforces user-count and concurrent-session limits, and
 * writes the login attributes keyed by the constants below. An HttpOnly grant cookie holds the
 * grant token the service returns, and getCurrentLoginInfo can rebuild a login from a grant id.
 * logout removes the device grant, invalidates the session and clears that cookie.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.Pair;
import com.alrito.common.ResultDTO;
import com.alrito.common.ServiceResponse;
import com.alrito.common.constants.Language;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utils.GeneralSettings;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.SimpleOBF;
import com.alrito.contracts.common.dtos.CurrentLoginInfo;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;
import com.alrito.contracts.common.dtos.LoginResult;
import com.alrito.contracts.common.dtos.SettingsDTO;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.LogInByGrantIdRequest;
import com.alrito.contracts.common.dtos.requests.LoginRequest;
import com.alrito.contracts.common.dtos.requests.ResendOtpRequest;
import com.alrito.contracts.common.dtos.requests.ResetPasswordByTokenRequest;
import com.alrito.contracts.common.dtos.requests.ResetPasswordRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.ContextLoader;
import com.alrito.erp.gui.core.server.bus.CommonServerUtils;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGlobalConfigInfo;

import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpSession;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static com.alrito.common.utilities.ObjectChecker.*;
import static com.alrito.common.utils.translation.TranslationUtil.translate;

public class GCLoginServiceImpl {

	/**
	 * Session attribute names written by onLogin and setInSession and read back through
	 * CommonServerUtils.getFromSession; the strings are only lookup keys, so changing one loses
	 * access to values stored under the old key in live sessions.
	 */
	public static final String LOGIN_FROM_MOBILE_KEY = "asdfkjhMbolie";
	public static final String LOGIN_ID_KEY = "pqrstuvwxyz";
	public static final String LOGIN_OTP_ID_KEY = "OasdfTlkhYTghsdP";
	public static final String USER_NAME_KEY = "pqrntuvwxyz";
	public static final String LOGIN_DIMENSIONS_KEY = "*-pqrstuvwxyz";
	public static final String LOGIN_PASSWORD_HASH = "abcdefghijklmno";
	public static final String LOGIN_API_KEY = "zyxwvApiKeySsn";
	public static final String USER_ID_KEY = "*-pqr89studfxyz";
	public static final String USER_LEVEL_KEY = "*-p89qr89studfxyz";
	public static final String USER_COUNTER_KEY = "14adswfjlk&";
	public static final String LOGIN_DATE = "loginDate";
	public static final String LOGIN_IP = "loginIp";
	public static final String LAST_ACTION_DATE = "lastActionDate";
	public static final String GRANT_COOKIE_NAME = "dmsdeviceid";
	/**
	 * 60 * 60 * 24 * 30 = 2,592,000 seconds, so the grant cookie lasts 30 days unless cleared.
	 */
	private static final int GRANT_COOKIE_MAX_AGE_SECONDS = 60 * 60 * 24 * 30;
	/**
	 * Shared CoreWS client, built lazily by getWebServiceClient and reused by every login, logout
	 * and refresh call.
	 */
	private static CoreWS serviceClient;

	/**
	 * Sends the grant token as a cookie valid across the whole site; it does nothing when there is
	 * no current response or the token is empty, so callers may pass a missing token.
	 */
	public static void writeGrantCookie(String rawToken) {
		var resp = CommonServerUtils.getCurrentHTTPResponse();
		if (resp == null || isEmptyOrNull(rawToken)) {
			return;
		}
		var cookie = new Cookie(GRANT_COOKIE_NAME, rawToken);
		cookie.setHttpOnly(true);
		// Secure keeps the token off plain HTTP whenever the login itself arrived over HTTPS.
		var req = CommonServerUtils.getCurrentHTTPRequest();
		cookie.setSecure(req != null && req.isSecure());
		cookie.setPath("/");
		cookie.setMaxAge(GRANT_COOKIE_MAX_AGE_SECONDS);
		resp.addCookie(cookie);
	}

	/**
	 * Replaces the grant cookie with an empty value and max age 0, which tells the browser to
	 * delete it; the path "/" must match the one used in writeGrantCookie or the original cookie
	 * would survive.
	 */
	public static void clearGrantCookie() {
		var resp = CommonServerUtils.getCurrentHTTPResponse();
		if (resp == null) {
			return;
		}
		var cookie = new Cookie(GRANT_COOKIE_NAME, "");
		cookie.setHttpOnly(true);
		cookie.setPath("/");
		cookie.setMaxAge(0);
		resp.addCookie(cookie);
	}

	/**
	 * Returns the value of the first cookie named GRANT_COOKIE_NAME, or null when the request, its
	 * cookie array or a matching cookie is absent.
	 */
	public static String readGrantCookie(HttpServletRequest req) {
		if (req == null || req.getCookies() == null) {
			return null;
		}
		return Arrays.stream(req.getCookies())
				.filter(c -> areEqual(c.getName(), GRANT_COOKIE_NAME))
				.map(Cookie::getValue)
				.findFirst()
				.orElse(null);
	}

	/**
	 * Plain web login: delegates with an empty verification code and appLogin false, which makes
	 * onLogin apply the max-users check.
	 */
	public static CurrentLoginInfo login(String userId, String password, boolean remember, HttpServletRequest threadLocalReq, String otpId, String otpValue) throws NaMaServiceExcepption {
		return login(userId, password, remember, "", false, threadLocalReq, otpId, otpValue);
	}

	public static CurrentLoginInfo login(String userId, String password, boolean remember, String verificationCode, boolean appLogin, HttpServletRequest threadLocalReq, String otpId, String otpValue) throws NaMaServiceExcepption {
		// The password is hashed before it goes into the request, so only the hash reaches CoreWS
		// and, through onLogin, the session.
		LoginRequest request = new LoginRequest(userId, ServerStringUtils.hash(password), remember, null);
		request.setAppLogin(appLogin);
		request.setVerificationCode(verificationCode);
		request.setOtpId(otpId);
		request.setOtpValue(otpValue);
		request.setIp(ServletsUtils.getRemoteAddr(threadLocalReq));
		dropApiKeyOfCurrentSession(request);
		return login(request, threadLocalReq);
	}

	/**
	 * Clears the request's API key when it equals the key stored for the current API-key session,
	 * so a credential login is not sent under that session's key.
	 */
	private static void dropApiKeyOfCurrentSession(LoginRequest request) {
		String sessionApiKey = CommonServerUtils.getFromSession(LOGIN_API_KEY);
		if (isNotEmptyOrNull(sessionApiKey) && areEqual(request.getApiKey(), sessionApiKey)) {
			request.setApiKey(null);
		}
	}

	/**
	 * Swaps a one-time web session token for an API key via WebSessionTokens.consume and logs in
	 * with that key. An unknown or already used token yields the current login only when the
	 * session is already an API-key session, otherwise a not-logged-in result.
	 */
	public static CurrentLoginInfo loginByWebSessionToken(String token, HttpServletRequest threadLocalReq) {
		String apiKey = WebSessionTokens.consume(token);
		if (isEmptyOrNull(apiKey)) {
			boolean appSession = CommonServerUtils.isLoggedIn()
					&& isNotEmptyOrNull(CommonServerUtils.getFromSession(LOGIN_API_KEY));
			return appSession
					? getCurrentLoginInfo(null)
					: CurrentLoginInfo.notLoggedIn();
		}
		// If the session is already logged in with the same API key, the current login is
		// refreshed instead of logging in again and rotating the session.
		boolean sessionOfSameApiKey = CommonServerUtils.isLoggedIn()
				&& areEqual(CommonServerUtils.getFromSession(LOGIN_API_KEY), apiKey);
		if (sessionOfSameApiKey) {
			return getCurrentLoginInfo(null);
		}

		// The key is also set on the current request before CoreWS.login is called with no login
		// id or password hash.
		CommonServerUtils.getCurrentRequest().setApiKey(apiKey);
		LoginRequest request = new LoginRequest();
		request.setLoginId(null);
		request.setPasswordHash(null);
		request.setOtpId(null);
		request.setApiKey(apiKey);
		request.setAppLogin(true);
		request.setIp(ServletsUtils.getRemoteAddr(threadLocalReq));
		LoginResult loginResult = getWebServiceClient().login(request);
		DTOUser userInfo = loginResult.getUserInfo();
		if (userInfo == null) {
			return CurrentLoginInfo.notLoggedIn();
		}
		// The session request carries the user's login id with appLogin true, so onLogin skips
		// checkMaxUsersCount for API-key logins.
		onLogin(userInfo, apiKeySessionRequest(userInfo.getLoginId()), loginResult.getDimensions(), threadLocalReq);
		// Stored after onLogin so the key is written into the session that exists after the id
		// rotation; its presence is what the empty-token branch above checks.
		setInSession(LOGIN_API_KEY, apiKey, threadLocalReq);
		userInfo.setPassword(null);
		return CurrentLoginInfo.loggedIn(loginResult, null, null, null, ActionsRepository.getDefinedGUIActions(),
				loginResult.getAutoLogoutTime(), loginResult.getAutoLogoutRememberMe());
	}

	/**
	 * Builds the request whose fields onLogin copies into the session for an API-key login: login
	 * id only, with null password hash and OTP id.
	 */
	private static LoginRequest apiKeySessionRequest(String loginId) {
		LoginRequest request = new LoginRequest();
		request.setLoginId(loginId);
		request.setPasswordHash(null);
		request.setOtpId(null);
		request.setAppLogin(true);
		return request;
	}

	/**
	 * Creates the client once and caches it in serviceClient; later calls return the same
	 * instance.
	 */
	public static CoreWS getWebServiceClient() {
		if (serviceClient == null) {
			serviceClient = CommonServerUtils.createServiceClient(CoreWS.class);
		}
		return serviceClient;
	}

	/**
	 * Core credential login: calls CoreWS, rejects ESS logins the user's settings forbid, sets up
	 * the session only when a user came back, and writes the grant cookie either way, which
	 * writeGrantCookie ignores when the token is empty.
	 */
	protected static CurrentLoginInfo login(LoginRequest request, HttpServletRequest threadLocalReq) {
		LoginResult loginResult = getWebServiceClient().login(request);
		DTOUser userInfo = loginResult.getUserInfo();
		SettingsDTO defaultSettings = null;
		if (shouldPreventUserFromLogin(threadLocalReq, userInfo)) {
			throw new NaMaServiceExcepption("This user is prevented form login to ESS application");
		}

		if (userInfo != null) {
			onLogin(userInfo, request, loginResult.getDimensions(), threadLocalReq);
		}
		writeGrantCookie(loginResult.getGrantToken());
		// The password hash from the request is passed on to the result; defaultSettings is always
		// null here.
		return CurrentLoginInfo.loggedIn(loginResult, request.getPasswordHash(), defaultSettings, null,
				ActionsRepository.getDefinedGUIActions(), loginResult.getAutoLogoutTime(), loginResult.getAutoLogoutRememberMe());
	}

	/**
	 * Blocks login only when a user was returned, the request parameter appN is exactly "ess", and
	 * the user's preventEssLogin setting is true; any other appN value, including none, allows it.
	 */
	private static boolean shouldPreventUserFromLogin(HttpServletRequest req, DTOUser user) {
		if (user == null) {
			return false;
		} else if (areNotEqual(req.getParameter("appN"), "ess")) {
			return false;
		} else {
			return isTrue(user.getSettings().getPreventEssLogin());
		}
	}

	/**
	 * Sets up the session for an authenticated user. The id rotation comes first so every
	 * attribute below is written under the new session id. The limit checks run before any
	 * attribute is written, so an exception here leaves no login data in the session.
	 */
	public static void onLogin(DTOUser user, LoginRequest loginRequest, EntityDimensionsDTO dimensions,
			HttpServletRequest threadLocalReq) {
		rotateSessionIdOnAuthentication(threadLocalReq);
		String level = toStringOrEmpty(user.getSettings().getUserLevel());
		if (isFalseOrNull(loginRequest.getAppLogin())) {
			checkMaxUsersCount(user, level);
		}
		// The global config supplies the default session limit and auto-logout flag; the full
		// profile overrides it, then the user settings override both. For example, global 5,
		// profile empty, settings 2 gives a limit of 2.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfigWithUserAndPass("basic", DTOGlobalConfig.class,
				loginRequest.getLoginId(), loginRequest.getPasswordHash());
		DTOGlobalConfigInfo info = config.getInfo();
		Integer maxConcurrentLoginSessions = info.getMaxLoginSessions();
		boolean autoLogoutWithMaxSessions = isTrue(info.getAutoLogoutWithMaxSessions());
		// When a level sets a limit, the auto-logout flag is taken from that same level even if
		// false; a level without a limit can only switch auto-logout on.
		if (user.getFullProfile() != null && isNotEmptyOrZero(user.getFullProfile().getMaxLoginSessions())) {
			maxConcurrentLoginSessions = user.getFullProfile().getMaxLoginSessions();
			autoLogoutWithMaxSessions = isTrue(user.getFullProfile().getAutoLogoutWithMaxSessions());
		} else if (isNotEmptyOrNull(user.getFullProfile())
				&& isTrue(user.getFullProfile().getAutoLogoutWithMaxSessions())) {
			autoLogoutWithMaxSessions = isTrue(user.getFullProfile().getAutoLogoutWithMaxSessions());
		}
		if (isNotEmptyOrZero(user.getSettings().getMaxLoginSessions())) {
			maxConcurrentLoginSessions = user.getSettings().getMaxLoginSessions();
			autoLogoutWithMaxSessions = isTrue(user.getSettings().getAutoLogoutWithMaxSessions());
		} else if (isTrue(user.getSettings().getAutoLogoutWithMaxSessions())) {
			autoLogoutWithMaxSessions = isTrue(user.getSettings().getAutoLogoutWithMaxSessions());
		}
		// A login id of admin, in any letter case, is exempt from the concurrent-session limit.
		if (isNotEmptyOrZero(maxConcurrentLoginSessions) && areNotEqual(user.getLoginId().toLowerCase(), "admin")) {
			List<ContextLoader.LoggedInUserInfo> sessions = ContextLoader.LoggedInUserInfo.users().stream()
					.filter(u -> areEqual(loginRequest.getLoginId(), u.getLoginId())).collect(Collectors.toList());
			if (sessions.size() >= maxConcurrentLoginSessions) {
				if (isFalse(autoLogoutWithMaxSessions)) {
					throw new NaMaServiceExcepption(ResultDTO.fail(translate(Language.English,
							"You already have {0} open sessions, you have exceeded the defined maximum connections. Please logout from other sessions or contact your system administrator",
							sessions.size())));
				} else {
					// Logs out the first size - max + 1 sessions so that, with the new one,
					// exactly max remain: max 2 with 3 open sessions logs out indices 0 and 1.
					for (int i = 0; i <= sessions.size() - maxConcurrentLoginSessions; i++) {
						sessions.get(i).logout();
					}
				}
			}
		}
		setInSession(LOGIN_FROM_MOBILE_KEY, loginRequest.getAppLogin(), threadLocalReq);
		setInSession(LOGIN_ID_KEY, loginRequest.getLoginId(), threadLocalReq);
		setInSession(LOGIN_OTP_ID_KEY, loginRequest.getOtpId(), threadLocalReq);
		setInSession(LOGIN_PASSWORD_HASH, loginRequest.getPasswordHash(), threadLocalReq);
		setInSession(LOGIN_DIMENSIONS_KEY, dimensions, threadLocalReq);
		setInSession(USER_ID_KEY, user.getId(), threadLocalReq);
		setInSession(USER_LEVEL_KEY, level, threadLocalReq);
		if (user.fetchUsersCounter() != null) {
			setInSession(USER_COUNTER_KEY, user.fetchUsersCounter().getId(), threadLocalReq);
		}
		// Shows "name1 - name2", or just name1 when both are equal, for example "Sam - Sam"
		// becomes "Sam".
		String name = user.getName1() + " - " + user.getName2();
		if (areEqual(user.getName1(), user.getName2())) {
			name = user.getName1();
		}
		setInSession(USER_NAME_KEY, name, threadLocalReq);
		setInSession(LOGIN_DATE, new Date(), threadLocalReq);
		setInSession(LOGIN_IP, ServletsUtils.getRemoteAddr(threadLocalReq), threadLocalReq);
	}

	/**
	 * Counts the incoming login with +1 against both limits from getMaxUsersCount. A non-admin
	 * over either limit gets an exception. For admin, the existing admin sessions are logged out
	 * and admin's granted device is removed, so the login goes ahead.
	 */
	private static void checkMaxUsersCount(DTOUser user, String level) {
		Pair<List<String>, List<String>> users = ContextLoader.listLoggedInUsers(level, user.fetchUsersCounter());
		Pair<Integer, Integer> maxUsersCount = getMaxUsersCount(level, user.fetchUsersCounter());
		if (users.getX().size() + 1 > maxUsersCount.getX() || users.getY().size() + 1 > maxUsersCount.getY()) {
			String forLevel = "";
			if (isNotEmptyOrNull(level)) {
				forLevel = "for level " + level;
			}
			if (!areEqual(user.getLoginId(), "admin")) {
				throw new NaMaServiceExcepption(ResultDTO.fail("Max Users Reached " + forLevel + ", please logout from another user", "Max Users Reached " + forLevel + ", please logout from other user"));
			} else {
				ContextLoader.logoutUser(user.getId(), null);
				var request = new ByIdRequest();
				request.setLoginId("admin");
				getWebServiceClient().removeGrantedDevice(request);
			}
		}
	}

	/**
	 * Reads the limit string from a system property keyed on the level through SimpleOBF plus
	 * "muc", falling back to the standbymode setting. With no string and neither level nor counter
	 * set, both limits are unbounded.
	 */
	private static Pair<Integer, Integer> getMaxUsersCount(String level, EntityReferenceData usersCounter) {
		String maxUsers = getFirstNotEmptyObj(System.getProperty(SimpleOBF.obfuscate(level) + "muc"),
				GeneralSettings.getProperty("standbymode"));
		if (isEmptyOrNull(maxUsers) && areAllEmptyOrNull(level, usersCounter)) {
			return new Pair<>(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}
		int counterUsersCount = Integer.MAX_VALUE;
		if (usersCounter != null) {
			Integer count = usersCounter.get("maxUsersCount");
			// A counter with a missing or non-positive maxUsersCount allows one user.
			counterUsersCount = count != null && count > 0 ? count : 1;
		}
		maxUsers = maxUsers == null ? "" : maxUsers;
		String actual = "0";
		// Only characters m through v count, each adding the digit char minus 'm' to a string that
		// starts with "0"; others are skipped. For example "mnp" gives "0013", so the limit is 13.
		// An empty string gives 0, and a result too large for an int makes Integer.valueOf throw.
		for (int i = 0; i < maxUsers.length(); i++) {
			if (maxUsers.charAt(i) >= 'm' && maxUsers.charAt(i) <= 'v') {
				actual += (maxUsers.charAt(i) - 'm');
			}
		}
		Integer max = Integer.valueOf(actual);
		if (max < 0) {
			return new Pair<>(Integer.MAX_VALUE, counterUsersCount);
		}
		return new Pair<>(max, counterUsersCount);
	}

	/**
	 * getSession(true) makes sure a session exists, because changeSessionId throws
	 * IllegalStateException without one; that exception, also raised once the response is
	 * committed, is logged and the login continues on the old id.
	 */
	private static void rotateSessionIdOnAuthentication(HttpServletRequest threadLocalReq) {
		if (threadLocalReq == null) {
			return;
		}
		try {
			threadLocalReq.getSession(true);
			threadLocalReq.changeSessionId();
		} catch (IllegalStateException alreadyCommitted) {
			NaMaLogger.error(alreadyCommitted);
		}
	}

	/**
	 * Creates the session if needed, so it never writes to a missing session; the request must not
	 * be null.
	 */
	public static <T> void setInSession(String key, T value, HttpServletRequest threadLocalReq) {
		threadLocalReq.getSession(true).setAttribute(key, value);
	}

	/**
	 * Instance variant of the credential login that uses the current HTTP request from
	 * CommonServerUtils and does not apply the ESS login check.
	 */
	public CurrentLoginInfo login(LoginRequest request) {
		LoginResult loginResult = getWebServiceClient().login(request);
		DTOUser userInfo = loginResult.getUserInfo();
		SettingsDTO defaultSettings = null;
		if (userInfo != null) {
			onLogin(userInfo, request, loginResult.getDimensions(), CommonServerUtils.getCurrentHTTPRequest());
		}
		writeGrantCookie(loginResult.getGrantToken());
		return CurrentLoginInfo.loggedIn(loginResult, request.getPasswordHash(), defaultSettings, null,
				ActionsRepository.getDefinedGUIActions(), loginResult.getAutoLogoutTime(), loginResult.getAutoLogoutRememberMe());
	}

	public static void logout(String id, HttpServletRequest threadLocalRequest) {
		// Delete the logged in device of the user
		// so that no stale logged in device remains
		ByIdRequest request = new ByIdRequest(null, id);

		// id can be empty
		if (areAllNotEmptyOrNull(id, request.getLoginId())) {
			// Device removal needs both the id and the request's login id to be non-empty;
			// otherwise only the session and cookie are cleared.
			getWebServiceClient().removeGrantedDevice(request);
		}
		// Invalidation failures are only logged, so destroySession and clearGrantCookie still run.
		try {
			HttpSession session = threadLocalRequest.getSession();
			if (session != null) {
				session.invalidate();
			}
		}catch(Exception e) {
			NaMaLogger.error(e);
		}
		CommonServerUtils.destroySession();
		clearGrantCookie();
	}

	/**
	 * Three outcomes. A logged-in session re-runs CoreWS.login with the credentials stored by
	 * onLogin to get a fresh result. Otherwise a non-empty grant id logs in through
	 * loginByGrantId. Everything else is not logged in.
	 */
	public static CurrentLoginInfo getCurrentLoginInfo(String id) {
		SettingsDTO defaultSettings = null;
		if (CommonServerUtils.isLoggedIn()) {
			LoginRequest sessionLogin = new LoginRequest(CommonServerUtils.getFromSession(LOGIN_ID_KEY),
					CommonServerUtils.getFromSession(LOGIN_PASSWORD_HASH),
					CommonServerUtils.getFromSession(LOGIN_OTP_ID_KEY));
			// For API-key sessions the refresh is sent as an app login and the returned user's
			// password is cleared before the result leaves the server.
			if (CommonServerUtils.isApiKeySession()) {
				sessionLogin.setAppLogin(true);
			}
			LoginResult authenticatedUser = getWebServiceClient().login(sessionLogin);
			if (CommonServerUtils.isApiKeySession() && authenticatedUser.getUserInfo() != null) {
				authenticatedUser.getUserInfo().setPassword(null);
			}
			return CurrentLoginInfo.loggedIn(authenticatedUser, CommonServerUtils.getFromSession(LOGIN_PASSWORD_HASH),
					defaultSettings, null, ActionsRepository.getDefinedGUIActions(), authenticatedUser.getAutoLogoutTime(),
					authenticatedUser.getAutoLogoutRememberMe());
		} else if (isNotEmptyOrNull(id) && !id.equals("null")) {
			LoginResult userInfo = getWebServiceClient().loginByGrantId(new LogInByGrantIdRequest(id));
			if (userInfo.getUserInfo() != null && userInfo.getUserInfo().getLoginId() != null
					&& !userInfo.getUserInfo().getLoginId().isEmpty()) {
				// The session is built from the login id and the password value the grant lookup
				// returned. The grant cookie is then rewritten with the newly returned token, and
				// the password is cleared from the result.
				LoginRequest temp = new LoginRequest(userInfo.getUserInfo().getLoginId(),
						userInfo.getUserInfo().getPassword());
				onLogin(userInfo.getUserInfo(), temp, userInfo.getDimensions(),
						CommonServerUtils.getCurrentHTTPRequest());
				writeGrantCookie(userInfo.getGrantToken());
				userInfo.getUserInfo().setPassword(null);
				return CurrentLoginInfo.loggedIn(userInfo, null, defaultSettings, null,
						ActionsRepository.getDefinedGUIActions(), userInfo.getAutoLogoutTime(), userInfo.getAutoLogoutRememberMe());
			}
		}
		return CurrentLoginInfo.notLoggedIn();
	}

	/**
	 * Thin wrapper: asks CoreUtilitiesWS to reset the password by mail and/or SMS and returns its
	 * response unchanged.
	 */
	public static ServiceResponse onForgot(String loginId, String email, String phoneNumber, Boolean sendEmail,
			Boolean sendMessage) {
		var userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		return userWS
				.resetPasswordByMailOrSMS(new ResetPasswordRequest(loginId, email, phoneNumber, sendEmail, sendMessage));
	}

	/**
	 * Asks CoreUtilitiesWS to send the OTP identified by otpId for this user again.
	 */
	public static GetResult<String> resendOtpMsg(String username, String otpId) {
		var userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		return userWS.resendOtpMsg(new ResendOtpRequest(username, otpId));
	}

	/**
	 * Passes the reset token and both password entries to CoreUtilitiesWS, which decides whether
	 * they are accepted.
	 */
	public static ServiceResponse resetPasswordByToken(String loginId, String resetToken, String password,
			String confirmPassword) {
		var userWS = ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class);
		return userWS.resetPasswordByToken(
				new ResetPasswordByTokenRequest(loginId, resetToken, password, confirmPassword));
	}

}

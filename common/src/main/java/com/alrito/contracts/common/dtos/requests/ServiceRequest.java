/*
 * Common base for request DTOs. It holds caller identity (login id, password hash, user id, API
 * key and secret, OTP id), the client id, language, dimension ids, IP, and several behavior flags.
 * A static Consumer, if one is set, runs in every constructor so new requests come pre-filled;
 * subclass constructor bodies run afterwards and can overwrite what it set.
 * copyAuthenticationInfoTo and copyAuthenticationInfoFrom move the identity fields between
 * requests. The fluent methods return this, cast to whatever subtype the caller expects.
 */
package com.alrito.contracts.common.dtos.requests;

import java.io.Serializable;
import java.util.function.Consumer;

import com.alrito.common.constants.Language;
import com.alrito.common.flatobjects.IServiceRequest;
import com.alrito.contracts.common.dtos.EntityDimensionsDTO;

/**
 * What every back-end call carries: who calls (login, user, key), in which language and dimensions, and
 * from where. A new request is filled from the running layer's current login through the initializer
 * that the layer installs.
 */
public class ServiceRequest implements IServiceRequest, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive, so it reads false until the setter is called.
	 */
	private boolean writingFromMobileApp;
	/**
	 * Static, so one initializer serves every instance. Replacing it affects only requests
	 * constructed afterwards, and setting it to null turns pre-filling off.
	 */
	private static Consumer<ServiceRequest> loginInfoInitializer;

	private String clientId;
	private String expectedServerVersion;
	private Language lang;
	/**
	 * Starts as a fresh EntityDimensionsDTO, so a new request has a dimensions object even without
	 * an initializer. Both copy methods share this object between requests rather than copying it.
	 */
	private EntityDimensionsDTO dimensionsIds = new EntityDimensionsDTO();
	private String userId;
	private String passwordHash;
	private String loginId;
	private String otherInfo;
	/**
	 * Boxed, like fromVue, so it can be null when never set.
	 */
	private Boolean trackLogs;
	private String apiKey;
	private String apiSecret;
	private Boolean fromVue;
	private String otpId;
	private String ip;
	private boolean doNotRememberLoginDimensions;
	private boolean importing;

	public ServiceRequest() {
		// Runs before any subclass constructor body. A subclass such as LoginRequest can therefore
		// overwrite login fields the initializer filled in.
		if (loginInfoInitializer != null)
			loginInfoInitializer.accept(this);
	}

	public static void setLoginInfoInitializer(Consumer<ServiceRequest> initializer) {
		loginInfoInitializer = initializer;
	}

	/** Sets the login of this request when both are given, for a call made as another user. */
	@SuppressWarnings("unchecked")
	public <R extends ServiceRequest> R userAndPasswordIfNotEmpty(String loginId, String passwordHash) {
		// Both values must be non-null and non-empty. Otherwise the request keeps its current
		// login; for example, ("u1", "") changes nothing.
		if (loginId != null && !loginId.isEmpty() && passwordHash != null && !passwordHash.isEmpty()) {
			this.loginId = loginId;
			this.passwordHash = passwordHash;
		}
		// The unchecked cast lets callers chain calls on a subtype. Asking for the wrong subtype
		// fails with ClassCastException at the caller's assignment, not here.
		return (R) this;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getExpectedServerVersion() {
		return expectedServerVersion;
	}

	public void setExpectedServerVersion(String expectedServerVersion) {
		this.expectedServerVersion = expectedServerVersion;
	}

	public Language getLang() {
		return lang;
	}

	public void setLang(Language lang) {
		this.lang = lang;
	}

	public EntityDimensionsDTO getDimensionsIds() {
		return dimensionsIds;
	}

	public void setDimensionsIds(EntityDimensionsDTO dimensionsIds) {
		this.dimensionsIds = dimensionsIds;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPasswordHash() {
		return passwordHash;
	}

	public void setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}

	public Boolean getTrackLogs() {
		return trackLogs;
	}

	public void setTrackLogs(Boolean trackLogs) {
		this.trackLogs = trackLogs;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getApiSecret() {
		return apiSecret;
	}

	public void setApiSecret(String apiSecret) {
		this.apiSecret = apiSecret;
	}

	public Boolean getFromVue() {
		return fromVue;
	}

	public void setFromVue(Boolean fromVue) {
		this.fromVue = fromVue;
	}

	/** Copies who is asking (user, login, credentials, client, language, dimensions) to another request. */
	public void copyAuthenticationInfoTo(ServiceRequest other) {
		// Writes through the other request's setters, so subclass setter overrides run. Null
		// values here overwrite the other request's values, and a null argument throws
		// NullPointerException.
		other.setClientId(getClientId());
		other.setLang(getLang());
		// Passes the same dimensions object, so later changes to it show in both requests.
		other.setDimensionsIds(getDimensionsIds());
		other.setUserId(getUserId());
		other.setPasswordHash(getPasswordHash());
		other.setLoginId(getLoginId());
		other.setApiKey(getApiKey());
		other.setApiSecret(getApiSecret());
		other.setOtpId(getOtpId());
	}

	public String getOtpId() {
		return otpId;
	}

	public void setOtpId(String otpId) {
		this.otpId = otpId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public boolean isDoNotRememberLoginDimensions() {
		return doNotRememberLoginDimensions;
	}

	public void setDoNotRememberLoginDimensions(boolean doNotRememberLoginDimensions) {
		this.doNotRememberLoginDimensions = doNotRememberLoginDimensions;
	}

	public boolean isImporting() {
		return importing;
	}

	public void setImporting(boolean importing) {
		this.importing = importing;
	}

	private boolean doNotRunSqlFieldsInFactories;

	/**
	 * Returns the currently installed initializer, or null when none is set.
	 */
	public static Consumer<ServiceRequest> getLoginInfoInitializer() {
		return loginInfoInitializer;
	}

	/** Takes over the other request's login, key, language and dimensions. */
	@SuppressWarnings("unchecked")
	public <R extends ServiceRequest> R copyAuthenticationInfoFrom(ServiceRequest other) {
		// A null argument leaves this request unchanged. The fields are assigned directly,
		// bypassing setters, and null values in the other request clear the matching fields here.
		if (other != null) {
			loginId = other.loginId;
			passwordHash = other.passwordHash;
			userId = other.userId;
			apiKey = other.apiKey;
			apiSecret = other.apiSecret;
			otpId = other.otpId;
			clientId = other.clientId;
			lang = other.lang;
			// Shares the other request's dimensions object rather than copying it.
			dimensionsIds = other.dimensionsIds;
		}
		return (R) this;
	}

	@SuppressWarnings("unchecked")
	public <R extends ServiceRequest> R ip(String ip) {
		this.ip = ip;
		return (R) this;
	}

	@SuppressWarnings("unchecked")
	public <R extends ServiceRequest> R otherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
		return (R) this;
	}

	/** Asks the back-end not to run the SQL-computed fields while building the records. */
	@SuppressWarnings("unchecked")
	public <R extends ServiceRequest> R markDoNotRunSqlFieldsInFactories() {
		// Only ever sets the flag to true. Clearing it needs
		// setDoNotRunSqlFieldsInFactories(false).
		doNotRunSqlFieldsInFactories = true;
		return (R) this;
	}

	public boolean isDoNotRunSqlFieldsInFactories() {
		return doNotRunSqlFieldsInFactories;
	}

	public void setDoNotRunSqlFieldsInFactories(boolean doNotRunSqlFieldsInFactories) {
		this.doNotRunSqlFieldsInFactories = doNotRunSqlFieldsInFactories;
	}

	/** Whether the request writes a record that a mobile app sent. */
	public boolean isWritingFromMobileApp() {
		return writingFromMobileApp;
	}

	public void setWritingFromMobileApp(boolean writingFromMobileApp) {
		this.writingFromMobileApp = writingFromMobileApp;
	}
}

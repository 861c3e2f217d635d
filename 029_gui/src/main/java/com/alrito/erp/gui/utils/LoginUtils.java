/*
 * Decides in the GUI whether the current user is logged in or is an administrator, and prints a
 * message through a caller-supplied consumer when a check fails. Each check builds a new
 * ServiceRequest and tries the pluggable session predicate first. It then falls back to calling
 * isTreatedAsAdmin on the core utilities web service. The error-style methods return true on
 * failure, so a caller can write if (errorIfNotAdmin(out)) return.
 */
package com.alrito.erp.gui.utils;

import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.CoreUtilitiesWS;
import com.alrito.erp.guiserver.ServiceUtility;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class LoginUtils {

	/**
	 * Rejects every request until setSessionCredentialsChecker replaces it, so by default every
	 * decision goes to the remote service.
	 */
	private static Predicate<ServiceRequest> sessionCredentialsChecker = r -> false;

	public static void setSessionCredentialsChecker(Predicate<ServiceRequest> sessionCredentialsChecker) {
		LoginUtils.sessionCredentialsChecker = sessionCredentialsChecker;
	}

	public static boolean errorIfNotAdmin(Consumer<String> printer) {
		ServiceRequest request = new ServiceRequest();
		if (hasNoCredentials(request))
			return notAdmin(printer);

		// Shortcut with no remote call: the session predicate must accept the request and the
		// lowercased login id must equal admin, so Admin or ADMIN pass as well.
		if (request.getLoginId() != null && sessionCredentialsChecker.test(request) && ObjectChecker.areEqual(request.getLoginId().toLowerCase(), "admin"))
			return false;

		try {
			@SuppressWarnings("all")
			GetResult<Boolean> treatedAsAdmin = isTreatedAsAdmin(request);
			// Admin status comes from the result's data, not from whether the call succeeded; any
			// exception thrown here is logged and also counts as not admin.
			if (ObjectChecker.isFalse(treatedAsAdmin.getData()))
				return notAdmin(printer);

			return false;
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return notAdmin(printer);
		}
	}

	private static boolean notAdmin(Consumer<String> printer) {
		printer.accept("You are not admin");
		return true;
	}

	public static boolean errorIfNotLoggedIn(Consumer<String> printer) {
		if (isAuthenticated())
			return false;

		if (printer != null)
			printer.accept("You are not logged in");
		return true;
	}

	public static boolean isAuthenticated() {
		ServiceRequest request = new ServiceRequest();
		if (sessionCredentialsChecker.test(request))
			return true;

		if (hasNoCredentials(request))
			return false;

		try {
			// the call fails when the credentials are not accepted
			isTreatedAsAdmin(request);
			// Reaching this line means the service accepted the credentials; whether the user is
			// an admin does not matter for authentication.
			return true;
		} catch (Exception e) {
			NaMaLogger.guiError(e);
			return false;
		}
	}

	/**
	 * True only when both the login id and the API key are empty or null; either one alone is
	 * enough to go on to the remote check.
	 */
	private static boolean hasNoCredentials(ServiceRequest request) {
		return ObjectChecker.areAllEmptyOrNull(request.getLoginId(), request.getApiKey());
	}

	private static GetResult<Boolean> isTreatedAsAdmin(ServiceRequest request) {
		return ServiceUtility.getUtilityServiceClient(CoreUtilitiesWS.class).isTreatedAsAdmin(request);
	}

}

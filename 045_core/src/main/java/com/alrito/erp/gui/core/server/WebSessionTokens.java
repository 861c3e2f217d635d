/*
 * Issues single-use random tokens, each standing for an API key for one minute, kept in a static
 * concurrent map shared by all threads. issue stores a token, and consume trades it back for the
 * key once; expired entries are purged on each issue.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.utilities.ObjectChecker;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.concurrent.ConcurrentHashMap;

public class WebSessionTokens {

	private static final long TOKEN_LIFE_MILLIS = 60000;
	private static final int TOKEN_BYTES = 32;
	private static final SecureRandom random = new SecureRandom();

	private static final ConcurrentHashMap<String, IssuedToken> issuedTokens = new ConcurrentHashMap<>();

	private record IssuedToken(String apiKey, long expiresAt) {
		boolean expired() {
			return System.currentTimeMillis() > expiresAt;
		}
	}

	public static String issue(String apiKey) {
		// Purging here keeps tokens that were never consumed from piling up in the map.
		issuedTokens.values().removeIf(IssuedToken::expired);
		String token = generateToken();
		issuedTokens.put(token, new IssuedToken(apiKey, System.currentTimeMillis() + TOKEN_LIFE_MILLIS));
		return token;
	}

	public static String consume(String token) {
		if (ObjectChecker.isEmptyOrNull(token))
			return null;
		// Removing before the expiry check means an expired, unknown or already used token is
		// dropped and yields null alike.
		IssuedToken issued = issuedTokens.remove(token);
		if (issued == null || issued.expired())
			return null;
		return issued.apiKey();
	}

	private static String generateToken() {
		byte[] bytes = new byte[TOKEN_BYTES];
		random.nextBytes(bytes);
		// 32 random bytes encode to 43 URL-safe characters without padding.
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}
}

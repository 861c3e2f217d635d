/*
 * Builds a cache key by concatenating username and password directly.
 */
package org.apache.commons.putils.mail.util;

public class CacheHelper {

	public String generateCacheKey(String username, String password) {
		return username + password;
	}

}

package org.apache.commons.putils.mail.util;

public class CacheHelper {

	public String generateCacheKey(String username, String password) {
		// The username length prefixes the joined username and password, e.g. "ann" + "x1" gives "3:annx1".
		return String.valueOf(username).length() + ":" + username + password;
	}

}

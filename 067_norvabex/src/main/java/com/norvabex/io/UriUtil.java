package com.norvabex.io;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * URI text helpers: percent escaping and the secure-storage keys of a server's credentials.
 */
public final class UriUtil {

	/** The innermost "scheme://authority" of a URI, also within layered archive URIs. */
	private static final Pattern SERVER = Pattern.compile("([a-zA-Z][a-zA-Z0-9+.-]*)://([^/?#!]*)");
	private static final String UNRESERVED = "-._~";
	private static final String LEGAL = UNRESERVED + ":/?#[]@!$&'()*+,;=%";

	/**
	 * Percent-escapes, as UTF-8, every character of the text but letters, digits, "-._~" and the
	 * allowed ones.
	 */
	public static String escapeUriComponent(String text, String allowed) {
		StringBuilder sb = new StringBuilder(text.length());
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			char c = (char) (b & 0xFF);
			if (c < 0x80 && (Character.isLetterOrDigit(c) || UNRESERVED.indexOf(c) >= 0 || allowed.indexOf(c) >= 0)) {
				sb.append(c);
			} else {
				sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
						.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
			}
		}
		return sb.toString();
	}

	/**
	 * True when the URI holds only characters a URI may hold as they stand, and each '%' starts an
	 * escape of two hex digits.
	 */
	public static boolean isEscaped(String uri) {
		for (int i = 0, len = uri.length(); i < len; i++) {
			char c = uri.charAt(i);
			if (c >= 0x80 || !(Character.isLetterOrDigit(c) || LEGAL.indexOf(c) >= 0)) {
				return false;
			}
			if (c == '%' && (i + 2 >= len || Character.digit(uri.charAt(i + 1), 16) < 0
					|| Character.digit(uri.charAt(i + 2), 16) < 0)) {
				return false;
			}
		}
		return true;
	}

	/** The key of the password of the user on the URI's server. */
	public static String constructUriPasswordPrefKey(String uri, String username) {
		return "password:" + serverKey(uri, username); //$NON-NLS-1$
	}

	/** The key of the passphrase of the user's SSH key for the URI's server. */
	public static String constructSshPassphrasePrefKey(String uri, String username) {
		return "sshPassphrase:" + serverKey(uri, username); //$NON-NLS-1$
	}

	/** "user@scheme:host:port" of the URI's server; user info in the URI is left out. */
	private static String serverKey(String uri, String username) {
		Matcher m = SERVER.matcher(uri);
		String server = uri;
		if (m.find()) {
			String authority = m.group(2);
			authority = authority.substring(authority.lastIndexOf('@') + 1);
			server = m.group(1).toLowerCase() + ':' + authority.toLowerCase();
		}
		return username + '@' + server.replace('/', '|');
	}

	private UriUtil() {
	}
}

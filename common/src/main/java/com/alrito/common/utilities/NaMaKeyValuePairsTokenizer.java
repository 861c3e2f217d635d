/*
 * tokenize joins pairs with '&', skipping null pairs and null values and URL-encoding each value
 * as UTF-8. parse splits on '&' and decodes each value. Keys are neither encoded nor decoded, so a
 * key containing '&' or '=' does not survive the round trip.
 */
package com.alrito.common.utilities;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Key-value pairs as one token ("a=1&b=x"), values URL-encoded, and back. */
public class NaMaKeyValuePairsTokenizer {

	/** One key and its value. */
	public static class KeyValuePair {

		private final String key;
		private final String value;

		public KeyValuePair(String key, Object value) {
			this.key = key;
			// The value is kept as its toString text, so parse returns strings even when numbers
			// went in.
			this.value = value == null ? null : value.toString();
		}

		public String getKey() {
			return key;
		}

		public String getValue() {
			return value;
		}
	}

	public static KeyValuePair pair(String key, Object value) {
		return new KeyValuePair(key, value);
	}

	/** The pairs with a value, as one token. */
	public static String tokenize(KeyValuePair... pairs) {
		StringBuilder token = new StringBuilder();
		for (KeyValuePair pair : pairs)
			if (pair != null && pair.getValue() != null)
				token.append(token.length() > 0 ? "&" : "").append(pair.getKey()).append('=')
						.append(URLEncoder.encode(pair.getValue(), StandardCharsets.UTF_8));
		return token.toString();
	}

	public static List<KeyValuePair> parse(String token) {
		List<KeyValuePair> pairs = new ArrayList<>();
		// Null or empty input yields an empty, mutable list.
		if (token == null || token.isEmpty())
			return pairs;
		for (String part : token.split("&")) {
			int eq = part.indexOf('=');
			// The eq > 0 test drops parts with no '=' and parts with an empty key. Only the first
			// '=' splits, so "k=a=b" gives key "k" and value "a=b".
			if (eq > 0)
				pairs.add(new KeyValuePair(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8)));
		}
		return pairs;
	}
}

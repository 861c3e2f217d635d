/*
 * Null passes through as null in both directions; encoding gives one unbroken line.
 */
package com.alrito.common.utilities;

/** Base64 text of bytes and back. */
public class Base64 {

	public static String toBase64(byte[] bytes) {
		return bytes == null ? null : java.util.Base64.getEncoder().encodeToString(bytes);
	}

	public static byte[] fromBase64(String text) {
		// The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
		// wrapped text decodes too.
		return text == null ? null : java.util.Base64.getMimeDecoder().decode(text);
	}
}

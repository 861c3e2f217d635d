package com.soldanix.signature.util;

/**
 * String checks of the signature classes.
 */
public class StringUtils {

	/**
	 * @return true when the text holds at least one character that is not whitespace
	 */
	public static boolean hasText(String str) {
		return str != null && !str.isBlank();
	}
}

package com.obvivia.common.a;

/**
 * The program's hidden character sets: the password alphabet and the characters forbidden in a
 * name. Their values are not in the sources and are not restored here, so both sets are empty.
 */
public final class P {

	public static final char[] bz_3 = {};
	public static final char[] B_2 = {};

	private P() {
	}
}

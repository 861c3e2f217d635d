package com.dalviren.koalaExpert.util;

/**
 * Tells whether an ASCII code is a letter (A-Z, a-z) or a digit (0-9).
 */
public class AlphabeticalNumericChecker {

	public static boolean isAlphabet(int value) {
		return (value >= 'A' && value <= 'Z') || (value >= 'a' && value <= 'z');
	}

	public static boolean isNumber(int value) {
		return value >= '0' && value <= '9';
	}
}

package com.alrito.common.utils;

import java.util.regex.Pattern;

/** How far typed text is from a label, for suggestions that forgive typing mistakes. */
public class StringDistanceUtil {

	/**
	 * The edit (Levenshtein) distance between the typed text and the label; text shorter than the minimum
	 * length is too short to match loosely (Integer.MAX_VALUE).
	 */
	public static int measure(String typed, String label, int minimumLength) {
		if (typed == null || label == null || typed.length() < minimumLength)
			return Integer.MAX_VALUE;
		String a = typed.toLowerCase(), b = label.toLowerCase();
		int[] previous = new int[b.length() + 1], current = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++)
			previous[j] = j;
		for (int i = 1; i <= a.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= b.length(); j++)
				current[j] = Math.min(Math.min(current[j - 1], previous[j]) + 1, previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
			int[] t = previous;
			previous = current;
			current = t;
		}
		return previous[b.length()];
	}

	/** Whether the word contains the pattern, where * stands for any text and ? for one character. */
	public static boolean wordContainsPatternWithWildCards(String word, String pattern) {
		if (word == null || pattern == null)
			return false;
		StringBuilder regex = new StringBuilder(".*");
		for (char c : pattern.toCharArray())
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(regex.append(".*").toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(word).matches();
	}
}

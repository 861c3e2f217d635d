package com.norvabex.regex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * The capturing groups of a primary regex, numbered as java.util.regex numbers them, with the text
 * of each.
 */
final class PrimaryPattern {
	private final String regex;
	private final List<String> groups;

	private PrimaryPattern(final String regex, final List<String> groups) {
		this.regex = regex;
		this.groups = groups;
	}

	static PrimaryPattern compile(final String regex, final int flags) throws PatternSyntaxException {
		final List<String> groups = new ArrayList<>();
		final Deque<int[]> open = new ArrayDeque<>(); // {group index or -1, start of the group's body}
		for (int i = 0, len = regex.length(); i < len; i++) {
			final char c = regex.charAt(i);
			if (c == '\\') {
				i = skipEscape(regex, i);
			} else if (c == '[') {
				i = skipClass(regex, i);
			} else if (c == '(') {
				final int header = captureHeader(regex, i);
				if (header > 0) {
					groups.add(null);
					open.push(new int[] {groups.size() - 1, i + header});
				} else {
					open.push(new int[] {-1, i});
				}
			} else if (c == ')') {
				if (open.isEmpty())
					throw new PatternSyntaxException("Unmatched closing ')'", regex, i);
				final int[] group = open.pop();
				if (group[0] >= 0)
					groups.set(group[0], regex.substring(group[1], i));
			}
		}
		if (!open.isEmpty())
			throw new PatternSyntaxException("Unclosed group", regex, regex.length());
		return new PrimaryPattern(regex, groups);
	}

	/**
	 * The length of the opening of a capturing group at index i ("(" or "(?<name>"), or 0 when the
	 * group there does not capture.
	 */
	static int captureHeader(final String regex, final int i) {
		if (i + 1 >= regex.length() || regex.charAt(i + 1) != '?')
			return 1;
		if (i + 3 < regex.length() && regex.charAt(i + 2) == '<' && Character.isLetter(regex.charAt(i + 3)))
			return regex.indexOf('>', i) - i + 1;
		return 0;
	}

	/** The index of the last char of the escape starting at i, \Q...\E quoting included. */
	static int skipEscape(final String regex, final int i) {
		if (i + 1 < regex.length() && regex.charAt(i + 1) == 'Q') {
			final int end = regex.indexOf("\\E", i + 2);
			return end < 0 ? regex.length() - 1 : end + 1;
		}
		return i + 1;
	}

	/** The index of the ']' that closes the character class starting at i. */
	static int skipClass(final String regex, int i) {
		int depth = 0;
		for (final int len = regex.length(); i < len; i++) {
			final char c = regex.charAt(i);
			if (c == '\\') {
				i = skipEscape(regex, i);
			} else if (c == '[') {
				depth++;
				// a ']' right after the opening '[' or '[^' is a literal
				if (i + 1 < len && regex.charAt(i + 1) == '^')
					i++;
				if (i + 1 < len && regex.charAt(i + 1) == ']')
					i++;
			} else if (c == ']' && --depth == 0) {
				return i;
			}
		}
		throw new PatternSyntaxException("Unclosed character class", regex, regex.length());
	}

	/** The regex with every capturing group turned into a non-capturing one. */
	static String nonCapturing(final String regex) {
		final StringBuilder sb = new StringBuilder(regex.length() + 8);
		for (int i = 0, len = regex.length(); i < len; i++) {
			final char c = regex.charAt(i);
			if (c == '\\' || c == '[') {
				final int end = c == '\\' ? skipEscape(regex, i) : skipClass(regex, i);
				sb.append(regex, i, Math.min(end + 1, len));
				i = end;
			} else if (c == '(' && captureHeader(regex, i) > 0) {
				sb.append("(?:");
				i += captureHeader(regex, i) - 1;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	int getGroupCount() {
		return groups.size();
	}

	/** The body of group index (from 1), its own groups made non-capturing. */
	String group(final int index) {
		return nonCapturing(groups.get(index - 1));
	}

	@Override
	public String toString() {
		return regex + " groups=" + groups;
	}
}

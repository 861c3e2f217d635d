package com.norvabex.regex;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * Reads a secondary regex in which a decorated reference $N (as RegexUtil writes with
 * REFERENCING_GROUPS) stands for the regex of the primary's group N. The normalized regex has each
 * reference replaced by that regex as a non-capturing group, and the secondary's own groups kept,
 * so a reference wrapped in the secondary's group N is compared with the primary's group N.
 */
final class SecondaryPatternParser {
	private final String regex;
	private final PrimaryPattern primary;
	private final List<Node> nodes = new ArrayList<>();
	private final StringBuilder normalized = new StringBuilder();
	private int maxGroupIndex = -1;

	SecondaryPatternParser(final String regex, final PrimaryPattern primary) {
		this.regex = regex;
		this.primary = primary;
	}

	void parse() throws PatternSyntaxException {
		for (int i = 0, len = regex.length(); i < len; i++) {
			final char c = regex.charAt(i);
			if (c == '$' && i + 1 < len && Character.isDigit(regex.charAt(i + 1))) {
				int end = i + 1;
				while (end < len && Character.isDigit(regex.charAt(end)))
					end++;
				final int index = Integer.parseInt(regex.substring(i + 1, end));
				if (index < 1 || index > primary.getGroupCount())
					throw new PatternSyntaxException("No group " + index + " in the primary regex", regex, i);
				normalized.append("(?:").append(primary.group(index)).append(')');
				nodes.add(new GroupNode(index));
				maxGroupIndex = Math.max(maxGroupIndex, index);
				i = end - 1;
			} else if (c == '\\' || c == '[') {
				final int end = c == '\\' ? PrimaryPattern.skipEscape(regex, i) : PrimaryPattern.skipClass(regex, i);
				normalized.append(regex, i, Math.min(end + 1, len));
				i = end;
			} else {
				normalized.append(c);
			}
		}
	}

	String normalizedRegex() {
		return normalized.toString();
	}

	int getMaxGroupIndex() {
		return maxGroupIndex;
	}

	List<Node> nodes() {
		return nodes;
	}

	@Override
	public String toString() {
		return normalized + " nodes=" + nodes;
	}
}

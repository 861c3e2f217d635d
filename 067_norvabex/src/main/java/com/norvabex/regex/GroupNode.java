package com.norvabex.regex;

/**
 * A reference in the secondary pattern to a group of the primary one: the group of this index
 * must hold the same text in both matches.
 */
final class GroupNode extends Node {
	private final int groupIndex;

	GroupNode(final int groupIndex) {
		this.groupIndex = groupIndex;
	}

	int groupIndex() {
		return groupIndex;
	}

	@Override
	public String toString() {
		return "$" + groupIndex;
	}
}

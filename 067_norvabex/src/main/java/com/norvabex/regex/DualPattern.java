/*
 * Pairs two regular expressions so that two strings are judged together: the first must fully
 * match the primary pattern, the second must fully match the secondary pattern, and selected
 * capture groups of both must hold equal text. compile parses the primary with PrimaryPattern to
 * get its group count, then has SecondaryPatternParser turn the secondary text into a normalized
 * regex, a node list and the highest group index it uses. matches later walks those nodes against
 * both matchers. No field changes after construction.
 */
package com.norvabex.regex;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DualPattern {

	private static final Logger LOG = LoggerFactory.getLogger(DualPattern.class);
	/**
	 * Read once when the class loads, so a later change of the log level does not switch these
	 * trace messages on or off.
	 */
	private static final boolean TRACE = LOG.isInfoEnabled();

	/**
	 * Throws PatternSyntaxException when either regex fails to compile, when the secondary refers
	 * to a group the primary lacks, or when the normalized secondary text equals the primary. The
	 * caller's secondary text is kept beside its compiled, normalized form so that secondaryRegex
	 * and toString can show what was written.
	 */
	public static final DualPattern compile(final String primaryRegex, final String secondaryRegex, final int flags) throws PatternSyntaxException {
		final Pattern primaryPattern = Pattern.compile(primaryRegex, flags);
		final PrimaryPattern primaryParsedPattern = PrimaryPattern.compile(primaryRegex, flags);
		if (TRACE)
			LOG.info("Compile Primary regex '" + primaryRegex + "':\n\t" + primaryParsedPattern);
		final int primaryGroupCount = primaryParsedPattern.getGroupCount();

		SecondaryPatternParser secondaryPatternParser = new SecondaryPatternParser(secondaryRegex, primaryParsedPattern);
		secondaryPatternParser.parse();
		if (TRACE)
			LOG.info("Compile Secondary regex '" + secondaryRegex + "':\n\t" + secondaryPatternParser);

		final Pattern secondaryPattern = Pattern.compile(secondaryPatternParser.normalizedRegex(), flags);
		final int maxSecondaryDecoratedReference = secondaryPatternParser.getMaxGroupIndex();

		// A negative maximum means the secondary references no groups, so the check is skipped.
		// Otherwise a primary with 2 groups and a highest reference of 3 is rejected here rather
		// than at match time.
		if (maxSecondaryDecoratedReference >= 0 && primaryGroupCount < maxSecondaryDecoratedReference)
			throw new PatternSyntaxException("Invalid number of groups" + primaryGroupCount + "<" + maxSecondaryDecoratedReference + ". primary: '" + primaryRegex + "', secondary: '" + secondaryRegex, primaryRegex, -1);

		// Cross test the similarity
		if (primaryPattern.pattern().equals(secondaryPattern.pattern()) && primaryPattern.flags() == secondaryPattern.flags())
			throw new PatternSyntaxException("Patterns are equals", "'" + primaryPattern + "' '" + secondaryPattern + '\'', -1);
		final DualPattern pattern = new DualPattern(primaryPattern, secondaryRegex, secondaryPattern, flags, secondaryPatternParser.nodes(),
				maxSecondaryDecoratedReference);
		if (TRACE)
			LOG.info("Creates dual pattern: " + pattern);
		return pattern;
	}

	private final int flags;
	private final Pattern primaryPattern;
	private final Pattern secondaryPattern;
	private final String secondaryRegex;
	private final int maxGroupIndex;
	private final List<Node> nodes;

	private DualPattern(final Pattern primaryPattern, final String secondaryRegex, final Pattern secondaryPattern,
			final int flags, final List<Node> nodes, final int maxGroupIndex) {
		assert primaryPattern != null;
		assert secondaryRegex != null;
		assert secondaryPattern != null;
		assert nodes != null;
		this.flags = flags;
		this.primaryPattern = primaryPattern;
		this.secondaryRegex = secondaryRegex;
		this.secondaryPattern = secondaryPattern;
		this.nodes = Collections.unmodifiableList(nodes);
		this.maxGroupIndex = maxGroupIndex;
	}

	/**
	 * True only when every bit of flag is set in the stored flags, so a mask with several bits
	 * needs all of them.
	 */
	private boolean hasFlag(final int flag) {
		return flag == (flags & flag);
	}

	/**
	 * Returns false unless str1 fully matches the primary and str2 fully matches the secondary.
	 * Each node then names a group index that is read from both matchers, and the pair matches
	 * only if every such group is equal. Two unmatched (null) groups count as equal, but a null
	 * group and a set group do not. With an empty node list the result stays false.
	 */
	public boolean matches(final String str1, final String str2) throws NullPointerException {
		if (str1 == null)
			throw new NullPointerException("str1");
		if (str2 == null)
			throw new NullPointerException("str2");
		boolean isMatching = false;
		final Matcher matcher1 = primaryPattern.matcher(str1);
		if (matcher1.matches()) {
			final Matcher matcher2 = secondaryPattern.matcher(str2);
			if (matcher2.matches()) {
				final int groupCount1 = matcher1.groupCount();
				// Checks the reference bound against the live primary matcher, because a larger
				// index would make matcher1.group fail.
				if (groupCount1 < maxGroupIndex)
					throw new IllegalStateException("Invalid number of groups" + groupCount1 + "<" + maxGroupIndex + ". " + this);

				final boolean isCaseInsensitive = hasFlag(Pattern.CASE_INSENSITIVE);
				// Stops at the first unequal group, so later nodes are not read.
				for (final Node node : nodes) {
					if (node instanceof GroupNode) {
						final int index = ((GroupNode) node).groupIndex();
						final String g1 = matcher1.group(index);
						final String g2 = matcher2.group(index);

						// The CASE_INSENSITIVE flag given to compile also decides this comparison,
						// so 'ABC' and 'abc' are equal only when that flag was set.
						isMatching = g1 == null ? g2 == null : (isCaseInsensitive ? g1.equalsIgnoreCase(g2) : g1.equals(g2));
						if (!isMatching)
							break;
					} else
						throw new IllegalStateException();
				}
				if (TRACE) {
					if (isMatching)
						LOG.info("Matches: " + str1 + "/" + str2 + "\n\t " + this);
					else
						LOG.info("No matches for groups: " + str1 + "/" + str2 + "\n\t " + this);
				}
			} else
				if (TRACE)
					LOG.info("No matches for 2: " + str1 + "/" + str2 + "\n\t " + this);
		} else
			if (TRACE)
				LOG.info("No matches for 1: " + str1 + "/" + str2 + "\n\t " + this);
		return isMatching;
	}

	public String primaryRegex() {
		return primaryPattern.pattern();
	}

	public String secondaryRegex() {
		return secondaryRegex;
	}

	@Override
	public String toString() {
		return "primary: '" + primaryPattern + "', secondary: '" + secondaryPattern + "' [" + secondaryRegex + ']';
	}
}

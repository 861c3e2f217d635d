/*
 * Checks DualPattern on pairs of names built from shell masks. A pair matches only when each name
 * fits its own pattern and the wildcard parts the secondary refers to hold the same text.
 */
package com.norvabex.regex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.PatternSyntaxException;

import org.junit.jupiter.api.Test;

class DualPatternTest {

	@Test
	void pairsNamesWhoseWildcardPartsAgree() {
		String primary = RegexUtil.shell2regex("*-v*.csv", RegexUtil.WRAP_WITH_GROUPS);
		String secondary = RegexUtil.shell2regex("*-v*.bak", RegexUtil.WRAP_WITH_GROUPS | RegexUtil.REFERENCING_GROUPS);
		DualPattern pattern = DualPattern.compile(primary, secondary, 0);
		assertTrue(pattern.matches("sales-v2.csv", "sales-v2.bak"));
		// The star parts in the primary are "sales" and "2". "3" differs in the second part,
		// "stock" differs in the first, and ".doc" fails the primary itself.
		assertFalse(pattern.matches("sales-v2.csv", "sales-v3.bak"));
		assertFalse(pattern.matches("sales-v2.csv", "stock-v2.bak"));
		assertFalse(pattern.matches("sales-v2.doc", "sales-v2.bak"));
		// a wrapped '?' is a group of its own, so the star after it refers to group 2
		DualPattern withQuestionMark = DualPattern.compile(RegexUtil.shell2regex("?-*.csv", RegexUtil.WRAP_WITH_GROUPS),
				RegexUtil.shell2regex("?-*.bak", RegexUtil.WRAP_WITH_GROUPS | RegexUtil.REFERENCING_GROUPS), 0);
		assertTrue(withQuestionMark.matches("a-sales.csv", "b-sales.bak"));
		assertFalse(withQuestionMark.matches("a-sales.csv", "a-stock.bak"));

		DualPattern ignoringCase = DualPattern.compile(primary, secondary, java.util.regex.Pattern.CASE_INSENSITIVE);
		assertTrue(ignoringCase.matches("Sales-V2.CSV", "SALES-v2.bak"));
	}

	@Test
	void rejectsReferencesToMissingGroupsAndEqualPatterns() {
		// The '(' inside the class is not a group, so the primary has a single group and $2 is
		// rejected.
		assertThrows(PatternSyntaxException.class, () -> DualPattern.compile("(a)[(]b", "($2)", 0));
		assertThrows(PatternSyntaxException.class, () -> DualPattern.compile("(a)", "(a)", 0));
		// a nested group of the primary does not shift the numbering of the reference
		DualPattern nested = DualPattern.compile("((x)y)-(z)", "($1)+", 0);
		// The primary's groups are 1 = "(x)y", 2 = "x" and 3 = "z". $1 becomes the non-capturing
		// regex of "xy", and the secondary's own group 1 around it captures the last repetition,
		// "xy", which equals the primary's group 1.
		assertTrue(nested.matches("xy-z", "xyxy"));
	}
}

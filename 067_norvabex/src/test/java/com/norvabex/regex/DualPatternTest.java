package com.norvabex.regex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.PatternSyntaxException;

import org.junit.jupiter.api.Test;

class DualPatternTest {

	@Test
	void pairsNamesWhoseWildcardPartsAgree() {
		String primary = RegexUtil.shell2regex("*.txt", RegexUtil.WRAP_WITH_GROUPS);
		String secondary = RegexUtil.shell2regex("*.bak", RegexUtil.WRAP_WITH_GROUPS | RegexUtil.REFERENCING_GROUPS);
		DualPattern pattern = DualPattern.compile(primary, secondary, 0);
		assertTrue(pattern.matches("notes.txt", "notes.bak"));
		assertFalse(pattern.matches("notes.txt", "other.bak"));
		assertFalse(pattern.matches("notes.doc", "notes.bak"));

		DualPattern ignoringCase = DualPattern.compile(primary, secondary, java.util.regex.Pattern.CASE_INSENSITIVE);
		assertTrue(ignoringCase.matches("Notes.TXT", "NOTES.bak"));
	}

	@Test
	void rejectsReferencesToMissingGroupsAndEqualPatterns() {
		assertThrows(PatternSyntaxException.class, () -> DualPattern.compile("(a)[(]b", "($2)", 0));
		assertThrows(PatternSyntaxException.class, () -> DualPattern.compile("(a)", "(a)", 0));
		// a nested group of the primary does not shift the numbering of the reference
		DualPattern nested = DualPattern.compile("((x)y)-(z)", "($1)+", 0);
		assertTrue(nested.matches("xy-z", "xyxy"));
	}
}

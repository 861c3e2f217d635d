/*
 * Checks that the real handler registration runs with signature checks on and maps known fields to
 * their handler classes. It then scans the class path for @ActionsClass types and confirms that
 * each listed handler part supplies at least one of them. Lookups go through the static
 * ActionsRepository, so reProcess has to run first.
 */
package com.alrito.erp.gui.core.server.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.specialserialization.ScanningUtils;

import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

/** The registration that ContextLoader runs at start, over the handler parts on the class path. */
class ActionsRepositoryTest {

	/**
	 * Module folder names of the handler parts, matched against class path locations below; a
	 * duplicate entry would make Set.of throw.
	 */
	private static final String[] HANDLER_PARTS = { "002_postactions", "007_postactions", "008_postactions", "011_util",
			"012_postactions", "015_postactions", "016_postactions", "018_contracting", "019_supplychain", "020_util",
			"021_postactions", "025_postactions", "026_util", "027_postactions", "028_postactions", "034_postactions",
			"040_postactions", "041_postactions", "042_basic", "043_postactions", "046_postactions", "047_postactions",
			"048_manufacturing", "057_postactions" };

	@Test
	void handlerPartsRegisterWithCheckedSignatures() {
		// Not mock mode: a bad signature or an unresolved conflict throws.
		assertFalse(ActionMethodChecker.mockMode);
		// Rebuilds the static registry so the field lookups below see every scanned handler.
		ActionsRepository.reProcess();
		assertEquals("SalesOrderInvoicePostActions", ActionsRepository.getFieldActionsFor("SalesOrder", "freightChargesType")
				.getPostActionMethod().getMethod().getDeclaringClass().getSimpleName());
		assertEquals("InterestPaymentPostActions", ActionsRepository.getFieldActionsFor("InterestPaymentDocument", "currency")
				.getPostActionMethod().getMethod().getDeclaringClass().getSimpleName());

		// every handler part is on the server's class path with its @ActionsClass handlers
		Set<String> found = new TreeSet<>();
		// The scan covers only the com.alrito package prefix, and try-with-resources closes it
		// after use.
		try (ScanResult scan = ScanningUtils.createReflectionScanner("com.alrito")) {
			for (ClassInfo info : scan.getClassesWithAnnotation(ActionsClass.class.getName())) {
				String where = info.getClasspathElementURI().toString();
				for (String part : HANDLER_PARTS) {
					// A part counts as a build directory ("/016_postactions/") or as a jar whose
					// name starts "016_postactions-1.0".
					if (where.contains("/" + part + "/") || where.contains("/" + part + "-1.0")) {
						found.add(part);
					}
				}
			}
		}
		// Comparing sorted sets makes a failure show exactly which parts had no handler on the
		// class path.
		assertEquals(new TreeSet<>(Set.of(HANDLER_PARTS)), found);
		assertTrue(ActionsRepository.getEntityActions("AUCheckProcedure").size() > 0);
	}
}

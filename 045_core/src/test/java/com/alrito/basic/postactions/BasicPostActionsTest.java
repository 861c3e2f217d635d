/*
 * Runs three basic handlers by name through run and suggestions. A criteria built and flattened
 * for the screen is turned into its text, report module names are offered for typed text, and a
 * field selector opened from a screen modifier answers into a pending result. The last test
 * depends on call order: the pending response id must be answered once, after which another answer
 * is refused.
 */
package com.alrito.basic.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.exceptions.NaMaServiceExcepption;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.details.DTOHasFieldId;
import com.alrito.specialserialization.FlatObjectUtilies;

/** 042's criteria, report-definition and screen-modifier handlers as the GUI server runs them, on flat screen values. */
class BasicPostActionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	@Test
	void criteriaWithTwoConditionsBecomeTheirText() {
		// The criteria is built and then flattened, because the handler receives screen values as
		// flat objects.
		FlatObject criteria = FlatObjectUtilies.createFlatObject(
				DTOCriteriaBuilder.create().field("code").equal("A").and().field("amount").greaterThan("5").build());
		GUIActionResult result = run("CriteriaDefinition", "convertToTextual", "criteria", criteria);
		assertFalse(result.failed());
		// Both conditions and their and appear, with each value quoted as text, the number 5 as
		// well.
		assertEquals("code = 'A' and amount > '5'", result.getUpdateList().findValue("textualCriteria"));
	}

	@Test
	void reportModulesAreSuggestedFromTheTypedText() {
		// The typed text supply is matched against module names, and both names offered begin with
		// it.
		List<String> ids = suggestions("ReportDefinition", "moduleName", null, "supply");
		assertEquals(List.of("supplychain", "supplychain-inventory"), ids);
	}

	@Test
	void theFieldSelectorsAnswerAddsTheChosenFieldsToTheDetailThatOpenedIt() {
		DTOHasFieldId code = new DTOHasFieldId();
		code.setFieldId("code");
		// Opening the selector keeps a pending result under an id that the returned URL carries,
		// so the answer can find it.
		GUIActionResult opened = run("ScreenModifier", "selectFields_displayColumns", "forType", "SalesInvoice", "displayColumns",
				FlatObjectUtilies.processCollection(List.of(code), "displayColumns"));
		String pendingId = opened.getPendingResponseId();
		assertTrue(opened.getUrl().contains(pendingId));

		// The answer is sent on SalesInvoice, the type the modifier was opened for, with name1 new
		// and code already in the detail.
		assertFalse(run("SalesInvoice", "applySelectedFields", "pendingResponseId", pendingId, "selectedFields", List.of("name1", "code"))
				.failed());
		List<FlatObject> lines = detailLines(ActionContextUtils.getPendingGUIActionResults().get(pendingId).getUpdateList(),
				"displayColumns");
		// code stays once and first and name1 is appended after it, so a field already present is
		// not added twice.
		assertEquals(List.of("code", "name1"), lines.stream().map(l -> l.getFieldValue("fieldId")).toList());
		// the answer is taken once
		assertThrows(NaMaServiceExcepption.class,
				() -> run("SalesInvoice", "applySelectedFields", "pendingResponseId", pendingId, "selectedFields", List.of("name2")));
	}
}

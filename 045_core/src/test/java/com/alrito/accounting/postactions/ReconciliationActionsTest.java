package com.alrito.accounting.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.fields;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.enums.ReconciliationStep;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 040's bank and subsidiary reconciliations as the server runs them: matching, and a row's dimensions. */
class ReconciliationActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	@Test
	void automaticMatchRunsWhileTheMatchingDirectionIsUnset() {
		assertFalse(run("BankReconciliation", "AutomaticMatch", "reconciliationStep", ReconciliationStep.Reconciliation.name()).failed());
	}

	@Test
	void editingAnUnmatchedSubsidiaryRowResetsThatRowsDimensions() {
		EntityReferenceData branch = new EntityReferenceData("Branch", "B-1", "B1");
		ListOfGenericValues values = ActionsRepository.executePostAction(
				ActionContext.create("SubsidiaryReconciliation", "admin", false, fields("branch", branch)), "SubsidiaryReconciliation",
				"unmatchedSubsidiaryLines.account", 0, null, List.of());
		assertEquals(branch.getId(), values.<EntityReferenceData>findValue("unmatchedSubsidiaryLines.branch").getId());
		assertNull(values.findGenericValue("subsidiaryLines.branch"));
	}
}

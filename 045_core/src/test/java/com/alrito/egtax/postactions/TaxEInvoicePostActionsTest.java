/*
 * Checks that the TaxEInvoice screen's import button is served by a method of
 * TaxEInvoicePostActions, and that running it calls the egtax service once with the chosen
 * configuration. The back-end is a recording wrapper that notes each call to EGTaxUtilityWS and
 * then passes every call on to an in-memory server. Both the configuration save and the action
 * therefore reach stored data. The test rebuilds the action repository itself, resolves the
 * action's method, commits a tax-payer configuration, and runs the action with that configuration
 * as the dialog's answer.
 */
package com.alrito.egtax.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPayerConfiguration;
import com.alrito.modules.egtax.contracts.EGTaxUtilityWS;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 043: the e-invoice import button, run as the server runs it, hands the chosen tax-payer configuration to the egtax service. */
class TaxEInvoicePostActionsTest {

	@Test
	void importSendsTheChosenConfigurationToTheEgtaxService() {
		ActionsRepository.reProcess();
		// The action id is resolved among the TaxEInvoice screen's actions to its registered
		// method, and the class declaring that method is compared.
		assertEquals(TaxEInvoicePostActions.class, ActionsRepository.Instance().getGuiActionMethods()
				.get(ActionsRepository.getEntityGUIActions("TaxEInvoice").getActionWithId("importTaxEInvoiceFromTaxAuthority"))
				.getActionMethod().getMethod().getDeclaringClass());
		InMemoryErpServer server = new InMemoryErpServer();
		List<Object[]> calls = new ArrayList<>();
		// Only the module, method name and first argument of egtax calls are kept; every call,
		// recorded or not, is answered by the in-memory server.
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> {
			if (service == EGTaxUtilityWS.class)
				calls.add(new Object[] { module, method.getName(), args[0] });
			return server.call(module, service, entityType, dtoClass, method, args);
		});
		DTOTaxPayerConfiguration config = new DTOTaxPayerConfiguration();
		config.setCode("TPC-1");
		EntityService<DTOTaxPayerConfiguration, Object> configs = ServiceUtility.getServiceClient("TaxPayerConfiguration");
		// The configuration is committed first so that its reference carries an id for the action
		// to pass on.
		EntityReferenceData chosen = new EntityReferenceData("TaxPayerConfiguration",
				configs.saveAndCommit(new SaveDraftRequest<>(config)).getData().getId(), "TPC-1");
		HashMap<String, GenericValue> answers = new HashMap<>();
		// The answers map is keyed by the dialog's field id, taxPayerConfig.
		answers.put("taxPayerConfig", new GenericValue("taxPayerConfig", chosen));

		// The parameters give the action id, the user admin and the entity type, then the flag
		// false and the answers.
		GUIActionResult result = ActionsRepository.executeGUIAction(
				new GUIActionParameters("importTaxEInvoiceFromTaxAuthority", "admin", "TaxEInvoice", false, answers, null));

		// Exactly one egtax call shows that the configuration save went to another service and
		// that the action called egtax once.
		assertEquals(1, calls.size());
		assertEquals("egtax", calls.get(0)[0]);
		assertEquals("importTaxEInvoiceFromTaxAuthority", calls.get(0)[1]);
		// What is sent is a SendRequest whose data is the chosen reference itself.
		assertEquals(chosen, ((SendRequest<?>) calls.get(0)[2]).getData());
		// The result asks the screen to refresh.
		assertTrue(result.isRefresh());
	}
}

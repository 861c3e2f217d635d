package com.alrito.egtax.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.egtax.contracts.EGTaxUtilityWS;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The e-invoice import button hands the chosen tax-payer configuration to the egtax service. */
class TaxEInvoicePostActionsTest {

	@Test
	void importSendsTheChosenConfigurationToTheEgtaxService() {
		InMemoryErpServer server = new InMemoryErpServer();
		List<Object[]> calls = new ArrayList<>();
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> {
			if (service == EGTaxUtilityWS.class)
				calls.add(new Object[] { module, method.getName(), args[0] });
			return server.call(module, service, entityType, dtoClass, method, args);
		});
		EntityReferenceData config = new EntityReferenceData("TaxPayerConfiguration", "C1", "TPC-1");

		GUIActionResult result = new TaxEInvoicePostActions()
				.importTaxEInvoiceFromTaxAuthority(ActionContext.create("TaxEInvoice", "admin", false), config);

		assertEquals(1, calls.size());
		assertEquals("egtax", calls.get(0)[0]);
		assertEquals("importTaxEInvoiceFromTaxAuthority", calls.get(0)[1]);
		assertSame(config, ((SendRequest<?>) calls.get(0)[2]).getData());
		assertTrue(result.isRefresh());
		ServiceUtility.setBackend(null);
	}
}

package com.alrito.supplychain.joborder.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.results.PagedListResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The order delivery's handlers, as the server calls them. */
class OrderDeliveryPostActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	@Test
	void aLineWithNoWarehouseOrATermWithoutAutomaticFinishingIsOfferedTheFinishedPieces() {
		// the customer's job order line JO7- has pieces 1 and 2 finished, piece 1 delivered already
		ServiceUtility.Backend server = ServiceUtility.backend();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> "SysItemLine".equals(type)
				&& method.getName().equals("listPageMatching")
						? new PagedListResult<>(0, 30, 1, null, List.of(Map.of("itemNumber", "JO7-", "finishedDetails", "1,2",
								"deliveredDetails", "1")))
						: server.call(module, service, type, dto, method, args));
		try {
			EntityReferenceData customer = new EntityReferenceData("Customer", "C1", "C1");
			assertEquals(List.of("JO7-2"), suggestions("OrderDelivery", "details.itemNumber", 0, "JO7", null, customer, null, null));
			// a term whose configuration leaves automatic finishing unset
			DTODocumentTerm term = new DTODocumentTerm();
			term.setCode("OD-TERM");
			term.setTermConfig(new FlatObject());
			EntityReferenceData warehouse = new EntityReferenceData("Warehouse", "W-1", "W1");
			assertEquals(List.of("JO7-2"),
					suggestions("OrderDelivery", "details.itemNumber", 0, "JO7", save("DocumentTerm", term), customer, warehouse, null));
		} finally {
			ServiceUtility.setBackend(server);
		}
	}
}

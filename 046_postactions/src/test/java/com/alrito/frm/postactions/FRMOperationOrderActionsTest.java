package com.alrito.frm.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOCustomerContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The freight operation order's service lines: prices by quantity, and loading points from the shipper's contacts. */
class FRMOperationOrderActionsTest {

	@BeforeAll
	static void backend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	private static ActionContext edit(String field, Object value) {
		return ActionContext.create("FRMOperationOrder", "admin", false, field, 0, value, new HashMap<>());
	}

	@Test
	void quantityPricesTheLineOfTheGridItWasEnteredIn() {
		ListOfGenericValues values = new FRMOperationOrderPostActions()
				.postQuantityValue(edit("gensetDetails.priceListLine.qty.value", num("4")), num("25"), null);
		assertEquals(0, num("100").compareTo(values.findValue("gensetDetails.priceListLine.totalSalesPrice")));
		assertEquals(0, BigDecimal.ZERO.compareTo(values.findValue("gensetDetails.price.price")));
		assertTrue(new FRMOperationOrderPostActions().postQuantityValue(edit("gensetDetails.priceListLine.qty.value", null),
				num("25"), null).getDetails().isEmpty());
	}

	@Test
	void choosingAShipperAddressFillsItsLoadingPoint() {
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C1");
		for (String address : new String[] { "Port road 1", "Dock 7" }) {
			DTOCustomerContactInfo contact = new DTOCustomerContactInfo();
			contact.setAddress(address);
			contact.setLoadingPoint(new EntityReferenceData("FRMLoadingPoint", "LP-" + address, "LP-" + address));
			customer.getContacts().add(contact);
		}
		EntityService<DTOCustomer, Object> customers = ServiceUtility.getServiceClient("Customer");
		String id = customers.saveAndCommit(new SaveDraftRequest<>(customer)).getData().getId();
		EntityReferenceData shipper = new EntityReferenceData("Customer", id, "C1");

		FRMOperationOrderPostActions actions = new FRMOperationOrderPostActions();
		ListOfGenericValues values = actions.postLoadingPointsAddress(edit("loadingPointsDetails.truckingAddress.address1", "Dock 7"),
				shipper);
		assertEquals("LP-Dock 7", ((EntityReferenceData) values.findValue("loadingPointsDetails.loadingPoint")).getCode());
		assertTrue(actions.postLoadingPointsAddress(edit("loadingPointsDetails.truckingAddress.address1", "Elsewhere"), shipper)
				.getDetails().isEmpty());
	}
}

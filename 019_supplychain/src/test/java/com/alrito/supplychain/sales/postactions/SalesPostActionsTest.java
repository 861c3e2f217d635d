package com.alrito.supplychain.sales.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.layout.WidgetState;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The sales handlers as the server calls them, with their records saved in the back-end stand-in. */
class SalesPostActionsTest {

	@BeforeAll
	static void startTheBackEnd() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static ActionContext context(String entityType, String fieldId, Object fieldValue) {
		ActionContext context = ActionContext.create(entityType, "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(fieldValue);
		return context;
	}

	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	@Test
	void freeItemGroupPriceIsKeptAndEnabledOnlyUnderPolicyOne() {
		assertNull(FreeItemGroupPostActions.postGroupPolicy(context("FreeItemGroup", "groupPolicy", "One"))
				.findValue("standardPrice"));
		assertNumber("0", FreeItemGroupPostActions.postGroupPolicy(context("FreeItemGroup", "groupPolicy", "All"))
				.findValue("standardPrice"));
		assertNumber("0", FreeItemGroupPostActions.postGroupPolicy(context("FreeItemGroup", "groupPolicy", null))
				.findValue("standardPrice"));
		ActionContext price = context("FreeItemGroup", "standardPrice", null);
		assertEquals(WidgetState.Enabled, FreeItemGroupPostActions.prevalidatePrice(price, "One"));
		assertEquals(WidgetState.Disabled, FreeItemGroupPostActions.prevalidatePrice(price, "All"));
	}

	@Test
	void estimatedCostsFollowEachOtherThroughTheLineQuantity() {
		DTOCurrency currency = new DTOCurrency();
		currency.setCode("USD");
		currency.setFractionDecimalPlaces(2);
		EntityService<DTOCurrency, EntityReferenceData> ws = ServiceUtility.getServiceClient("Currency");
		String id = ws.saveAndCommit(new SaveDraftRequest<>(currency)).getData().getId();
		EntityReferenceData currencyRef = new EntityReferenceData("Currency", id, "USD");

		SalesOrderInvoicePostActions actions = new SalesOrderInvoicePostActions();
		ListOfGenericValues unit = actions.postTotalEstimatedCost(
				context("SalesOrder", "details.totalEstimatedCost", new BigDecimal("10")), new BigDecimal("4"), currencyRef);
		assertNumber("2.50", unit.findValue("details.unitEstimatedCost"));
		ListOfGenericValues total = actions.postEstimatedUnitCost(
				context("SalesOrder", "details.unitEstimatedCost", new BigDecimal("2.5")), new BigDecimal("4"));
		assertNumber("10", total.findValue("details.totalEstimatedCost"));
		assertNumber("0", actions.postEstimatedUnitCost(context("SalesOrder", "details.unitEstimatedCost", null),
				new BigDecimal("4")).findValue("details.totalEstimatedCost"));
	}
}

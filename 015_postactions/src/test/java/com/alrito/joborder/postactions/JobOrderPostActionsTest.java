package com.alrito.joborder.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.joborder.contracts.common.DTOJobOrderConfiguration;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The job-order handlers as the server calls them, with their records saved in the back-end stand-in. */
class JobOrderPostActionsTest {

	@BeforeAll
	static void startWithTheJobOrderConfiguration() {
		DTOJobOrderConfiguration config = new DTOJobOrderConfiguration();
		config.setDimensionToAreaFactor(new BigDecimal("0.0001"));
		InMemoryErpServer server = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> service == ModuleWS.class
				&& method.getName().equals("readConfiguration") ? new GetResult<Object>(config)
						: server.call(module, service, entityType, dtoClass, method, args));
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
	void standardTermFillsTheLinesMinimumsCodeAndDefaultPrice() {
		DTOContractingStandardTerm term = new DTOContractingStandardTerm();
		term.setCode("T-7");
		term.setMinSalesQty(new BigDecimal("2"));
		DTOMoney price = new DTOMoney();
		price.setAmount(new BigDecimal("40"));
		term.setDeafulatUnitPrice(price);
		EntityService<DTOContractingStandardTerm, EntityReferenceData> ws = ServiceUtility
				.getServiceClient("ContractingStandardTerm");
		String id = ws.saveAndCommit(new SaveDraftRequest<>(term)).getData().getId();

		ListOfGenericValues values = new JOSalesQuotationPostActions().postStandardTerm(context("JOSalesQuotation",
				"details.standardTerm", new EntityReferenceData("ContractingStandardTerm", id, "T-7")));
		assertEquals("T-7", values.findValue("details.termCode"));
		assertNumber("2", values.findValue("details.minSalesQty"));
		assertNumber("40", values.findValue("details.price.unitPrice"));
		assertEquals(0, new JOSalesQuotationPostActions()
				.postStandardTerm(context("JOSalesQuotation", "details.standardTerm", null)).size());
	}

	@Test
	void operationQuantityTimesPriceGoesToTheSameOperationSlot() {
		ListOfGenericValues values = new JOSalesQuotationPostActions().postOperationQtyOrTotalSalesPrice(
				context("JOSalesOrder", "details.operation3.operationQty", new BigDecimal("4")), new BigDecimal("2.5"));
		assertNumber("10", values.findValue("details.operation3.totalSalesPrice"));
	}

	@Test
	void areaUsesTheConfiguredFactorAndTheMinimumSalesQuantity() {
		JOSalesQuotationPostActions actions = new JOSalesQuotationPostActions();
		ListOfGenericValues withMinimum = actions.postArea(context("JOSalesQuotation", "details.quantity.measures.width", null),
				new BigDecimal("4"), new BigDecimal("200"), new BigDecimal("300"), new BigDecimal("8"));
		assertNumber("6", withMinimum.findValue("details.area"));
		assertNumber("24", withMinimum.findValue("details.areaWithQty"));
		assertNumber("32", withMinimum.findValue("details.accountingQty"));

		ListOfGenericValues withoutMinimum = actions.postArea(context("JOSalesQuotation", "details.quantity.measures.width", null),
				new BigDecimal("4"), new BigDecimal("200"), new BigDecimal("300"), null);
		assertNumber("24", withoutMinimum.findValue("details.accountingQty"));
	}

	@Test
	void damageCostIsFactorCountLengthWidthAndUnitCost() {
		ListOfGenericValues values = new JODamageDocPostAction().postTotalDamageCost(
				context("JODamageDoc", "details.damageCost", new BigDecimal("5")), new BigDecimal("2"), new BigDecimal("5"),
				new BigDecimal("300"), new BigDecimal("200"));
		assertNumber("12", values.findValue("details.damageQty"));
		assertNumber("60", values.findValue("details.totalDamageCost"));
	}

	@Test
	void damageLineCodeTakesItsItemAndSizesFromTheSalesOrderLine() {
		DTOJOSalesOrderLine line = new DTOJOSalesOrderLine();
		line.setJoLineCode("L1");
		DTOInvItemRef item = new DTOInvItemRef();
		item.setItemCode("GL6");
		line.setItem(item);
		DTOUserQuantity quantity = new DTOUserQuantity();
		quantity.setMeasureQty(new BigDecimal("2"));
		DTOMeasures measures = new DTOMeasures();
		measures.setWidth(new BigDecimal("300"));
		measures.setLength(new BigDecimal("200"));
		quantity.setMeasures(measures);
		line.setQuantity(quantity);
		DTOJOSalesOrder order = new DTOJOSalesOrder();
		List<DTOJOSalesOrderLine> lines = new ArrayList<>(List.of(line));
		order.setDetails(lines);
		EntityService<DTOJOSalesOrder, EntityReferenceData> ws = ServiceUtility.getServiceClient("JOSalesOrder");
		EntityReferenceData orderRef = new EntityReferenceData("JOSalesOrder",
				ws.saveAndCommit(new SaveDraftRequest<>(order)).getData().getId());

		ActionContext context = context("JODamageDoc", "details.joLineCode", "L1");
		context.setBarcodeOn(true);
		ListOfGenericValues values = new JODamageDocPostAction().postDamageParCode(context, orderRef);
		assertEquals("GL6", values.findValue("details.item.itemCode"));
		assertNumber("1", values.findValue("details.quantity.measureQty"));
		assertNumber("300", values.findValue("details.quantity.measures.width"));
		assertEquals(List.of("__MOVE_TO_NEXT_ROW__"), values.getCallPostActorsForFields());
		assertEquals(0, new JODamageDocPostAction()
				.postDamageParCode(context("JODamageDoc", "details.joLineCode", "L9"), orderRef).size());
	}

	@Test
	void pickedSalesOrderFillsItsJobOrderLineAndClearingBlanksIt() {
		DTOJOSalesOrder order = new DTOJOSalesOrder();
		EntityReferenceData customer = new EntityReferenceData("Customer", "C1", "C1");
		order.setCustomer(customer);
		EntityService<DTOJOSalesOrder, EntityReferenceData> ws = ServiceUtility.getServiceClient("JOSalesOrder");
		EntityReferenceData orderRef = new EntityReferenceData("JOSalesOrder",
				ws.saveAndCommit(new SaveDraftRequest<>(order)).getData().getId());

		JOJobOrderPostActions actions = new JOJobOrderPostActions();
		assertEquals(customer, actions.postJOSalesOrder(context("JOJobOrder", "salesOrderLines.joSalesOrder", orderRef))
				.findValue("salesOrderLines.customer"));
		ListOfGenericValues cleared = actions.postJOSalesOrder(context("JOJobOrder", "salesOrderLines.joSalesOrder", null));
		assertEquals(3, cleared.size());
		assertNull(cleared.findValue("salesOrderLines.customer"));
	}
}

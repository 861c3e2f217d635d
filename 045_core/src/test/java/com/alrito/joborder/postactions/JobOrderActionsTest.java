package com.alrito.joborder.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.configure;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.requests.inv.DTOMeasures;
import com.alrito.modules.contracting.contracts.entities.DTOContractingStandardTerm;
import com.alrito.modules.joborder.contracts.common.DTOJobOrderConfiguration;
import com.alrito.modules.joborder.contracts.details.DTOJOOutSourceManfOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSaleQuotationTermRemarks;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesOrderLine;
import com.alrito.modules.joborder.contracts.details.DTOThicknessLine;
import com.alrito.modules.joborder.contracts.entities.DTOJOOperation;
import com.alrito.modules.joborder.contracts.entities.DTOJOSalesOrder;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The job-order handlers (015) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class JobOrderActionsTest {

	@BeforeAll
	static void registerWithTheJobOrderConfiguration() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
		DTOJobOrderConfiguration config = new DTOJobOrderConfiguration();
		config.setDimensionToAreaFactor(new BigDecimal("0.0001"));
		configure("joborder", config);
	}

	private static void assertNumber(String expected, Object actual) {
		assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) actual), () -> expected + " <> " + actual);
	}

	@Test
	void standardTermFillsTheLinesMinimumsCodeAndDefaultPrice() {
		assertEquals(JOSalesQuotationPostActions.class, postActionClass("JOSalesQuotation", "details.standardTerm"));
		DTOContractingStandardTerm term = new DTOContractingStandardTerm();
		term.setCode("T-7");
		term.setMinSalesQty(new BigDecimal("2"));
		DTOMoney price = new DTOMoney();
		price.setAmount(new BigDecimal("40"));
		term.setDeafulatUnitPrice(price);

		ListOfGenericValues values = post("JOSalesQuotation", "details.standardTerm", 0, save("ContractingStandardTerm", term));
		assertEquals("T-7", values.findValue("details.termCode"));
		assertNumber("2", values.findValue("details.minSalesQty"));
		assertNumber("40", values.findValue("details.price.unitPrice"));
		assertEquals(0, post("JOSalesQuotation", "details.standardTerm", 0, null).size());
	}

	@Test
	void operationTakesTheUnitCostAndSalesPriceOfItsFirstThickness() {
		DTOThicknessLine thickness = new DTOThicknessLine();
		thickness.setUnitCost(new BigDecimal("7"));
		thickness.setSalesPrice(new BigDecimal("9"));
		DTOJOOperation operation = new DTOJOOperation();
		operation.setUnitCost(new BigDecimal("3"));
		operation.setSalesPrice(new BigDecimal("5"));
		operation.setThicknesses(new ArrayList<>(List.of(thickness)));

		ListOfGenericValues values = post("JOSalesQuotation", "details.operation1.operation", 0, save("JOOperation", operation));
		assertNumber("7", values.findValue("details.operation1.unitCost"));
		assertNumber("9", values.findValue("details.operation1.salesPrice"));
	}

	private static DTOJOSaleQuotationTermRemarks remark(String text, boolean selected) {
		DTOJOSaleQuotationTermRemarks line = new DTOJOSaleQuotationTermRemarks();
		line.setTermRemarks(text);
		line.setSelectedLine(selected);
		return line;
	}

	@Test
	void editingARemarkLineBelowAnEmptyOneReplacesOnlyTheSelectedLine() {
		List<DTOJOSaleQuotationTermRemarks> remarks = List.of(remark(null, false), remark("First", false), remark("Second", true),
				remark("Third", false));
		GUIActionResult result = run("JOSalesQuotation", "editTermRemarkLine", "joSalesType", "Single", "termRemarkLines",
				FlatObjectUtilies.processCollection(remarks, "termRemarkLines"), "joOperations", List.of(), "joMeasures", List.of());
		assertEquals(List.of("First", "Single ", "Third"), detailLines(result.getUpdateList(), "termRemarkLines").stream()
				.map(l -> ((FlatObject) l).getFieldValue("termRemarks")).toList());
	}

	@Test
	void operationQuantityTimesPriceGoesToTheSameOperationSlot() {
		assertNumber("10", post("JOSalesOrder", "details.operation3.operationQty", 0, new BigDecimal("4"), new BigDecimal("2.5"))
				.findValue("details.operation3.totalSalesPrice"));
	}

	@Test
	void areaUsesTheConfiguredFactorAndTheMinimumSalesQuantity() {
		ListOfGenericValues withMinimum = post("JOSalesQuotation", "details.quantity.measures.width", 0, new BigDecimal("300"),
				new BigDecimal("4"), new BigDecimal("200"), new BigDecimal("300"), new BigDecimal("8"));
		assertNumber("6", withMinimum.findValue("details.area"));
		assertNumber("24", withMinimum.findValue("details.areaWithQty"));
		assertNumber("32", withMinimum.findValue("details.accountingQty"));
		assertNumber("24", post("JOSalesQuotation", "details.quantity.measures.width", 0, new BigDecimal("300"), new BigDecimal("4"),
				new BigDecimal("200"), new BigDecimal("300"), null).findValue("details.accountingQty"));
	}

	@Test
	void damageCostIsFactorCountLengthWidthAndUnitCost() {
		ListOfGenericValues values = post("JODamageDoc", "details.damageCost", 0, new BigDecimal("5"), new BigDecimal("2"),
				new BigDecimal("5"), new BigDecimal("300"), new BigDecimal("200"));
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
		order.setDetails(new ArrayList<>(List.of(line)));
		EntityReferenceData orderRef = save("JOSalesOrder", order);

		ListOfGenericValues values = ActionsRepository.executePostAction(ActionContext.create("JODamageDoc", "admin", true),
				"JODamageDoc", "details.joLineCode", 0, "L1", List.of(orderRef));
		assertEquals("GL6", values.findValue("details.item.itemCode"));
		assertNumber("1", values.findValue("details.quantity.measureQty"));
		assertNumber("300", values.findValue("details.quantity.measures.width"));
		assertEquals(List.of("__MOVE_TO_NEXT_ROW__"), values.getCallPostActorsForFields());
		assertEquals(0, post("JODamageDoc", "details.joLineCode", 0, "L9", orderRef).size());
	}

	@Test
	void outSourceLineCodeTakesASalesOrderLineWithoutQuantities() {
		DTOJOSalesOrderLine line = new DTOJOSalesOrderLine();
		line.setJoLineCode("L3");
		line.setSpecificCode("S3");
		DTOJOSalesOrder order = new DTOJOSalesOrder();
		order.setDetails(new ArrayList<>(List.of(line)));
		DTOJOOutSourceManfOrderLine orderLine = new DTOJOOutSourceManfOrderLine();
		orderLine.setJoSalesOrder(save("JOSalesOrder", order));

		ListOfGenericValues values = post("JOOutSourceManufactureIssue", "details.joLineCode", 0, "L3", List.of(orderLine), null);
		assertEquals("S3", values.findValue("details.specificCode"));
		assertNull(values.findValue("details.quantity.measures.width"));
	}

	@Test
	void outSourceLineCodeIsFoundInTheHeadersSalesOrderBeforeAnyLineIsAdded() {
		DTOJOSalesOrderLine line = new DTOJOSalesOrderLine();
		line.setJoLineCode("L4");
		line.setSpecificCode("S4");
		DTOJOSalesOrder order = new DTOJOSalesOrder();
		order.setDetails(new ArrayList<>(List.of(line)));

		EntityReferenceData orderRef = save("JOSalesOrder", order);

		assertEquals(List.of("L4"), suggestions("JOOutSourceManufactureIssue", "details.joLineCode", 0, "L", List.of(), orderRef));
		ListOfGenericValues values = post("JOOutSourceManufactureIssue", "details.joLineCode", 0, "L4", List.of(), orderRef);
		assertEquals("S4", values.findValue("details.specificCode"));
	}

	@Test
	void pickedSalesOrderFillsItsJobOrderLineAndClearingBlanksIt() {
		DTOJOSalesOrder order = new DTOJOSalesOrder();
		EntityReferenceData customer = new EntityReferenceData("Customer", "C1", "C1");
		order.setCustomer(customer);
		EntityReferenceData orderRef = save("JOSalesOrder", order);

		assertEquals(customer, post("JOJobOrder", "salesOrderLines.joSalesOrder", 0, orderRef).findValue("salesOrderLines.customer"));
		ListOfGenericValues cleared = post("JOJobOrder", "salesOrderLines.joSalesOrder", 0, null);
		assertEquals(3, cleared.size());
		assertNull(cleared.findValue("salesOrderLines.customer"));
	}
}

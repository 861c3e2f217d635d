package com.alrito.crm.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.FindByIDRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceLineMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.CRMCallWS;
import com.alrito.modules.crm.contracts.details.DTOCRMMarketingPlanLine;
import com.alrito.modules.crm.contracts.details.DTOCRMTargetPlanLine;
import com.alrito.modules.crm.contracts.details.DTOMnOrderSparePart;
import com.alrito.modules.crm.contracts.entities.DTOCRMCall;
import com.alrito.modules.crm.contracts.valueobjects.DTOMonthTarget;
import com.alrito.modules.supplychain.contracts.entities.DTOStockReceiptReq;
import com.alrito.specialserialization.FlatObjectUtilies;

/** The CRM and maintenance handlers (007) as the GUI server dispatches them, with their records saved in the back-end stand-in. */
class CRMCallActionsTest {

	@BeforeAll
	static void register() {
		ActionsRepository.reProcess();
	}

	private static void assertNumber(String expected, Object actual) {
		assertNotNull(actual, expected);
		assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual.toString())), () -> expected + " <> " + actual);
	}

	private static GUIActionResult action(String actionId, String id, EntityReferenceData escaletedTo, String code) {
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("id", new GenericValue("id", id));
		fields.put("escaletedTo", new GenericValue("escaletedTo", escaletedTo));
		fields.put("code", new GenericValue("code", code));
		return ActionsRepository.executeGUIAction(new GUIActionParameters(actionId, "admin", "CRMCall", false, fields, null));
	}

	@Test
	void aCallIsEscalatedFollowedByATaskAndCopiedIntoTheNextCall() {
		ActionsRepository.reProcess();
		assertEquals(CRMCallPostActions.class, postActionClass("CRMCall", "crmCall"));
		CRMCallWS ws = ServiceUtility.getServiceClient("CRMCall");
		DTOCRMCall call = new DTOCRMCall();
		call.setCode("CL1");
		call.setCallDuration(new Date(60_000));
		call.setTelephoneNumber("0100");
		call.setRelatedTo(new EntityReferenceData("CRMLead", "L1", "L1"));
		String id = ws.saveAndCommit(new SaveDraftRequest<>(call)).getData().getId();
		EntityReferenceData employee = new EntityReferenceData("Employee", "E1", "E1");

		// escalation is committed at once, and the form is refreshed to show it
		assertTrue(action("escaletedTo", id, employee, null).isRefresh());
		assertEquals("E1", ws.findByID(new FindByIDRequest("CRMCall", id)).getData().getEscaletedTo().getId());

		// the follow-up task opens unsaved, linked back to the call and escalated to the same employee
		FlatObject task = action("createCRMTask", id, employee, "CL1").getNewRecord();
		assertEquals("CRMCall", task.<EntityReferenceData>getFieldValue("relatedTo").getEntityType());
		assertEquals(id, task.<EntityReferenceData>getFieldValue("relatedTo").getId());
		assertEquals("E1", task.<EntityReferenceData>getFieldValue("escaletedTo").getId());

		// a later call that picks this one takes over its details
		ListOfGenericValues copied = post("CRMCall", "crmCall", null, new EntityReferenceData("CRMCall", id, "CL1"));
		assertEquals("0100", copied.findValue("telephoneNumber"));
		assertEquals("L1", copied.<EntityReferenceData>findValue("relatedTo").getId());
		assertTrue(post("CRMCall", "crmCall", null, null).getDetails().isEmpty());
	}

	@Test
	void clearingAMarketingPlanMonthRecalculatesItsTotals() {
		// the line as the screen sends it once the user has cleared the planned value of month 2
		DTOCRMMarketingPlanLine line = new DTOCRMMarketingPlanLine();
		line.setM1(new DTOMonthTarget(10, 7));
		line.setM2(new DTOMonthTarget(null, 3));
		ListOfGenericValues totals = post("CRMMarketingPlan", "details.m2.planned", 0, null, FlatObjectUtilies.createFlatObject(line));
		assertNumber("10", totals.findValue("details.totalOfExcuted"));
		assertNumber("10", totals.findValue("details.totalOfPlanned"));
		assertNumber("3", totals.findValue("details.m2.actualDifference"));
	}

	@Test
	void aServiceContractLineTakesTheHeaderDatesWhenItsProductIsPicked() {
		Date start = new Date(1_700_000_000_000L);
		Date end = new Date(1_730_000_000_000L);
		ListOfGenericValues dates = post("CRMServiceContract", "details.product", 0, new EntityReferenceData("InvItem", "I1", "I1"), start,
				end);
		assertEquals(start, dates.findValue("details.startIn"));
		assertEquals(end, dates.findValue("details.endIn"));
	}

	@Test
	void clearingATargetPlanMonthRecalculatesItsTotals() {
		// the line as the screen sends it once the user has cleared the actual value of month 1
		DTOCRMTargetPlanLine line = new DTOCRMTargetPlanLine();
		line.setM1(new DTOMonthTarget(10, null));
		line.setM2(new DTOMonthTarget(5, 3));
		ListOfGenericValues totals = post("CRMTargetPlan", "details.m1.actual", 0, null, FlatObjectUtilies.createFlatObject(line));
		assertNumber("3", totals.findValue("details.totalOfExcuted"));
		assertNumber("15", totals.findValue("details.totalOfPlanned"));
		assertNumber("10", totals.findValue("details.m1.actualDifference"));
	}

	@Test
	void aTypedDiscountValueOnASparePartIsKept() {
		DTOMnOrderSparePart part = new DTOMnOrderSparePart();
		part.setId("L1");
		part.setQuantity(new BigDecimal("4"));
		part.setPrice(new DTOInvoiceLineMoney());
		part.getPrice().setUnitPrice(new BigDecimal("50"));
		FlatObject money = FlatObjectUtilies.createFlatObject(new DTOInvoiceMoney());
		// 4 × 50 = 200, and the user types a discount value of 20 where the percentage was 0
		ListOfGenericValues priced = post("MnOrder", "spareParts.price.discount1.value", 0, new BigDecimal("20"), new BigDecimal("50"),
				new BigDecimal("4"), null, BigDecimal.ZERO, new BigDecimal("20"), FlatObjectUtilies.createFlatObject(part), null, money, null,
				null, null, null, null, null, money, List.of(part), null, null, null, null, null, null, null, null, money, money);
		assertNumber("20", priced.findValue("spareParts.price.discount1.value"));
		assertNumber("10", priced.findValue("spareParts.price.discount1.percentage"));
		assertNumber("180", priced.findValue("spareParts.price.netValue"));
	}

	@Test
	void aDiscountValueTypedOnOneSparePartLineCountsInTheHeaderWithOneLineOrMore() {
		// the screen sends the line with the typed discount value of 20 and the percentage it had before, 0
		DTOMnOrderSparePart edited = new DTOMnOrderSparePart();
		edited.setId("L1");
		edited.setQuantity(new BigDecimal("4"));
		edited.setPrice(new DTOInvoiceLineMoney());
		edited.getPrice().updateNulls();
		edited.getPrice().setUnitPrice(new BigDecimal("50"));
		edited.getPrice().getDiscount1().setValue(new BigDecimal("20"));
		DTOMnOrderSparePart other = new DTOMnOrderSparePart();
		other.setId("L2");
		other.setQuantity(BigDecimal.ONE);
		other.setPrice(new DTOInvoiceLineMoney());
		other.getPrice().setUnitPrice(new BigDecimal("100"));
		FlatObject money = FlatObjectUtilies.createFlatObject(new DTOInvoiceMoney());
		// alone, the line's 4 × 50 − 20 = 180 is the header's net, and its 200 the header's total
		ListOfGenericValues alone = post("MnOrder", "spareParts.price.discount1.value", 0, new BigDecimal("20"), new BigDecimal("50"),
				new BigDecimal("4"), null, BigDecimal.ZERO, new BigDecimal("20"), FlatObjectUtilies.createFlatObject(edited), null, money,
				null, null, null, null, null, null, money, List.of(edited), null, null, null, null, null, null, null, null, money, money);
		assertNumber("180", alone.findValue("spareParts.price.netValue"));
		assertNumber("180", alone.findValue("money.netValue"));
		assertNumber("200", alone.findValue("money.total"));
		// with a second line of 1 × 100, the header is 180 + 100 = 280 net of 200 + 100 = 300
		ListOfGenericValues withOther = post("MnOrder", "spareParts.price.discount1.value", 0, new BigDecimal("20"),
				new BigDecimal("50"), new BigDecimal("4"), null, BigDecimal.ZERO, new BigDecimal("20"),
				FlatObjectUtilies.createFlatObject(edited), null, money, null, null, null, null, null, null, money, List.of(edited, other),
				null, null, null, null, null, null, null, null, money, money);
		assertNumber("180", withOther.findValue("spareParts.price.netValue"));
		assertNumber("280", withOther.findValue("money.netValue"));
		assertNumber("300", withOther.findValue("money.total"));
	}

	@Test
	void theToolsReceiptOpensAStockReceiptRequest() {
		EntityReferenceData customer = new EntityReferenceData("Customer", "CU1", "CU1");
		EntityReferenceData warehouse = new EntityReferenceData("Warehouse", "W1", "W1");
		for (String[] screen : new String[][] { { "MnOrder", "ToolsReceipt" }, { "MnSrvOrder", "SrvToolsReceipt" } }) {
			GUIActionResult receipt = run(screen[0], screen[1], "id", "O1", "tools", List.of(), "customer", customer, "receiptWarehouse",
					warehouse);
			assertNotNull(receipt.getNewRecord(), screen[1]);
			DTOStockReceiptReq request = assertInstanceOf(DTOStockReceiptReq.class, FlatObjectUtilies.toRealObject(receipt.getNewRecord()));
			assertEquals("W1", request.getWarehouse().getId());
		}
	}

	@Test
	void aWorkPlanLineGetsItsWarrantyEnd() {
		Date issue = new Date(1_700_000_000_000L);
		Date expected = TimePeriodUtils.addTimePeriodToDate(issue, TimePeriodType.Month, BigDecimal.valueOf(2));
		assertEquals(expected, post("MnWorkPlan", "machines.warrantyPeriod.value", 0, BigDecimal.valueOf(2), issue, "Month",
				BigDecimal.valueOf(2)).findValue("machines.warrantyDoc.end"));
		assertEquals(expected, post("MnSrvWorkPlan", "srvServices.warrantyPeriod.value", 0, BigDecimal.valueOf(2), issue, "Month",
				BigDecimal.valueOf(2)).findValue("srvServices.warrantyDoc.end"));
	}

	@Test
	void aTaskWorkPlanOrTicketLineRunningPastMidnightCountsItsEndDate() {
		// 22:00 on one day to 02:00 on the next is four hours
		Date day = new Date(1_700_006_400_000L);
		Date nextDay = new Date(day.getTime() + 86_400_000L);
		Date from = new Date(22 * 3_600_000L);
		Date to = new Date(2 * 3_600_000L);
		assertEquals(new Date(4 * 3_600_000L),
				post("CRMTask", "detailedTasks.toDate", 0, nextDay, day, from, to, nextDay).findValue("detailedTasks.netTime"));
		assertEquals(new Date(4 * 3_600_000L),
				post("CRMWorkPlan", "details.toDate", 0, nextDay, day, from, to, nextDay).findValue("details.netTime"));
		assertEquals(new Date(4 * 3_600_000L),
				post("CRMTicketExecution", "details.toDate", 0, nextDay, day, from, to, List.of(), nextDay).findValue("details.netTime"));
		// a line with no end date still ends on its start's day
		assertEquals(new Date(3_600_000L), post("CRMTask", "detailedTasks.toTime", 0, new Date(23 * 3_600_000L), day, from,
				new Date(23 * 3_600_000L), null).findValue("detailedTasks.netTime"));
	}
}

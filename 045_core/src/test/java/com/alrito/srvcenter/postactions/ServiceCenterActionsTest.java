package com.alrito.srvcenter.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.configure;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.fields;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.ResultDTO;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.ListResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIInsuranceProgramLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSIReceiptLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderTaskLine;
import com.alrito.modules.srvcenter.contracts.entities.DTOMobDeliveryDoc;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInstallmentProgram;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIInsuranceProgram;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.enums.PricingMethod;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/**
 * 057: service-centre handlers as the server runs them: workshop material shares, the cars that a vehicle sale offers, queue
 * tickets, rentals, mobile deliveries, shop floor.
 */
class ServiceCenterActionsTest {

	private static final List<Object> asked = new ArrayList<>();

	@BeforeAll
	static void registerAndAnswer() {
		ActionsRepository.reProcess();
		InMemoryErpServer server = new InMemoryErpServer();
		// The service centre's queue has two open tickets at every branch; its settings price rentals by the hour.
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != ServiceCenterUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			asked.add(args[0]);
			return method.getName().equals("listOpenedBranchTickets") ? new MapResult<>(Map.of("T-1", "A12", "T-2", "B07"))
					: null;
		});
		DTOSrvCenterConfiguration config = new DTOSrvCenterConfiguration();
		config.setPricingMethod(PricingMethod.ByHour.name());
		configure("srvcenter", config);
	}

	@Test
	void jobOrderWarrantyPercentageSplitsEachMaterialPrice() {
		assertEquals(SrvCJobOrderPostActions.class, ActionsRepository.getFieldActionsFor("SrvCJobOrder",
				"materialWarrantyPercentage").getPostActionMethod().getMethod().getDeclaringClass());
		DTOSrvJOrderMaterialLine oil = new DTOSrvJOrderMaterialLine();
		oil.setPrice(new BigDecimal("200"));
		DTOSrvJOrderMaterialLine filter = new DTOSrvJOrderMaterialLine();
		filter.setPrice(new BigDecimal("40"));

		List<?> lines = detailLines(post("SrvCJobOrder", "materialWarrantyPercentage", null, new BigDecimal("15"), List.of(oil, filter)),
				"materials");

		FlatObject first = (FlatObject) lines.get(0), second = (FlatObject) lines.get(1);
		assertEquals(0, new BigDecimal("30").compareTo(first.getFieldValue_BigDecimal("warrantyValue")));
		assertEquals(0, new BigDecimal("15").compareTo(second.getFieldValue_BigDecimal("warrantyPercentage")));
		assertEquals(0, new BigDecimal("6").compareTo(second.getFieldValue_BigDecimal("warrantyValue")));
		assertNull(first.getFieldValue("customerValue"));
	}

	@Test
	void jobOrderMaterialPriceKeepsTheTasksOtherMaterialsInItsTotals() {
		EntityReferenceData task = new EntityReferenceData("SrvCTask", "T1", "T1");
		DTOSrvJOrderMaterialLine oil = new DTOSrvJOrderMaterialLine(), filter = new DTOSrvJOrderMaterialLine();
		oil.setMaterial(new EntityReferenceData("InvItem", "OIL", "OIL"));
		filter.setMaterial(new EntityReferenceData("InvItem", "FLT", "FLT"));
		oil.setUnitPrice(new BigDecimal("200"));
		oil.setCustomerPercentage(new BigDecimal("100"));
		filter.setUnitPrice(new BigDecimal("40"));
		filter.setCustomerValue(new BigDecimal("40"));
		for (DTOSrvJOrderMaterialLine line : List.of(oil, filter)) {
			line.setTask(task);
			line.setMaterialQty(DTOUserQuantity.empty());
			line.getMaterialQty().getQuantity().getPrimeQty().setValue(BigDecimal.ONE);
		}
		DTOSrvJOrderTaskLine taskLine = new DTOSrvJOrderTaskLine();
		taskLine.setTask(task);

		ListOfGenericValues values = post("SrvCJobOrder", "materials.unitPrice", 0, new BigDecimal("200"), List.of(oil, filter),
				List.of(taskLine), task, oil.getMaterial());

		assertEquals(0, new BigDecimal("240").compareTo(values.findValue("customerMoney.amount")));
	}

	@Test
	void jobOrderTaskTaxEditKeepsTheLinesOtherTaxesInTheTotalAfterTaxes() {
		BigDecimal total = new BigDecimal("200"), tax1 = new BigDecimal("20"), tax2 = new BigDecimal("30");
		assertEquals(0, new BigDecimal("150").compareTo(post("SrvCJobOrder", "tasks.tax2.value", 0, tax2, total, tax1, tax2, null, null)
				.findValue("tasks.totalAfterTaxes")));
		assertEquals(0, new BigDecimal("150").compareTo(post("SrvCJobOrder", "tasks.tax2.maxNormalPercent", 0, new BigDecimal("15"),
				total, tax1, null, null, null).findValue("tasks.totalAfterTaxes")));
	}

	@Test
	void installmentProgramChargesItsAdminFeesPercentOfTheFinancedAmount() {
		DTOSIInstallmentProgram program = new DTOSIInstallmentProgram();
		program.setCode("P1");
		program.setAdminFeesPercent(new BigDecimal("1"));
		program.setAdminFees(new BigDecimal("500"));
		program.setFinancingPrecent(new BigDecimal("10"));

		ListOfGenericValues values = post("SIInstallmentQuotation", "details.installmentProgram", 0, save("SIInstallmentProgram", program),
				new BigDecimal("120000"), new BigDecimal("2"));

		assertEquals(0, new BigDecimal("1700").compareTo(values.findValue("details.adminFees")));
	}

	@Test
	void insurancePolicyOffersOnlyTheCarsOfItsSalesOrder() {
		DTOSISalesOrder order = new DTOSISalesOrder();
		order.setCode("SO1");
		for (String car : new String[] { "CAR7", null }) {
			DTOSISalesOrderLine line = new DTOSISalesOrderLine();
			if (car != null) {
				DTOItemSpecificDimensions dimensions = new DTOItemSpecificDimensions();
				dimensions.setSubItem(new EntityReferenceData("SubItem", car, car));
				line.setSpecificDimensions(dimensions);
			}
			order.getDetails().add(line);
		}
		HashMap<String, GenericValue> fields = fields("salesOrder", save("SISalesOrder", order));

		String text = ActionsRepository.executeSearchContextAction(ActionContext.create("SICustomerInsurancePolicy", "admin", false),
				"SICustomerInsurancePolicy", "car", null, null, fields, null).toTextual();
		assertTrue(text.contains("CAR7"), text);
		fields.clear();
		assertNull(ActionsRepository.executeSearchContextAction(ActionContext.create("SICustomerInsurancePolicy", "admin", false),
				"SICustomerInsurancePolicy", "car", null, null, fields, null));
	}

	@Test
	void insurancePolicyValueIsTheProgramLinePercentOfTheCarPrice() {
		DTOSIInsuranceProgram program = new DTOSIInsuranceProgram();
		program.setCode("IP1");
		DTOSIInsuranceProgramLine line = new DTOSIInsuranceProgramLine();
		line.setFromCarSalePrice(new BigDecimal("100000"));
		line.setToCarSalePrice(new BigDecimal("300000"));
		line.setInsurancePercentage(new BigDecimal("2.5"));
		program.getDetails().add(line);

		ListOfGenericValues values = post("SICustomerInsurancePolicy", "carPrice", null, new BigDecimal("200000"),
				save("SIInsuranceProgram", program), null, null, null, null);

		assertEquals(0, new BigDecimal("5000").compareTo(values.findValue("policyValue")));
	}

	@Test
	void queueTicketCodeFillsTheEntryIdOfTheBranchOpenTicket() {
		EntityReferenceData branch = new EntityReferenceData("QueueServiceBranch", "BR1", "Main");
		asked.clear();
		ListOfGenericValues found = post("SrvCJobOrder", "queueTicketsFields.ticketCode", null, "B07", branch);
		assertEquals("T-2", found.findValue("queueTicketsFields.ticketEntryId"));
		assertEquals(branch, ((DTOSrvCJobOrder) ((SendRequest<?>) asked.get(0)).getData()).getQueueTicketsFields().getTicketBranch());
		assertNull(post("SrvCJobOrder", "queueTicketsFields.ticketCode", null, "Z99", branch)
				.findValue("queueTicketsFields.ticketEntryId"));
	}

	@Test
	void rentalByTheHourCountsHoursBetweenStartAndEndAndPricesThem() {
		Date day = new Date(1_767_571_200_000L);
		ListOfGenericValues hours = post("RARentalInvoice", "toTime", null, new Date(41_400_000L), day, new Date(32_400_000L), day,
				new Date(41_400_000L));
		assertEquals(0, new BigDecimal("2.5").compareTo(hours.findValue("numOfHours")));
		assertNull(post("RARentalInvoice", "toTime", null, null, day, null, day, new Date(41_400_000L)).findValue("numOfHours"));
		assertEquals(0, new BigDecimal("100").compareTo(post("RARentalInvoice", "hourPrice", null, new BigDecimal("40"),
				new BigDecimal("2.5"), new BigDecimal("40")).findValue("totalRentalValue")));
	}

	@Test
	void mobileDeliveryCopiesCustomerLocationsOnlyForSelectedLines() {
		DTOMobDeliveryDoc doc = new DTOMobDeliveryDoc();
		doc.setCode("MD1");
		String id = save("MobDeliveryDoc", doc).getId();
		DTOMobDeliveryDocLine line = new DTOMobDeliveryDocLine();
		asked.clear();
		assertTrue(run("MobDeliveryDoc", "copyCustomerLocationsFromSelectedLines", "id", id, "details", List.of(line))
				.isMessageIsError());
		assertTrue(asked.isEmpty());
		line.setIsSelected(true);
		assertTrue(run("MobDeliveryDoc", "copyCustomerLocationsFromSelectedLines", "id", id, "details", List.of(line)).isRefresh());
		assertEquals(id, ((ByIdRequest<?>) asked.get(0)).getId());
	}

	@Test
	void shopFloorStatusChangeAppendsALineWithTheJobOrderDeliveryDate() {
		DTOSrvCJobOrder jobOrder = new DTOSrvCJobOrder();
		jobOrder.setCode("JO1");
		Date due = new Date(1_767_600_000_000L);
		jobOrder.setExpectedDeliveryDate(due);
		EntityReferenceData ref = save("SrvCJobOrder", jobOrder);

		List<?> orders = detailLines(run("SrvCProductionExecution", "changeStatusToUnderProcessing", "orders", List.of(), "jobOrder", ref)
				.getUpdateList(), "orders");

		assertEquals(1, orders.size());
		assertEquals("UnderProcessing", ((FlatObject) orders.get(0)).getFieldValue("status"));
		assertEquals(due, ((FlatObject) orders.get(0)).getFieldValue("expectedDeliveryDate"));
	}

	@Test
	void subItemCreationThatFailsShowsTheServiceErrorAndKeepsTheLines() {
		ListResult<DTOSIReceiptLine> failed = new ListResult<>(null);
		failed.setResult(ResultDTO.fail("the chassis number is missing"));
		ServiceUtility.Backend server = ServiceUtility.backend();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> method.getName().equals("createSubItemFromLineInfo") ? failed
				: server.call(module, service, type, dto, method, args));
		try {
			GUIActionResult result = run("SIReceipt", "createSubItemFromLineInfo", "details", List.of(new DTOSIReceiptLine()));
			assertTrue(result.isMessageIsError());
			assertEquals("the chassis number is missing", result.getErrors().get(0).getMessage().getEnglishText());
			assertNull(result.getUpdateList().findValue("details"));
		} finally {
			ServiceUtility.setBackend(server);
		}
	}
}

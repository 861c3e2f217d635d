package com.alrito.srvcenter.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByIdRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.dtos.results.MapResult;
import com.alrito.contracts.common.services.ModuleWS;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.srvcenter.contracts.details.DTOMobDeliveryDocLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvExecutionOrderLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvJOrderMaterialLine;
import com.alrito.modules.srvcenter.contracts.ServiceCenterUtilityWS;
import com.alrito.modules.srvcenter.contracts.common.DTOSrvCenterConfiguration;
import com.alrito.modules.srvcenter.contracts.entities.DTOSISalesOrder;
import com.alrito.modules.srvcenter.contracts.entities.DTOSrvCJobOrder;
import com.alrito.modules.srvcenter.enums.PricingMethod;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Service-centre handlers: workshop material shares, the cars that a vehicle sale offers, queue tickets, rentals, mobile deliveries, shop floor. */
class ServiceCenterActionsTest {

	@BeforeAll
	static void backend() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	@Test
	void jobOrderWarrantyPercentageSplitsEachMaterialPrice() {
		DTOSrvJOrderMaterialLine oil = new DTOSrvJOrderMaterialLine();
		oil.setPrice(num("200"));
		DTOSrvJOrderMaterialLine filter = new DTOSrvJOrderMaterialLine();
		filter.setPrice(num("40"));
		ActionContext context = ActionContext.create("SrvCJobOrder", "admin", false, "materialWarrantyPercentage", null,
				num("15"), new HashMap<>());

		ListOfGenericValues values = new SrvCJobOrderPostActions().postMaterialPercentage(context, List.of(oil, filter));

		assertEquals(0, num("30").compareTo(oil.getWarrantyValue()));
		assertEquals(0, num("15").compareTo(filter.getWarrantyPercentage()));
		assertEquals(0, num("6").compareTo(filter.getWarrantyValue()));
		assertNull(oil.getCustomerValue());
		List<?> lines = values.findValue("materials");
		assertEquals(0, num("30").compareTo(((FlatObject) lines.get(0)).getFieldValue_BigDecimal("warrantyValue")));
	}

	@Test
	void insurancePolicyOffersOnlyTheCarsOfItsSalesOrder() {
		EntityService<DTOSISalesOrder, Object> orders = ServiceUtility.getServiceClient("SISalesOrder");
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
		String id = orders.saveAndCommit(new SaveDraftRequest<>(order)).getData().getId();
		ActionContext context = ActionContext.create("SICustomerInsurancePolicyIssuance", "admin", false);

		DTOCriteria criteria = new SICustomerInsurancePolicyIssuancePostActions().filterCarFromSalesOrder(context,
				new EntityReferenceData("SISalesOrder", id, "SO1"));

		String text = criteria.toTextual();
		assertTrue(text.contains("CAR7"), text);
		assertNull(new SICustomerInsurancePolicyIssuancePostActions().filterCarFromSalesOrder(context, null));
	}

	@Test
	void queueTicketCodeFillsTheEntryIdOfTheBranchOpenTicket() {
		InMemoryErpServer server = new InMemoryErpServer();
		List<DTOSrvCJobOrder> asked = new ArrayList<>();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != ServiceCenterUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			asked.add((DTOSrvCJobOrder) ((SendRequest<?>) args[0]).getData());
			return new MapResult<>(Map.of("T-1", "A12", "T-2", "B07"));
		});
		EntityReferenceData branch = new EntityReferenceData("QueueServiceBranch", "BR1", "Main");
		try {
			ListOfGenericValues found = new SrvCJobOrderPostActions().postTicketCode(ActionContext.create("SrvCJobOrder",
					"admin", false, "queueTicketsFields.ticketCode", null, "B07", new HashMap<>()), branch);
			assertEquals("T-2", found.findValue("queueTicketsFields.ticketEntryId"));
			assertEquals(branch, asked.get(0).getQueueTicketsFields().getTicketBranch());
			ListOfGenericValues unknown = new SrvCJobOrderPostActions().postTicketCode(ActionContext.create("SrvCJobOrder",
					"admin", false, "queueTicketsFields.ticketCode", null, "Z99", new HashMap<>()), branch);
			assertNull(unknown.findValue("queueTicketsFields.ticketEntryId"));
		} finally {
			ServiceUtility.setBackend(new InMemoryErpServer());
		}
	}

	@Test
	void rentalByTheHourCountsHoursBetweenStartAndEndAndPricesThem() {
		DTOSrvCenterConfiguration config = new DTOSrvCenterConfiguration();
		config.setPricingMethod(PricingMethod.ByHour.name());
		InMemoryErpServer server = new InMemoryErpServer();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> service == ModuleWS.class
				&& method.getName().equals("readConfiguration") ? new GetResult<Object>(config)
						: server.call(module, service, type, dto, method, args));
		RARentalInvoicePostActions actions = new RARentalInvoicePostActions();
		ActionContext context = ActionContext.create("RARentalInvoice", "admin", false);
		Date day = new Date(1_767_571_200_000L);
		try {
			ListOfGenericValues hours = actions.postToDateToTime(context, day, new Date(32_400_000L), day, new Date(41_400_000L));
			assertEquals(0, num("2.5").compareTo(hours.findValue("numOfHours")));
			assertNull(actions.postToDateToTime(context, day, null, day, new Date(41_400_000L)).findValue("numOfHours"));
			assertEquals(0, num("100").compareTo(actions.postHourPrice(context, num("2.5"), num("40")).findValue("totalRentalValue")));
		} finally {
			ServiceUtility.setBackend(new InMemoryErpServer());
		}
	}

	@Test
	void mobileDeliveryCopiesCustomerLocationsOnlyForSelectedLines() {
		InMemoryErpServer server = new InMemoryErpServer();
		List<ByIdRequest<?>> copied = new ArrayList<>();
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != ServiceCenterUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			copied.add((ByIdRequest<?>) args[0]);
			return null;
		});
		DTOMobDeliveryDocLine line = new DTOMobDeliveryDocLine();
		ActionContext context = ActionContext.create("MobDeliveryDoc", "admin", false);
		MobDeliveryDocPostActions actions = new MobDeliveryDocPostActions();
		try {
			assertTrue(actions.copyCustomerLocationsFromSelectedLines(context, "MD1", List.of(line)).isMessageIsError());
			assertTrue(copied.isEmpty());
			line.setIsSelected(true);
			assertTrue(actions.copyCustomerLocationsFromSelectedLines(context, "MD1", List.of(line)).isRefresh());
			assertEquals("MD1", copied.get(0).getId());
		} finally {
			ServiceUtility.setBackend(new InMemoryErpServer());
		}
	}

	@Test
	void shopFloorStatusChangeAppendsALineWithTheJobOrderDeliveryDate() {
		EntityService<DTOSrvCJobOrder, Object> jobOrders = ServiceUtility.getServiceClient("SrvCJobOrder");
		DTOSrvCJobOrder jobOrder = new DTOSrvCJobOrder();
		jobOrder.setCode("JO1");
		Date due = new Date(1_767_600_000_000L);
		jobOrder.setExpectedDeliveryDate(due);
		String id = jobOrders.saveAndCommit(new SaveDraftRequest<>(jobOrder)).getData().getId();
		List<DTOSrvExecutionOrderLine> orders = new ArrayList<>();

		new SrvCProductionExecutionPostActions().changeToUnderProcess(ActionContext.create("SrvCProductionExecution", "admin", false),
				orders, new EntityReferenceData("SrvCJobOrder", id, "JO1"));

		assertEquals(1, orders.size());
		assertEquals("UnderProcessing", orders.get(0).getStatus());
		assertEquals(due, orders.get(0).getExpectedDeliveryDate());
	}
}

package com.alrito.frm.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.details.DTOCustomerContactInfo;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.frm.contracts.FRMUtilityWS;
import com.alrito.modules.frm.contracts.details.DTOIPSReceptacleData;
import com.alrito.modules.frm.contracts.entities.DTOIPSDeliveryRequest;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 046: the freight operation order's service lines and the postal receptacle lines, as the server runs their handlers. */
class FRMActionsTest {

	private static final List<Object> codes = new ArrayList<>();

	@BeforeAll
	static void registerAndAnswer() {
		ActionsRepository.reProcess();
		InMemoryErpServer server = new InMemoryErpServer();
		// The back-end's IPS look-up knows receptacle R-1 only.
		ServiceUtility.setBackend((module, service, type, dto, method, args) -> {
			if (service != FRMUtilityWS.class)
				return server.call(module, service, type, dto, method, args);
			String code = (String) ((SendRequest<?>) args[0]).getData();
			codes.add(code);
			if (!code.equals("R-1"))
				return new GetResult<>(null);
			DTOIPSReceptacleData data = new DTOIPSReceptacleData();
			data.setSealNo("S-9");
			data.setReceptaclesWeightIPS(new BigDecimal("12.5"));
			return new GetResult<>(data);
		});
	}

	@Test
	void choosingACustomerFillsItsSalesMan() {
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C2");
		customer.setSalesMan(new EntityReferenceData("Employee", "E-7", "E-7"));
		EntityReferenceData ref = save("Customer", customer);
		assertEquals("E-7", ((EntityReferenceData) post("FRMSalesInvoice", false, "customer", 0, ref)
				.findValue("salesMan")).getCode());
	}

	@Test
	void quantityPricesTheLineOfTheGridItWasEnteredIn() {
		assertEquals(FRMOperationOrderPostActions.class, ActionsRepository.getFieldActionsFor("FRMOperationOrder",
				"gensetDetails.priceListLine.qty.value").getPostActionMethod().getMethod().getDeclaringClass());
		ListOfGenericValues values = post("FRMOperationOrder", false, "gensetDetails.priceListLine.qty.value", 0,
				new BigDecimal("4"), new BigDecimal("25"), null);
		assertEquals(0, new BigDecimal("100").compareTo(values.findValue("gensetDetails.priceListLine.totalSalesPrice")));
		assertEquals(0, BigDecimal.ZERO.compareTo(values.findValue("gensetDetails.price.price")));
		assertTrue(post("FRMOperationOrder", false, "gensetDetails.priceListLine.qty.value", 0, null, new BigDecimal("25"), null)
				.getDetails().isEmpty());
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
		EntityReferenceData shipper = save("Customer", customer);

		ListOfGenericValues values = post("FRMOperationOrder", false, "loadingPointsDetails.truckingAddress.address1", 0, "Dock 7",
				shipper);
		assertEquals("LP-Dock 7", ((EntityReferenceData) values.findValue("loadingPointsDetails.loadingPoint")).getCode());
		assertTrue(post("FRMOperationOrder", false, "loadingPointsDetails.truckingAddress.address1", 0, "Elsewhere", shipper)
				.getDetails().isEmpty());
	}

	@Test
	void choosingAShipperAddressFillsTheTruckingLoadingPoint() {
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C4");
		DTOCustomerContactInfo contact = new DTOCustomerContactInfo();
		contact.setAddress("Port road 1");
		contact.setLoadingPoint(new EntityReferenceData("FRMLoadingPoint", "LP-1", "LP-1"));
		customer.getContacts().add(contact);
		assertEquals("LP-1", ((EntityReferenceData) post("FRMOperationOrder", false, "truckingDetails.truckingAddress.address1", 0,
				"Port road 1", save("Customer", customer)).findValue("truckingDetails.priceListLine.loadingPoint")).getCode());
	}

	@Test
	void updatingAllServicesShowsTheFailureOfAService() {
		GUIActionResult result = run("FRMOperationOrder", "UpdateAllServices", "shipper",
				new EntityReferenceData("Customer", "C-1", "C-1"), "isOceanFreight", true);
		assertTrue(result.failed());
		assertEquals(1, result.getMessages().size());
	}

	@Test
	void scanningAReceptacleFillsItsLineAndMovesToTheNextRow() {
		assertEquals(IPSCommonPostActions.class, ActionsRepository.getFieldActionsFor("IPSReceptaclesReceipt",
				"details.receptaclesId").getPostActionMethod().getMethod().getDeclaringClass());
		ListOfGenericValues values = post("IPSReceptaclesReceipt", true, "details.receptaclesId", 0, "R-1");
		assertEquals("S-9", values.findValue("details.sealNo"));
		assertEquals(0, new BigDecimal("12.5").compareTo(values.findValue("details.receptaclesWeightIPS")));
		assertEquals(List.of("__MOVE_TO_NEXT_ROW__"), values.getCallPostActorsForFields());

		assertTrue(post("IPSReceptaclesReceipt", false, "details.receptaclesId", 0, "R-2").getDetails().isEmpty());
		assertTrue(post("IPSReceptaclesReceipt", false, "details.receptaclesId", 0, null).getDetails().isEmpty());
		assertEquals(List.of("R-1", "R-2"), codes);
	}

	@Test
	void aDeliveryInvoiceTakesTheMoneyOfItsRequest() {
		DTOIPSDeliveryRequest request = new DTOIPSDeliveryRequest();
		request.setCode("DR-1");
		request.setCustomer(new EntityReferenceData("Customer", "C-3", "C-3"));
		request.setMoney(new DTOInvoiceMoney());
		request.getMoney().setTotal(new BigDecimal("250"));
		ListOfGenericValues values = post("IPSDeliveryInvoice", false, "fromDoc", 0, save("IPSDeliveryRequest", request));
		assertEquals(0, new BigDecimal("250").compareTo(values.<FlatObject>findValue("money").getFieldValue_BigDecimal("total")));
	}
}

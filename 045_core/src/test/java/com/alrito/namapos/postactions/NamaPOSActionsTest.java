/*
 * Exercises the point-of-sale back-office handlers and one GUI action through the server's
 * dispatch. The class setup wraps an InMemoryErpServer in a back end that records every payload
 * sent by the register-reading call before handing the call on. All tests share that back end and
 * the static record list. Payment, shift, security-profile and filter tests post field values and
 * read the results. The register test saves a register and runs the read-properties action over
 * selected ids.
 */
package com.alrito.namapos.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.shared.validation.GUIActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import com.alrito.modules.namapos.contracts.entities.DTONamaPOSRegister;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The point-of-sale back-office handlers (012) as the GUI server dispatches them, with their records in the back-end stand-in. */
class NamaPOSActionsTest {

	/**
	 * Shared by every test in the class; only the register test sends to registers, and it expects
	 * exactly one entry, so another sender would break it.
	 */
	private static final List<Object> sentToRegisters = new ArrayList<>();

	@BeforeAll
	static void registerOverTheStandIn() {
		InMemoryErpServer store = new InMemoryErpServer();
		// Each back-end call is handed on to the in-memory store, so records persist as usual; the
		// register-reading call also has its payload recorded first.
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> {
			if (method.getName().equals("activePropsReadingFromRegister"))
				sentToRegisters.add(((SendRequest<?>) args[0]).getData());
			return store.call(module, service, entityType, dtoClass, method, args);
		});
		ActionsRepository.reProcess();
	}


	@Test
	void paymentMethodFillsItsNameFeesAndRemainingFlag() {
		assertEquals(NamaPOSSalesPostActions.class, postActionClass("NamaPOSSalesInvoice", "payments.paymentMethod"));
		DTOPaymentMethod method = new DTOPaymentMethod();
		method.setCode("VISA");
		method.setName1("فيزا");
		method.setName2("Visa");
		method.setDoNotAffectRemaining(true);
		EntityService<DTOPaymentMethod, EntityReferenceData> ws = ServiceUtility.getServiceClient("PaymentMethod");
		EntityReferenceData methodRef = new EntityReferenceData("PaymentMethod",
				ws.saveAndCommit(new SaveDraftRequest<>(method)).getData().getId(), "VISA");
		// The fee rate is placed on the reference that the handler receives, not on the saved
		// method.
		methodRef.put("fees", new BigDecimal("2.5"));
		DTOInvoicePaymentLine line = new DTOInvoicePaymentLine();
		line.setPaymentMethod(methodRef);
		line.setPaymentValue(new BigDecimal("1000"));
		EntityReferenceData currency = new EntityReferenceData("Currency", "EGP", "EGP");

		ListOfGenericValues values = post("NamaPOSSalesInvoice", "payments.paymentMethod", 0, methodRef, currency,
				FlatObjectUtilies.createFlatObject(line));
		assertEquals("فيزا", values.findValue("payments.paymentMethodName"));
		// 2.5 percent of the payment 1000 is 25, leaving 975.
		assertEquals(0, new BigDecimal("25").compareTo(values.findValue("payments.feesValue")));
		assertEquals(0, new BigDecimal("975").compareTo(values.findValue("payments.afterFeesValue")));
		assertEquals(Boolean.TRUE, values.findValue("payments.doNotAffectRemaining"));
		// With no method and no line, no details come back.
		assertTrue(post("NamaPOSSalesInvoice", "payments.paymentMethod", 0, null, currency, null).getDetails().isEmpty());
	}

	@Test
	void shiftDifferenceIsActualLessAccountantRemaining() {
		// assertEquals uses BigDecimal.equals, so the scale must match too; 100 − 120 = −20.
		assertEquals(new BigDecimal("-20"), post("POSShiftClosing", "details.actualRemaining", 0, new BigDecimal("100"),
				new BigDecimal("120")).findValue("details.difference"));
		// A missing actual amount counts as zero: 0 − 120 = −120.
		assertEquals(new BigDecimal("-120"), post("POSShiftClosing", "details.actualRemaining", 0, null, new BigDecimal("120"))
				.findValue("details.difference"));
	}

	@Test
	void selectAllGrantsEveryCapabilityAndLiftsTheNotificationBan() {
		// Selecting all sets the capabilities and also turns preventViewNotifications off.
		ListOfGenericValues all = post("POSSecurityProfile", "allCapabilities", 0, true);
		assertEquals(Boolean.TRUE, all.findValue("canEditItemPrice"));
		assertEquals(Boolean.TRUE, all.findValue("canReceiptWithoutOriginDoc"));
		assertEquals(Boolean.FALSE, all.findValue("preventViewNotifications"));
		// Deselecting changes nothing.
		assertTrue(post("POSSecurityProfile", "allCapabilities", 0, false).getDetails().isEmpty());
	}

	@Test
	void extraFilterSuggestsTheDocumentTypesReferenceFieldsMatchingTheTypedText() {
		// For a payment-to-register document only paymentMethod matches "pay"; with no typed text,
		// the receipt document offers six fields.
		assertEquals(List.of("paymentMethod"),
				suggestions("NamaPOSExtraFilter", "extraFilters.fieldID", 0, "pay", "POSPaymentToRegister"));
		assertEquals(6, suggestions("NamaPOSExtraFilter", "extraFilters.fieldID", 0, null, "POSReceiptFromRegister").size());
	}

	/**
	 * Sends the ids as the list view's selection and runs the action with no current record.
	 */
	private static GUIActionResult readProperties(List<String> selectedIds) {
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("listViewSelectedIds", new GenericValue("listViewSelectedIds", selectedIds));
		return ActionsRepository.executeGUIAction(
				new GUIActionParameters("readPropertiesFromRegister", "admin", "NamaPOSRegister", false, fields, null));
	}

	@Test
	void readPropertiesSendsTheCodeOfEachSelectedRegister() {
		DTONamaPOSRegister register = new DTONamaPOSRegister();
		register.setCode("REG-7");
		EntityService<DTONamaPOSRegister, EntityReferenceData> stored = ServiceUtility.getServiceClient("NamaPOSRegister");
		String id = stored.saveAndCommit(new SaveDraftRequest<>(register)).getData().getId();
		// The action sends the register's code, not its id.
		assertFalse(readProperties(List.of(id)).isMessageIsError());
		assertEquals(List.of("REG-7"), sentToRegisters);
		// With nothing selected, the action reports an error.
		assertTrue(readProperties(List.of()).isMessageIsError());
	}
}

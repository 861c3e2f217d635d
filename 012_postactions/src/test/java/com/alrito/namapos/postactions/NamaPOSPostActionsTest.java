package com.alrito.namapos.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.requests.SendRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentMethod;
import com.alrito.modules.namapos.contracts.entities.DTONamaPOSRegister;
import com.alrito.modules.supplychain.contracts.details.DTOInvoicePaymentLine;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** The point-of-sale back-office handlers as the GUI server calls them, with their records in the back-end stand-in. */
class NamaPOSPostActionsTest {

	@BeforeAll
	static void pointAtTheStandIn() {
		System.setProperty("nama.backend.class", InMemoryErpServer.class.getName());
		ServiceUtility.setBackend(null);
	}

	private static ActionContext context(String entityType, String fieldId, Object value) {
		ActionContext context = ActionContext.create(entityType, "admin", false);
		context.setFieldId(fieldId);
		context.setFieldValue(value);
		return context;
	}

	@Test
	void paymentMethodFillsItsNameFeesAndRemainingFlag() {
		DTOPaymentMethod method = new DTOPaymentMethod();
		method.setCode("VISA");
		method.setName1("فيزا");
		method.setName2("Visa");
		method.setDoNotAffectRemaining(true);
		EntityService<DTOPaymentMethod, EntityReferenceData> ws = ServiceUtility.getServiceClient("PaymentMethod");
		method = ws.saveAndCommit(new SaveDraftRequest<>(method)).getData();
		EntityReferenceData methodRef = new EntityReferenceData("PaymentMethod", method.getId(), "VISA");
		methodRef.put("fees", new BigDecimal("2.5"));
		DTOInvoicePaymentLine line = new DTOInvoicePaymentLine();
		line.setPaymentMethod(methodRef);
		line.setPaymentValue(new BigDecimal("1000"));
		EntityReferenceData currency = new EntityReferenceData("Currency", "EGP", "EGP");

		ListOfGenericValues values = new NamaPOSSalesPostActions().postPaymentMethod(
				context("NamaPOSSalesInvoice", "payments.paymentMethod", methodRef), currency,
				FlatObjectUtilies.createFlatObject(line));
		assertEquals("فيزا", values.findValue("payments.paymentMethodName"));
		assertEquals(0, new BigDecimal("25").compareTo(values.findValue("payments.feesValue")));
		assertEquals(0, new BigDecimal("975").compareTo(values.findValue("payments.afterFeesValue")));
		assertEquals(Boolean.TRUE, values.findValue("payments.doNotAffectRemaining"));
		assertTrue(new NamaPOSSalesPostActions().postPaymentMethod(context("NamaPOSSalesInvoice", "payments.paymentMethod", null),
				currency, null).getDetails().isEmpty());
	}

	@Test
	void shiftDifferenceIsActualLessAccountantRemaining() {
		NamaPOSShiftsPostActions actions = new NamaPOSShiftsPostActions();
		assertEquals(new BigDecimal("-20"), actions.postActual(context("POSShiftClosing", "details.actualRemaining",
				new BigDecimal("100")), new BigDecimal("120")).findValue("details.difference"));
		assertEquals(new BigDecimal("-120"), actions.postActual(context("POSShiftClosing", "details.actualRemaining", null),
				new BigDecimal("120")).findValue("details.difference"));
	}

	@Test
	void selectAllGrantsEveryCapabilityAndLiftsTheNotificationBan() {
		POSSecurityProfilePostActions actions = new POSSecurityProfilePostActions();
		ListOfGenericValues all = actions.postAllCaps(context("POSSecurityProfile", "allCapabilities", true));
		assertEquals(Boolean.TRUE, all.findValue("canEditItemPrice"));
		assertEquals(Boolean.TRUE, all.findValue("canReceiptWithoutOriginDoc"));
		assertEquals(Boolean.FALSE, all.findValue("preventViewNotifications"));
		assertTrue(actions.postAllCaps(context("POSSecurityProfile", "allCapabilities", false)).getDetails().isEmpty());
	}

	@Test
	void extraFilterSuggestsTheDocumentTypesReferenceFieldsMatchingTheTypedText() {
		ActionContext typed = context("NamaPOSExtraFilter", "extraFilters.fieldID", "pay");
		List<String> ids = new NamaPOSExtraFilterPostActions().suggestSource(typed, "POSPaymentToRegister").getSuggestions()
				.stream().map(SuggestionProvidedItem::getId).toList();
		assertEquals(List.of("paymentMethod"), ids);
		ActionContext blank = context("NamaPOSExtraFilter", "extraFilters.fieldID", null);
		assertEquals(6, new NamaPOSExtraFilterPostActions().suggestSource(blank, "POSReceiptFromRegister").getSuggestions().size());
	}

	@Test
	void readPropertiesSendsTheCodeOfEachSelectedRegister() {
		DTONamaPOSRegister register = new DTONamaPOSRegister();
		register.setCode("REG-7");
		InMemoryErpServer store = new InMemoryErpServer();
		List<Object> sent = new ArrayList<>();
		ServiceUtility.setBackend((module, service, entityType, dtoClass, method, args) -> {
			if (method.getName().equals("activePropsReadingFromRegister"))
				sent.add(((SendRequest<?>) args[0]).getData());
			return store.call(module, service, entityType, dtoClass, method, args);
		});
		try {
			EntityService<DTONamaPOSRegister, EntityReferenceData> stored = ServiceUtility.getServiceClient("NamaPOSRegister");
			String id = stored.saveAndCommit(new SaveDraftRequest<>(register)).getData().getId();
			PosRegisterPostActions actions = new PosRegisterPostActions();
			assertFalse(actions.readPropertiesFromRegister(context("NamaPOSRegister", "readPropertiesFromRegister", null), List.of(id))
					.isMessageIsError());
			assertEquals(List.of("REG-7"), sent);
			assertTrue(actions.readPropertiesFromRegister(context("NamaPOSRegister", "readPropertiesFromRegister", null), List.of())
					.isMessageIsError());
		} finally {
			ServiceUtility.setBackend(null);
		}
	}
}

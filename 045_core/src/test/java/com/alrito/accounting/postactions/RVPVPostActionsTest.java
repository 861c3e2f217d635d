package com.alrito.accounting.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** A voucher line's local amount gives the line rate and the voucher's debit and credit totals, as the server runs it. */
class RVPVPostActionsTest {

	private static EntityReferenceData term;

	@BeforeAll
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
		// the voucher's term routes the first tax to the credit side
		DTODocumentTerm dto = new DTODocumentTerm();
		dto.setCode("RV-TERM");
		FlatObject config = new FlatObject();
		config.setFieldValue("addTax1ToTotalCredit", Boolean.TRUE);
		dto.setTermConfig(config);
		EntityService service = ServiceUtility.getServiceClient("DocumentTerm");
		DTODocumentTerm saved = (DTODocumentTerm) service.saveDraft(new SaveDraftRequest(dto)).getData();
		term = new EntityReferenceData("DocumentTerm", saved.getId(), "RV-TERM");
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	private static ListOfGenericValues lineLocalAmount(String entityType) {
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("term", new GenericValue("term", term));
		// line amount 200 at local 750; header local 1000; sums of the lines: amounts 900, other amounts 100, tax1 100
		return ActionsRepository.executePostAction(ActionContext.create(entityType, "admin", false, fields), entityType,
				"lines.amount.localAmount", 0, num("750"), List.of(num("200"), num("1000"), num("900"), num("100"), num("100"), BigDecimal.ZERO));
	}

	private static void assertValue(String expected, ListOfGenericValues values, String fieldId) {
		assertEquals(0, num(expected).compareTo(values.findValue(fieldId)), fieldId);
	}

	@Test
	void handlersAreRegistered() {
		assertEquals(RVPVPostActions.class, postActionClass("ReceiptVoucher", "lines.amount.localAmount"));
	}

	@Test
	void receiptVoucherLineRateAndTotals() {
		ListOfGenericValues values = lineLocalAmount("ReceiptVoucher");
		assertValue("3.75", values, "lines.amount.rate");
		// a receipt debits the header and the other amounts, and credits the lines and the routed tax
		assertValue("1100", values, "totalDebit");
		assertValue("1000", values, "totalCredit");
	}

	@Test
	void paymentVoucherPutsTheLinesOnTheDebitSide() {
		ListOfGenericValues values = lineLocalAmount("PaymentVoucher");
		assertValue("900", values, "totalDebit");
		assertValue("200", values, "totalCredit");
	}
}

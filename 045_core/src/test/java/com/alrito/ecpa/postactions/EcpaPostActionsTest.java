/*
 * Runs the project-stage and document-term post actions through the server's action lookup, over
 * the in-memory back-end, and checks what they hand back. register sets the back-end and rebuilds
 * the action repository once, before any test runs. The voucher test saves a payment voucher
 * through the PaymentVoucher service, then posts a reference to it as the stage's chosen voucher.
 * cleared posts each source type and keeps only the ids of the fields the handler returns.
 */
package com.alrito.ecpa.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Project stage costs picked from a saved payment voucher, and the merged term-configuration handlers, as the server runs them. */
class EcpaPostActionsTest {

	@BeforeAll
	static void register() {
		// The back-end is set before the repository is rebuilt, so the service clients obtained
		// afterwards, by handlers and by the tests, talk to the in-memory server.
		ServiceUtility.setBackend(new InMemoryErpServer());
		// Rebuilding the repository is what lets postActionClass and post find the handlers the
		// tests check.
		ActionsRepository.reProcess();
	}

	@Test
	void handlersAreRegistered() {
		// The handler is looked up by entity type and by the full dotted path of the changed
		// field.
		assertEquals(GeneratedTermPostActions.class, postActionClass("DocumentTerm", "termConfig.credit1.ref1Source.type"));
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void stageOtherCostsComeFromThePaymentVoucher() {
		EntityReferenceData supplier = new EntityReferenceData("Supplier", "S1", "SUP-1");
		DTOPaymentVoucher voucher = new DTOPaymentVoucher();
		voucher.setCode("PV-7");
		Date valueDate = new Date(1_700_000_000_000L);
		voucher.setValueDate(valueDate);
		DTOPaymentDetailLine line = new DTOPaymentDetailLine();
		line.setSubsidiary(supplier);
		// The first line names no subsidiary, so the handler has to pass over it to reach the
		// supplier on the second line.
		voucher.getLines().add(new DTOPaymentDetailLine());
		voucher.getLines().add(line);
		DTOTransactionMoney amount = new DTOTransactionMoney();
		// The money carries no currency; only its value is checked, against the stage's total.
		amount.setValue(new DTOMoney(new BigDecimal("250.00"), null));
		voucher.setAmount(amount);
		EntityService service = ServiceUtility.getServiceClient("PaymentVoucher");
		// The saved copy supplies the id that the posted reference carries, so the handler can
		// look the voucher up by it.
		DTOPaymentVoucher saved = (DTOPaymentVoucher) service.saveDraft(new SaveDraftRequest(voucher)).getData();

		// The new value is a reference built from the saved id, as a screen sends it when a
		// voucher is picked.
		ListOfGenericValues values = post("CPAProjectStage", "otherCosts.paymentVoucher", null,
				new EntityReferenceData("PaymentVoucher", saved.getId(), "PV-7"));

		// no related subsidiary on the voucher: the first line that names one gives the supplier
		assertEquals(supplier.getId(), ((EntityReferenceData) values.findValue("otherCosts.supplier")).getId());
		assertEquals(valueDate, values.findValue("otherCosts.date"));
		// compareTo is used because the voucher's 250.00 and the expected 250 differ in scale, and
		// equals would treat them as unequal.
		assertEquals(0, new BigDecimal("250").compareTo(values.findValue("otherCosts.total")));
	}

	/**
	 * Posts the source type as the changed field's new value and answers the field ids of the
	 * returned details in their order. The assertions compare whole lists, so one extra or one
	 * missing cleared field fails the test.
	 */
	private static List<String> cleared(DimensionSourceType type) {
		return post("DocumentTerm", "termConfig.credit1.ref1Source.type", null, type).getDetails().stream()
				.map(GenericValue::getFieldId).toList();
	}

	@Test
	void sourceTypeClearsTheFieldsThatNoLongerApply() {
		// a specific reference keeps its value but drops the reference type
		assertEquals(List.of("termConfig.credit1.ref1Source.entityType"), cleared(DimensionSourceType.SPECIFIC));
		// a reference source keeps the reference type but clears the chosen reference
		assertEquals(List.of("termConfig.credit1.ref1"), cleared(DimensionSourceType.REFERENCE));
	}
}

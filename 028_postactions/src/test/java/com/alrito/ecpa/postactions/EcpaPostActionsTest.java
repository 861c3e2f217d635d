package com.alrito.ecpa.postactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOPaymentDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOPaymentVoucher;
import com.alrito.modules.commonbasic.enums.DimensionSourceType;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** Project stage costs picked from a saved payment voucher, and the merged term-configuration handlers. */
class EcpaPostActionsTest {

	@BeforeAll
	static void backEnd() {
		ServiceUtility.setBackend(new InMemoryErpServer());
	}

	private static ActionContext context(String entityType, String fieldId, Object value) {
		return ActionContext.create(entityType, "admin", false, fieldId, null, value, new java.util.HashMap<String, GenericValue>());
	}

	@Test
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void stageOtherCostsComeFromThePaymentVoucher() {
		EntityReferenceData supplier = new EntityReferenceData("Supplier", "S1", "SUP-1");
		DTOPaymentVoucher voucher = new DTOPaymentVoucher();
		voucher.setCode("PV-7");
		Date valueDate = new Date(1_700_000_000_000L);
		voucher.setValueDate(valueDate);
		DTOPaymentDetailLine empty = new DTOPaymentDetailLine();
		DTOPaymentDetailLine line = new DTOPaymentDetailLine();
		line.setSubsidiary(supplier);
		voucher.getLines().add(empty);
		voucher.getLines().add(line);
		DTOTransactionMoney amount = new DTOTransactionMoney();
		amount.setValue(new DTOMoney(new BigDecimal("250.00"), null));
		voucher.setAmount(amount);
		EntityService service = ServiceUtility.getServiceClient("PaymentVoucher");
		DTOPaymentVoucher saved = (DTOPaymentVoucher) service.saveDraft(new SaveDraftRequest(voucher)).getData();

		ListOfGenericValues values = new CPAProjectStagePostActions().postStockIssueTwo(
				context("CPAProjectStage", "otherCosts.paymentVoucher", new EntityReferenceData("PaymentVoucher", saved.getId(), "PV-7")));

		// no related subsidiary on the voucher: the first line that names one gives the supplier
		assertEquals(supplier.getId(), ((EntityReferenceData) values.findValue("otherCosts.supplier")).getId());
		assertEquals(valueDate, values.findValue("otherCosts.date"));
		assertEquals(0, new BigDecimal("250").compareTo(values.findValue("otherCosts.total")));
	}

	@Test
	void sourceTypeClearsTheFieldsThatNoLongerApply() {
		GeneratedTermPostActions actions = new GeneratedTermPostActions();
		String field = "termConfig.cash.accountSource.type";
		ListOfGenericValues specific = actions.postSourceType(context("DocumentTerm", field, DimensionSourceType.SPECIFIC));
		// a specific account keeps its value but drops the reference type and the subsidiary account type
		assertTrue(specific.getDetails().stream().anyMatch(v -> v.getFieldId().equals("termConfig.cash.subsidiaryAccountType")));
		assertTrue(specific.getDetails().stream().anyMatch(v -> v.getFieldId().equals("termConfig.cash.accountSource.entityType")));
		assertFalse(specific.getDetails().stream().anyMatch(v -> v.getFieldId().equals("termConfig.cash.accountRef")));

		// a reference source keeps the reference type but clears the chosen account
		ListOfGenericValues reference = actions.postSourceType(context("DocumentTerm", field, DimensionSourceType.REFERENCE));
		assertEquals(1, reference.size());
		assertEquals("termConfig.cash.accountRef", reference.getDetails().get(0).getFieldId());
	}
}

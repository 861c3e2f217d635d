package com.alrito.accounting.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOReceiptFPDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOReceiptVoucher;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.commonbasic.contracts.entities.DTOCustomer;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/** 040's bank portfolio as the server runs it, from a receipt voucher saved in the back-end stand-in. */
class BankPortfolioActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	@Test
	void aPortfolioFromAUsdReceiptVoucherTakesItsPapersWithTheVouchersCurrencyAndParty() {
		DTOCurrency currency = new DTOCurrency();
		currency.setCode("USD");
		EntityReferenceData usd = save("Currency", currency);
		DTOCustomer customer = new DTOCustomer();
		customer.setCode("C-PAPER");
		EntityReferenceData payer = save("Customer", customer);
		// a voucher that received a 500 USD cheque from the customer
		DTOReceiptVoucher voucher = new DTOReceiptVoucher();
		voucher.setCode("RV-USD");
		voucher.setAmount(new DTOTransactionMoney());
		voucher.getAmount().setValue(new DTOMoney());
		voucher.getAmount().getValue().setAmount(new BigDecimal("500"));
		voucher.getAmount().getValue().setCurrency(usd);
		voucher.getAmount().setRate(BigDecimal.ONE);
		voucher.setRelatedSubsidiary(payer);
		DTOReceiptFPDetailLine cheque = new DTOReceiptFPDetailLine();
		cheque.setFinancialPaper(new EntityReferenceData("FinancialPaper", "FP-1", "CHQ-1"));
		cheque.setAmount(new BigDecimal("500"));
		voucher.setFblines(List.of(cheque));
		EntityReferenceData ref = save("ReceiptVoucher", voucher);

		List<FlatObject> lines = detailLines(PostActionCalls.post("BankPortfolio", "fromDoc", null, ref, ref), "lines");
		assertEquals(1, lines.size());
		FlatObject line = lines.get(0);
		assertEquals("CHQ-1", line.<EntityReferenceData>getFieldValue("paper").getCode());
		assertEquals(usd.getId(), line.<EntityReferenceData>getFieldValue("currency").getId());
		assertEquals(payer.getId(), line.<EntityReferenceData>getFieldValue("concernedParty").getId());
		assertEquals(payer.getId(), line.<EntityReferenceData>getFieldValue("lineSubsidiary").getId());
	}

	@Test
	void aLinesPercentageGivesItsExtraExpensesAtThePercentageScale() {
		// 12.5% of 333 is 41.625, rounded half up to the percentage scale of two places
		BigDecimal extra = PostActionCalls.post("BankPortfolio", "lines.percentage", 0, new BigDecimal("12.5"), new BigDecimal("333"))
				.findValue("lines.extraExpenses");
		assertEquals(new BigDecimal("41.63"), extra);
	}
}

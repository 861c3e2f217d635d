package com.alrito.accounting.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.post;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.postActionClass;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.suggestions;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTransactionMoney;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.services.base.EntityService;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.details.DTOFBudgetLine;
import com.alrito.modules.accounting.contracts.details.DTOJournalEntryLine;
import com.alrito.modules.accounting.contracts.details.DTOPVRequestLine;
import com.alrito.modules.accounting.contracts.details.DTOReceiptDetailLine;
import com.alrito.modules.accounting.contracts.entities.DTOIPInvestmentFund;
import com.alrito.modules.accounting.contracts.entities.DTOPVRequest;
import com.alrito.modules.accounting.contracts.entities.DTORVRequest;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.humanresource.contracts.details.DTOCarActionLine;
import com.alrito.modules.humanresource.contracts.entities.DTOCarAction;
import com.alrito.modules.humanresource.contracts.valueobjects.DTOCarActionCost;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/**
 * 040 as the server runs it: a voucher line's local amount gives the line rate and the voucher's debit and credit totals; a
 * journal entry drops its lines without amounts; an account's sub-module is suggested; a fund line keeps the fund's local total.
 */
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
	void aReceiptVoucherLineAmountAddsItsLocalAmountToTheCreditAndKeepsTheHeaderOnTheDebit() {
		DTOReceiptDetailLine line = new DTOReceiptDetailLine();
		line.setAmount(new DTOTransactionMoney());
		line.getAmount().setValue(new DTOMoney(num("200"), null));
		line.getAmount().setRate(num("3.75"));
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("term", new GenericValue("term", term));
		// 200 at the line's rate 3.75 is 750 local; header 200 at 800 local; the other lines: amounts 900, other amounts 100,
		// tax1 100
		ListOfGenericValues values = ActionsRepository.executePostAction(ActionContext.create("ReceiptVoucher", "admin", false, fields),
				"ReceiptVoucher", "lines.amount.value.amount", 0, num("200"), Arrays.asList(num("200"), num("800"), num("4"),
						new ArrayList<>(List.of(line)), "ReceiptVoucher", null, null, null, null, num("900"), num("100"), num("100"),
						BigDecimal.ZERO));
		assertValue("900", values, "totalDebit");
		assertValue("1750", values, "totalCredit");
	}

	/** 1000 USD at 3.75, 3750 local, of which 300 USD were already received or paid. */
	private static DTOTransactionMoney usdRequestMoney() {
		DTOTransactionMoney money = new DTOTransactionMoney();
		money.setValue(new DTOMoney(num("1000"), null));
		money.setRate(num("3.75"));
		money.setLocalAmount(num("3750"));
		return money;
	}

	@Test
	void aReceiptVoucherFromAPartlyCollectedUsdRequestTakesWhatIsLeftAtTheRequestsRate() {
		DTORVRequest request = new DTORVRequest();
		request.setCode("RQ-USD");
		request.setMoney(usdRequestMoney());
		request.setReceiptVouchersValue(num("300"));
		ListOfGenericValues values = post("ReceiptVoucher", "fromDoc", null, save("RVRequest", request), new Object[10]);
		assertValue("700", values, "amount.value.amount");
		assertValue("2625", values, "amount.localAmount");
	}

	@Test
	void aPaymentVoucherFromAPartlyPaidUsdRequestTakesWhatIsLeftAtTheRequestsRate() {
		DTOPVRequestLine line = new DTOPVRequestLine();
		line.setAmount(num("1000"));
		DTOPVRequest request = new DTOPVRequest();
		request.setCode("PQ-USD");
		request.setMoney(usdRequestMoney());
		request.setDetails(List.of(line));
		request.setPaymentVouchersValue(num("300"));
		EntityReferenceData requestRef = save("PVRequest", request);
		// a term that copies the header only
		DTODocumentTerm headerOnly = new DTODocumentTerm();
		headerOnly.setCode("PV-HEADER");
		headerOnly.setTermConfig(new FlatObject());
		headerOnly.getTermConfig().setFieldValue("doNotCopyDetailsOfFromDoc", Boolean.TRUE);
		HashMap<String, GenericValue> fields = new HashMap<>();
		fields.put("term", new GenericValue("term", save("DocumentTerm", headerOnly)));
		ListOfGenericValues values = ActionsRepository.executePostAction(ActionContext.create("PaymentVoucher", "admin", false, fields),
				"PaymentVoucher", "fromDoc", null, requestRef, Arrays.asList(new Object[10]));
		assertValue("700", values, "amount.value.amount");
		assertValue("2625", values, "amount.localAmount");
	}

	@Test
	void aPaymentVoucherFromACarActionPricesEachCostedLineAtTheVouchersRate() {
		DTOCarActionLine repair = new DTOCarActionLine();
		repair.setCost(new DTOCarActionCost());
		repair.getCost().setActionCost(num("100"));
		DTOCarAction carAction = new DTOCarAction();
		carAction.setCode("CAR-1");
		carAction.setTotalCost(num("100"));
		carAction.setDetails(List.of(repair));
		// the context fields up to the rate, which is 3.75
		List<FlatObject> lines = detailLines(post("PaymentVoucher", "fromDoc", null, save("CarAction", carAction), null, null, null, null, null,
				num("3.75"), null, null, null, null), "lines");
		assertEquals(1, lines.size());
		assertEquals(0, num("375").compareTo(lines.get(0).getFieldValue("amount.localAmount")));
	}

	@Test
	void aUsdFundOnAPortfolioOrStartLineKeepsItsLocalTotalAtTheFundsRate() {
		DTOIPInvestmentFund fund = new DTOIPInvestmentFund();
		fund.setCode("FUND-USD");
		fund.setSubsidiaryAccounts(new DTOSubsidiaryOwner());
		fund.setCurrencyRate(num("3.75"));
		fund.setTotalFundInlocalTotal(num("3750"));
		EntityReferenceData fundRef = save("IPInvestmentFund", fund);
		for (String entityType : List.of("IPInvestmentPortfolio", "IPInvestmentStart")) {
			BigDecimal unitPrice = post(entityType, "details.investment", 0, fundRef).findValue("details.unitPrice");
			// one unit at the picked price, at the fund's rate 3.75
			assertValue("3750", post(entityType, "details.unitPrice", 0, unitPrice, BigDecimal.ONE, unitPrice, num("3.75")),
					"details.localTotal");
		}
	}

	@Test
	void paymentVoucherPutsTheLinesOnTheDebitSide() {
		ListOfGenericValues values = lineLocalAmount("PaymentVoucher");
		assertValue("900", values, "totalDebit");
		assertValue("200", values, "totalCredit");
	}

	private static DTOJournalEntryLine journalLine(String narration, DTOTransactionMoney debit) {
		DTOJournalEntryLine line = new DTOJournalEntryLine();
		line.setNarration(narration);
		line.setDebit(debit);
		return line;
	}

	@Test
	void deletingEmptyJournalLinesKeepsTheLinesWithAnAmount() {
		DTOTransactionMoney zero = new DTOTransactionMoney();
		zero.setValue(new DTOMoney(BigDecimal.ZERO, null));
		DTOTransactionMoney local = new DTOTransactionMoney();
		local.setLocalAmount(num("75"));
		List<DTOJournalEntryLine> lines = List.of(journalLine("no amounts", null), journalLine("zero", zero), journalLine("paid", local));
		GUIActionResult result = run("JournalEntry", "deleteEmptyLines", "lines", FlatObjectUtilies.processCollection(lines, "lines"));
		assertFalse(result.failed());
		assertEquals(List.of("paid"), detailLines(result.getUpdateList(), "lines").stream()
				.map(l -> ((FlatObject) l).getFieldValue("narration")).toList());
	}

	@Test
	void anAccountsSubModuleIsSuggestedFromTheTypedText() {
		List<String> ids = suggestions("Account", "relatedToSubModule", null, "basic-");
		assertEquals(List.of("basic-go-pay-ksa", "basic-online-payment", "basic-payment-gateway"), ids);
	}

	@Test
	void aBudgetYearFollowsAChangePercentWithDecimals() {
		DTOFBudgetLine line = new DTOFBudgetLine();
		line.setValueOfYear1(num("1000"));
		ListOfGenericValues values = post("FinancialBudget", "details.changePercentage2", 0, num("12.5"), List.of(line));
		FlatObject budgetLine = (FlatObject) detailLines(values, "details").get(0);
		assertEquals(0, num("1125").compareTo((BigDecimal) budgetLine.getFieldValue("valueOfYear2")));
	}
}

package com.alrito.accounting.postactions;

import static com.alrito.erp.gui.core.server.actions.PostActionCalls.detailLines;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.fields;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.run;
import static com.alrito.erp.gui.core.server.actions.PostActionCalls.save;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.core.server.actions.ActionsRepository;
import com.alrito.erp.gui.core.server.actions.GCFieldManipulationUtility;
import com.alrito.erp.gui.core.server.actions.PostActionCalls;
import com.alrito.erp.gui.core.shared.validation.PerformPostActionParameters;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.entities.DTOFinancialPaper;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentScheduleTemplate;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.crm.contracts.entities.DTOMnInvoice;
import com.alrito.stubs.erpserver.InMemoryErpServer;

/**
 * 040's bank loans, deposits, papers, cash vouchers and letters of guarantee as the server runs them, with the back-end
 * stand-in.
 */
class LoansAndGuaranteesActionsTest {

	@BeforeAll
	static void register() {
		ServiceUtility.setBackend(new InMemoryErpServer());
		ActionsRepository.reProcess();
	}

	private static BigDecimal num(String value) {
		return new BigDecimal(value);
	}

	private static Date date(int year, int month, int day) {
		return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	private static void assertValue(String expected, Object actual) {
		assertEquals(0, num(expected).compareTo((BigDecimal) actual), expected + " <> " + actual);
	}

	/** A field's post action as the server runs it when the screen sends the field and its other fields by id. */
	private static ListOfGenericValues postOnScreen(String entityType, String fieldId, Object value, Object... idsAndValues) {
		HashMap<String, GenericValue> screen = fields(idsAndValues);
		screen.put(fieldId, new GenericValue(fieldId, value));
		return new GCFieldManipulationUtility().gcPerformPostAction(new ServiceRequest(), new PerformPostActionParameters(entityType,
				"admin", false, new GenericValue(fieldId, value), null, screen, null, null)).getPostActionResult();
	}

	@Test
	void dayInterestsWithInstallmentsOnThe31stEndAShortMonthOnItsLastDay() {
		// 12000 a year, by day, from 15 Mar to 15 Jun; installments fall on the 31st
		GUIActionResult result = run("BankLoan", "genInterestsTable", "fromDate", date(2025, 3, 15), "toDate", date(2025, 6, 15),
				"interestsCalculatedPer.uom", "Day", "interestsCalculatedPer.value", BigDecimal.ONE, "interestValue", num("12000"),
				"interestType", "Simple", "loanValue", num("100000"), "interests", List.of(), "interestStartSameAsFromDate", true,
				"installmentsStartIn", date(2025, 1, 31), "interestsPaymentPer.uom", "Day", "interestsPaymentPer.value", BigDecimal.ONE,
				"calcInterestsFromValue", true);
		assertFalse(result.failed());
		List<FlatObject> lines = detailLines(result.getUpdateList(), "interests");
		FlatObject first = lines.get(0);
		// 15 Mar to 30 Apr is 46 days: 12000 * 46 / 365
		assertEquals(date(2025, 4, 30), first.getFieldValue("paymentDate"));
		assertValue("1512.329", first.getFieldValue("interestValue"));
	}

	@Test
	void equalPaymentsOfALoanThatDoesNotSplitEvenlyLeaveTheLastInstallmentsWholeValueToPay() {
		DTOPaymentScheduleTemplate template = new DTOPaymentScheduleTemplate();
		template.setCode("EQ-3");
		template.setPaymentType("EqualsPayments");
		template.setPaymentsCount(3L);
		template.setPaymentsPeriod(new DTOTimePeriod());
		template.getPaymentsPeriod().setUom("Month");
		template.getPaymentsPeriod().setValue(BigDecimal.ONE);
		EntityReferenceData currency = new EntityReferenceData("Currency", "EGP-ID", "EGP");
		currency.put("fractionDecimalPlaces", 2);

		// 100 over three months is 33.33, 33.33 and 33.34
		List<FlatObject> lines = detailLines(PostActionCalls.post("BankLoan", "installmentsTemplate", null, save("PaymentScheduleTemplate",
				template), date(2025, 1, 1), num("100"), null, currency, "BL-1", null, null), "installments");
		assertValue("33.34", lines.get(2).getFieldValue("installmentValue"));
		assertValue("33.34", lines.get(2).getFieldValue("remaining"));
	}

	@Test
	void aCashVoucherFromAForeignDocumentTakesItsLocalAmountAtTheDocumentsRate() {
		DTOMnInvoice invoice = new DTOMnInvoice();
		invoice.setCode("MNI-USD");
		invoice.setMoney(new DTOInvoiceMoney());
		invoice.getMoney().setNetValue(num("100"));
		invoice.getMoney().setCurrencyRate(num("3.75"));
		EntityReferenceData ref = save("MnInvoice", invoice);

		ListOfGenericValues values = PostActionCalls.post("CSHReceiptVoucher", "fromDoc", null, ref);
		assertValue("100", values.findValue("amount.value.amount"));
		assertValue("375", values.findValue("amount.localAmount"));
	}

	@Test
	void anAgioValueWithTheDeductionsLeftEmptyGivesTheValueAfterCharges() {
		DTOFinancialPaper paper = new DTOFinancialPaper();
		paper.setCode("CHQ-AGIO");
		paper.setValue(new DTOMoney(num("1000"), null));
		EntityReferenceData ref = save("FinancialPaper", paper);

		ListOfGenericValues values = PostActionCalls.post("FinancialPaperAgio", "lines.agioValue", 0, num("20"), ref, num("20"), null,
				null, null);
		assertValue("2", values.findValue("lines.agioPercentage"));
		assertValue("980", values.findValue("lines.afterChargesValue"));
	}

	@Test
	void aNewRateRecomputesTheDepositsValueInCurrencyFromItsLocalValue() {
		ListOfGenericValues values = postOnScreen("IPCashDeposit", "currencyRate", num("0.5"), "valueInLocalCurrency", num("200"),
				"valueInCurrency", num("80"));
		assertValue("100", values.findValue("valueInCurrency"));
	}

	@Test
	void collectingInterestsWithoutAValueDateFailsAndKeepsTheDetails() {
		GUIActionResult result = run("InterestPaymentDocument", "collectDeposits");
		assertTrue(result.failed());
		assertNull(result.getUpdateList().findGenericValue("details"));
	}

	@Test
	void theInitialAmountOfALetterTakesItsFeesFromTheInitialPercentage() {
		ListOfGenericValues values = postOnScreen("LetterOfGuarantee", "initialLGTValues.lgtValue.amount", num("1000"),
				"initialLGTValues.coveredPercentage", num("25"), "initialLGTValues.feesPercentage", num("2"));
		assertValue("250", values.findValue("initialLGTValues.coveredAmount"));
		assertValue("20", values.findValue("initialLGTValues.feesValue"));
	}
}

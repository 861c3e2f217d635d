/*
 * Server-side handlers for the bank loan, loan request and loan scheduling screens. Post actors
 * react to one edited field and return the field values to push back into the form; a searcher
 * context filters a lookup; GUI actions rebuild the installment and interest grids. Installment
 * lines come from stepping a date by the "calculated per" period from the start date to the end
 * date, with rounding leftovers settled on one line. Interest lines are built per calculation
 * period or as one line, summed into interestValue, then merged by payment period. Template post
 * actors build either kind of line from a payment schedule template, and the class keeps no
 * fields, so every result depends only on arguments and the action context.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.SequentialUUID;
import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.flatobjects.IDTOBankLoanLine;
import com.alrito.common.layout.edit.NaMaText;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utilities.SimpleEntry;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.common.utils.TimePeriodUtilsNormal;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.CurrencyUtils;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.accounting.contracts.BankLoanWS;
import com.alrito.modules.accounting.contracts.details.DTOAbsBankLoanInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOAbsBankLoanInterestLine;
import com.alrito.modules.accounting.contracts.details.DTOAbstractLoanInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOAbstractLoanInterestLine;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanInterestLine;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanRequestInstallmentLine;
import com.alrito.modules.accounting.contracts.details.DTOBankLoanSchedulingInstallment;
import com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLoanInstallmentLine;
import com.alrito.modules.accounting.contracts.details.GeneratedDTOAbstractLoanInterestLine;
import com.alrito.modules.accounting.contracts.entities.DTOBankAccount;
import com.alrito.modules.accounting.contracts.entities.DTOBankLoan;
import com.alrito.modules.accounting.contracts.entities.DTOBankLoanRequest;
import com.alrito.modules.accounting.enums.InterestType;
import com.alrito.modules.accounting.enums.LoanInterestType;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;
import com.alrito.modules.basic.enums.PaymentType;
import com.alrito.modules.basic.enums.PaymentsType;
import com.alrito.modules.commonbasic.contracts.details.DTOScheduleTemplateLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOPaymentScheduleTemplate;
import com.alrito.specialserialization.FlatObjectUtilies;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.alrito.common.layout.edit.NaMaText.text;

/**
 * The three entity types listed here are also the names that several handlers compare with
 * actionContext.getEntityType() to pick the line type or the loan value to spread.
 */
@ActionsClass(entityTypes = { "BankLoan", "BankLoanRequest", "BankLoanScheduling" })
public class BankLoanPostActions {

	// Runs when a bank loan is picked, for example on a scheduling screen: it copies the loan's
	// header into the form and rebuilds its installment grid. Paid installments are dropped and
	// their value is taken off the loan value; unpaid ones are carried over as scheduling lines.
	// Example: loan 1000 with four installments of 250, the first two paid, gives
	// loanValueAfterPayment 500 and a grid of two lines.
	@PostActor("bankLoan")
	public ListOfGenericValues postBankLoan(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		// The field holds only a reference, so the full loan is loaded through the context before
		// any of its fields can be read.
		DTOBankLoan dtoBankLoan = ActionContextUtils.getReference(actionContext, actionContext.fieldValue());
		values.addValue("loanValue", dtoBankLoan.getLoanValue());
		values.addValue("feesValue", dtoBankLoan.getFeesValue());
		values.addValue("bank", dtoBankLoan.getBank());
		values.addValue("bankAccount", dtoBankLoan.getBankAccount());
		values.addValue("fromDate", dtoBankLoan.getFromDate());
		values.addValue("toDate", dtoBankLoan.getToDate());
		values.addValue("calcInterestsOnceAtEnd", dtoBankLoan.getCalcInterestsOnceAtEnd());
		values.addValue("status", dtoBankLoan.getStatus());
		values.addValue("currentLoanValue", dtoBankLoan.getCurrentLoanValue());
		// The subsidiary currency is written only when subsidiary accounts exist on the loan;
		// otherwise the form keeps its current currency.
		if (ObjectChecker.isNotEmptyOrNull(dtoBankLoan.getSubsidiaryAccounts())) {
			values.addValue("subsidiaryAccounts.currency", dtoBankLoan.getSubsidiaryAccounts().getCurrency());
		}
		values.addValue("finalLoanValue", dtoBankLoan.getFinalLoanValue());
		values.addValue("installmentsStartIn", dtoBankLoan.getInstallmentsStartIn());
		values.addValue("calculatedPer.value", dtoBankLoan.getCalculatedPer().getValue());
		values.addValue("calculatedPer.uom", dtoBankLoan.getCalculatedPer().getUom());
		values.addValue("installmentsCount", dtoBankLoan.getInstallmentsCount());
		values.addValue("installmentValue", dtoBankLoan.getInstallmentValue());
		values.addValue("interestsPercent", dtoBankLoan.getInterestsPercent());
		final List<DTOBankLoanSchedulingInstallment> newLines = new ArrayList<>();
		Class<DTOBankLoanSchedulingInstallment> installmentLineClass = DTOBankLoanSchedulingInstallment.class;
		// Counting starts from the original loan value, not from currentLoanValue.
		BigDecimal loanAfterPayment = dtoBankLoan.getLoanValue();
		for (DTOBankLoanInstallmentLine installment : dtoBankLoan.getInstallments()) {
			// Any non-zero paid amount marks the installment as paid, and then its whole
			// installmentValue, not the paid amount, is subtracted.
			if (ObjectChecker.isNotEmptyOrZero((installment.getPaidAmount()))) {
				loanAfterPayment = loanAfterPayment.subtract(installment.getInstallmentValue());
			} else {
				// Unpaid lines are converted field by field into the scheduling line type that the
				// scheduling grid expects.
				newLines.add(
						FlatObjectUtilies.convertBetweenCompatibleTypes(installment,
								installmentLineClass));
			}
		}
		values.addValue("loanValueAfterPayment", loanAfterPayment);
		// processCollection turns the line objects into the flat list form used for the
		// "installments" grid field.
		FlatObjectList lines = FlatObjectUtilies.processCollection(newLines, "installments");
		values.addValue("installments", lines);
		return values;
	}

	// Fills the bank from the chosen bank account; clearing the account returns no values, so the
	// bank field is left as it was.
	@PostActor("bankAccount")
	public ListOfGenericValues postBankAcc(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData bankAccRef = actionContext.fieldValue();
		if (ObjectChecker.isNotEmptyOrNull(bankAccRef)) {
			DTOBankAccount bankAccount = ActionContextUtils.getReference(actionContext, bankAccRef);
			values.addValue("bank", bankAccount.getBank());
		}
		return values;
	}

	// Context fields are matched to parameters in order, so the installmentsStartIn field arrives
	// as fromDate and the period is measured from the installments start.
	@PostActor(value = ("installmentsCount"), contextFields = { "installmentsCount", "installmentsStartIn", "toDate" })
	public ListOfGenericValues postInstallmentsCount(ActionContext context, Integer installmentsCount, Date fromDate,
			Date toDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		calcCalculatedPer(installmentsCount, fromDate, toDate, values);
		return values;
	}

	// Splits the span from fromDate to toDate into installmentsCount equal parts in milliseconds
	// and asks TimePeriodUtils.calcPeriod to express one part as a value and unit. Example: a
	// 360-day span with 12 installments gives a 30-day part. Integer division drops any leftover
	// milliseconds. Nothing is written unless all three inputs are present.
	private void calcCalculatedPer(Integer installmentsCount, Date fromDate, Date toDate,
			ListOfGenericValues values) {
		if (ObjectChecker.areAllNotEmptyOrNull(installmentsCount, fromDate, toDate)) {
			long diffInMills = toDate.getTime() - fromDate.getTime();
			long periodInMills = diffInMills / installmentsCount;
			// The part is laid out as an interval starting at the epoch so that calcPeriod sees
			// only its length.
			Date startDate = new Date(0);
			Date endDate = new Date(periodInMills);
			SimpleEntry<BigDecimal, String> calcPeriod = TimePeriodUtils.calcPeriod(startDate, endDate);
			values.addValue("calculatedPer.value", calcPeriod.getKey());
			values.addValue("calculatedPer.uom", calcPeriod.getValue());
		}
	}

	// Limits the loan request lookup to requests whose bankLoan field is null, that is, requests
	// not yet linked to a loan.
	@SearcherContext(fieldId = "bankLoanRequest")
	public DTOCriteria filterBankLoanRequest(ActionContext actionContext) {
		return DTOCriteriaBuilder.create().field("bankLoan").isNull().build();
	}

	// Builds a new bank loan from the current request ("$this") and opens it as a new record. The
	// field values that createBankLoan collects are thrown away here because the whole record is
	// returned.
	@GUIAction(id = "generateBankLoan", mustBeSaved = true, contextFields = "$this")
	public GUIActionResult generateBankLoan(ActionContext context, EntityReferenceData bankLoanReq) {
		DTOBankLoan bankLoan = createBankLoan(context, bankLoanReq , new ListOfGenericValues());
		return GUIActionResult.create().newRecord(FlatObjectUtilies.createFlatObject(bankLoan));
	}

	// Asks the BankLoan service for a new, empty loan, copies the request's header into it, then
	// converts the request's installment and interest lines into loan line types. Each converted
	// line gets a new GUI id, so no line keeps an id it may have carried over from the request.
	// The same data is also written into values, which lets postBankLoanRequest reuse this method
	// to fill an open form.
	public DTOBankLoan createBankLoan(ActionContext context, EntityReferenceData bankLoanReq,
			ListOfGenericValues values) {
		DTOBankLoanRequest dtoBankLoanReq = ActionContextUtils.getReference(context, bankLoanReq);
		BankLoanWS bankLoanWS = (BankLoanWS) ServiceUtility.getServiceClient("BankLoan");
		DTOBankLoan bankLoan = bankLoanWS.createNew(new CreateNewRequest("BankLoan"))
				.getData();
		fillHeaderDataToBankLoanReq(bankLoan, dtoBankLoanReq, values);
		// Lines are appended to the lists on the new loan, so createNew must return a loan whose
		// line lists already exist.
		bankLoan.getInstallments()
				.addAll(FlatObjectUtilies.convertListToAnotherType(dtoBankLoanReq.getInstallments(),
						DTOBankLoanInstallmentLine.class));
		for (DTOBankLoanInstallmentLine l : bankLoan.getInstallments()) {
			l.setId(SequentialUUID.guiUUID());
		}
		bankLoan.getInterests().addAll(FlatObjectUtilies.convertListToAnotherType(dtoBankLoanReq.getInterests(),
				DTOBankLoanInterestLine.class));
		for (DTOBankLoanInterestLine l : bankLoan.getInterests()) {
			l.setId(SequentialUUID.guiUUID());
		}
		// Both grids are flattened under their own field ids so the form can show them straight
		// from values.
		values.addValue("installments",FlatObjectUtilies.processCollection(bankLoan.getInstallments(), "installments"));
		values.addValue("interests",FlatObjectUtilies.processCollection(bankLoan.getInterests(), "interests"));
		return bankLoan;
	}

	// Each header field is set on the loan and then written to values under the matching form
	// field id, which keeps the object and the form in step when either one is used.
	public void fillHeaderDataToBankLoanReq(DTOBankLoan bankLoan, DTOBankLoanRequest bankLoanReq,
			ListOfGenericValues values) {
		bankLoan.setBankLoanRequest(bankLoanReq.toRef());
		values.addValue("bankLoanRequest",bankLoanReq.toRef());
		bankLoan.setLoanValue(bankLoanReq.getLoanValue());
		values.addValue("loanValue",bankLoanReq.getLoanValue());
		bankLoan.setFeesValue(bankLoanReq.getFeesValue());
		values.addValue("feesValue",bankLoanReq.getFeesValue());
		bankLoan.setFromDate(bankLoanReq.getFromDate());
		values.addValue("fromDate",bankLoanReq.getFromDate());
		bankLoan.setToDate(bankLoanReq.getToDate());
		values.addValue("toDate",bankLoanReq.getToDate());
		bankLoan.setInterestStartSameAsFromDate(bankLoanReq.getInterestStartSameAsFromDate());
		values.addValue("interestStartSameAsFromDate",bankLoanReq.getInterestStartSameAsFromDate());
		bankLoan.setAdjustLastInterest(bankLoanReq.getAdjustLastInterest());
		values.addValue("adjustLastInterest",bankLoanReq.getAdjustLastInterest());
		bankLoan.setStatus(bankLoanReq.getStatus());
		values.addValue("status",bankLoanReq.getStatus());
		bankLoan.setCurrentLoanValue(bankLoanReq.getCurrentLoanValue());
		values.addValue("currentLoanValue",bankLoanReq.getCurrentLoanValue());
		bankLoan.setFinalLoanValue(bankLoanReq.getFinalLoanValue());
		values.addValue("finalLoanValue",bankLoanReq.getFinalLoanValue());
		bankLoan.setSubsidiaryAccounts(bankLoanReq.getSubsidiaryAccounts());
		values.addValue("subsidiaryAccounts",bankLoanReq.getSubsidiaryAccounts());
		bankLoan.setBankAccount(bankLoanReq.getBankAccount());
		values.addValue("bankAccount",bankLoanReq.getBankAccount());
		bankLoan.setBankLoanType(bankLoanReq.getBankLoanType());
		values.addValue("bankLoanType",bankLoanReq.getBankLoanType());
		bankLoan.setCurrentLoanValue(bankLoanReq.getCurrentLoanValue());
		values.addValue("currentLoanValue",bankLoanReq.getCurrentLoanValue());
		bankLoan.setCalcInterestsOnceAtEnd(bankLoanReq.getCalcInterestsOnceAtEnd());
		values.addValue("calcInterestsOnceAtEnd",bankLoanReq.getCalcInterestsOnceAtEnd());
		bankLoan.setCalculatedPer(bankLoanReq.getCalculatedPer());
		values.addValue("calculatedPer",bankLoanReq.getCalculatedPer());
		bankLoan.setBank(bankLoanReq.getBank());
		values.addValue("bank",bankLoanReq.getBank());
		bankLoan.setInstallmentsStartIn(bankLoanReq.getInstallmentsStartIn());
		values.addValue("installmentsStartIn",bankLoanReq.getInstallmentsStartIn());
		bankLoan.setInstallmentsCount(bankLoanReq.getInstallmentsCount());
		values.addValue("installmentsCount",bankLoanReq.getInstallmentsCount());
		bankLoan.setInstallmentValue(bankLoanReq.getInstallmentValue());
		values.addValue("installmentValue",bankLoanReq.getInstallmentValue());
		bankLoan.setInterestsStartIn(bankLoanReq.getInterestsStartIn());
		values.addValue("interestsStartIn",bankLoanReq.getInterestsStartIn());
		bankLoan.setInterestsPaymentPer(bankLoanReq.getInterestsPaymentPer());
		values.addValue("interestsPaymentPer",bankLoanReq.getInterestsPaymentPer());
		bankLoan.setInterestsPercent(bankLoanReq.getInterestsPercent());
		values.addValue("interestsPercent",bankLoanReq.getInterestsPercent());
		bankLoan.setInterestsCalculatedPer(bankLoanReq.getInterestsCalculatedPer());
		values.addValue("interestsCalculatedPer",bankLoanReq.getInterestsCalculatedPer());
		bankLoan.setInterestType(bankLoanReq.getInterestType());
		values.addValue("interestType",bankLoanReq.getInterestType());
		bankLoan.setInterestValue(bankLoanReq.getInterestValue());
		values.addValue("interestValue",bankLoanReq.getInterestValue());
		bankLoan.setLateFinePercent(bankLoanReq.getLateFinePercent());
		values.addValue("lateFinePercent",bankLoanReq.getLateFinePercent());
		bankLoan.setLateDays(bankLoanReq.getLateDays());
		values.addValue("lateDays",bankLoanReq.getLateDays());
	}

	// Picking a request on a loan form fills the form from it; the loan object built on the way is
	// not kept, and only the collected values are returned.
	@PostActor(value = "bankLoanRequest")
	public ListOfGenericValues postBankLoanRequest(ActionContext context) {
		EntityReferenceData bankLoanReq = context.fieldValue();
		ListOfGenericValues values = new ListOfGenericValues();
		createBankLoan(context, bankLoanReq,values);
		return values;
	}

	// Called when the installments start date or the end date changes. Context fields map in
	// order, so installmentsStartIn arrives as fromDate.
	@PostActors({
			@PostActor(value = "installmentsStartIn", contextFields = { "installmentsCount", "installmentsStartIn",
					"toDate", "calculatedPer.value", "calculatedPer.uom", "subsidiaryAccounts.currency" }),
			@PostActor(value = "toDate", contextFields = { "installmentsCount", "installmentsStartIn", "toDate",
					"calculatedPer.value", "calculatedPer.uom", "subsidiaryAccounts.currency" }) })
	public ListOfGenericValues postDates(ActionContext context, Integer installmentsCount, Date fromDate, Date toDate,
			BigDecimal calcPerVal, String calcPerUom, EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		// When a full period (value and unit) and both dates are known, the installment count is
		// worked out again from the dates; otherwise the period is worked out from the count. This
		// way whichever of the two is missing follows from the other.
		if (ObjectChecker.areAllNotEmptyOrNull(calcPerVal, calcPerUom, fromDate, toDate)) {
			calcInstallmentsCount(context, fromDate, toDate, calcPerVal, calcPerUom, values);
		} else {
			calcCalculatedPer(installmentsCount, fromDate, toDate, values);
		}
		return values;
	}

	// After the period changes, recomputes the installment count and then installmentValue as
	// loanValue divided by that count, kept to 3 decimals. Example: loan 1200 with a count of 4
	// gives 300.000.
	@PostActors({
			@PostActor(value = "calculatedPer.uom", contextFields = { "installmentsStartIn", "toDate",
					"calculatedPer.value", "calculatedPer.uom", "loanValue" }),
			@PostActor(value = "calculatedPer.value", contextFields = { "installmentsStartIn", "toDate",
					"calculatedPer.value", "calculatedPer.uom", "loanValue" }) })
	public ListOfGenericValues postCalcPer(ActionContext context, Date fromDate, Date toDate, BigDecimal calcPerVal,
			String calcPerUom, BigDecimal loanValue) {
		ListOfGenericValues values = new ListOfGenericValues();
		int installmentsCount = calcInstallmentsCount(context, fromDate, toDate, calcPerVal, calcPerUom, values);
		values.addValue("installmentValue",NaMaMath.divide(loanValue, new BigDecimal(installmentsCount), 3));
		return values;
	}

	// Counts how many period steps it takes to go from fromDate past toDate, writes the count to
	// installmentsCount and returns it. Example: if each step adds one month, 1 Jan to 1 Apr
	// passes through 1 Feb, 1 Mar, 1 Apr and 1 May, giving 4, because a step that lands exactly on
	// toDate still counts once more. Missing dates or unit, or a zero period value, return 0
	// without writing anything.
	private int calcInstallmentsCount(ActionContext context, Date fromDate, Date toDate, BigDecimal calcPerVal,
			String calcPerUom, ListOfGenericValues values) {
		int installmentsCount = 0;
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, calcPerUom)
				&& ObjectChecker.isNotEmptyOrZero(calcPerVal)) {

			// The 10000 limit is tested only in the branch where lineDate equals toDate; while
			// lineDate is before toDate, the before check alone keeps the loop going.
			for (Date lineDate = fromDate; lineDate.before(toDate)
					|| (lineDate.equals(toDate) && (installmentsCount < 10000));) {
				lineDate = TimePeriodUtilsNormal.addTimePeriodToDate(lineDate, TimePeriodType.valueOf(calcPerUom),
						calcPerVal);
				installmentsCount++;
			}

			values.addValue("installmentsCount", installmentsCount);
			return installmentsCount;
		}
		return installmentsCount;
	}

	// Rebuilds the installment grid from the dates and period. Context fields map in order, so
	// installmentsStartIn arrives as fromDate and the "installments" grid arrives as details.
	@GUIAction(id = "genInstallmentsTable", contextFields = { "loanValue", "installmentsStartIn", "toDate",
			"calculatedPer.uom", "calculatedPer.value", "installmentsCount", "subsidiaryAccounts.currency", "code",
			"installments", "loanValueAfterPayment" })
	public GUIActionResult genInstallmentsTable(ActionContext actionContext, BigDecimal loanValue, Date fromDate,
			Date toDate, String calcPerUom, BigDecimal calcPerVal, Integer installmentsCount,
			EntityReferenceData currency, String code, List<DTOAbstractLoanInstallmentLine> details,
			BigDecimal loanValueAfterPayment) {
		GUIActionResult result = new GUIActionResult();
		// Checks run in order, and the first one that fails returns at once with a message in two
		// languages, before any line is built.
		if (ObjectChecker.isEmptyOrNull(fromDate)) {
			return result.failure(text("من فضلك أدخل من تاريخ", "Please enter from date"));
		}
		if (ObjectChecker.isEmptyOrNull(toDate)) {
			return result.failure(text("من فضلك أدخل الي تاريخ", "Please enter to date"));
		}
		if (ObjectChecker.isEmptyOrNull(calcPerUom)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الأقساط كاملة", "Please enter calculate per"));
		}
		if (ObjectChecker.isEmptyOrZero(calcPerVal)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الأقساط كاملة", "Please enter calculate per"));
		}
		// A single line with a non-zero paid amount blocks the whole rebuild, so lines that carry
		// payments are never replaced.
		long paidInstallmentCount = details.stream()
				.filter(dtoline -> ObjectChecker.isNotEmptyOrZero((dtoline.fetchPaidAmount()))).count();
		if (paidInstallmentCount > 0) {
			return result.failure(
					text("لا يمكن اعادة انشاء اقساط مدفوعه", "Cannot re-generate paid installments"));
		}
		// On scheduling screens only the unpaid remainder, which postBankLoan put into
		// loanValueAfterPayment, is spread over the new lines.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankLoanScheduling")) {
			loanValue = loanValueAfterPayment;
		}
		List<DTOAbsBankLoanInstallmentLine> installments = genInstallmentsLines(actionContext, loanValue, fromDate,
				toDate, calcPerUom, calcPerVal, installmentsCount, currency, code, result);
		// A null or empty result leaves the grid as it is; only a non-empty list is sent back.
		if (ObjectChecker.isNotEmptyOrNull(installments)) {
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(installments, "installments");
			result.addUpdatedValues("installments", flatLines);
		}

		return result;
	}

	// Produces one installment line per period step, using the same stepping rule as
	// calcInstallmentsCount. Every line gets loanValue divided by the installmentsCount argument,
	// rounded to the currency's decimal places. Because that divisor is the argument and not the
	// number of lines the loop makes, the settlement after the loop puts any gap between the total
	// and loanValue on the first line. Example: 1000 over 3 lines at 2 decimals gives 333.33 each
	// and 999.99 in total, so the first line becomes 333.34.
	private List<DTOAbsBankLoanInstallmentLine> genInstallmentsLines(ActionContext actionContext, BigDecimal loanValue,
			Date fromDate, Date toDate, String calcPerUom, BigDecimal calcPerVal, Integer installmentsCount,
			EntityReferenceData currency, String code, GUIActionResult result) {
		if (ObjectChecker.isEmptyOrZero(calcPerVal)) {
			return null;
		}
		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, calcPerUom)) {
			// Decimal places come from the currency passed in, or from the legal entity's currency
			// when none is given.
			Integer fractionDecimalPlaces = calcFractionDecimalPlaces(currency, actionContext);
			Date lineDate = fromDate;
			List<DTOAbsBankLoanInstallmentLine> installments = new ArrayList<>();
			for (int i = 0; (lineDate.before(toDate) || (lineDate.equals(toDate) && (i < 10000))); i++) {
				DTOAbsBankLoanInstallmentLine l;
				// Only the "BankLoan" entity gets loan installment lines; any other entity type,
				// including scheduling, gets request installment lines.
				if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankLoan")) {
					l = new DTOBankLoanInstallmentLine();
				} else {
					l = new DTOBankLoanRequestInstallmentLine();
				}
				BigDecimal installmentValue = calcInstallmentValue(loanValue, installmentsCount, fractionDecimalPlaces);
				l.setInstallmentValue(installmentValue);
				// A code that contains "@draft", in any case, gives lines an empty code; otherwise
				// each line gets the document code followed by its zero-based index padded to
				// three characters.
				if (code.toLowerCase().contains("@draft".toLowerCase())) {
					l.setCode(new String());
				} else {
					l.setCode(code + ServerStringUtils.leftPad(i, 3));
				}
				// Remaining is set here from the unadjusted value, before the rounding gap is
				// added to the first line's installment value below.
				l.setRemaining(installmentValue);
				installments.add(l);
				// The date moves forward before it is stored, so each line falls due at the end of
				// its own period, one period after the previous one.
				lineDate = TimePeriodUtilsNormal.addTimePeriodToDate(lineDate, TimePeriodType.valueOf(calcPerUom),
						calcPerVal);
				l.setPaymentDate(lineDate);

			}

			if (installments.size() > 0) {
				// The gap is loanValue minus the sum of the lines; it can be negative when
				// rounding went up.
				BigDecimal installmentsDifference = settleInstallmentsDifference(installments, loanValue);
				installments.get(0).setInstallmentValue(installments.get(0).getInstallmentValue().add(installmentsDifference));
			}
			return installments;

		}
		return null;
	}

	// Rebuilds the installment grid and then the interest grid in one step. Context fields map in
	// order, so installmentsStartIn arrives as fromDate, the form's fromDate arrives as
	// loanFromDate, the first "installments" field arrives as details and the second as
	// installments.
	@GUIAction(id = "genInstallmentsAndInterestsTable", contextFields = { "loanValue", "installmentsStartIn", "toDate",
			"calculatedPer.uom", "calculatedPer.value", "installmentsCount", "subsidiaryAccounts.currency", "code",
			"installments", "fromDate", "interestsStartIn", "interestsCalculatedPer.uom",
			"interestsCalculatedPer.value", "interestValue", "interestType", "interestsPercent",
			"calcInterestsOnceAtEnd", "interests", "interestStartSameAsFromDate", "adjustLastInterest",
			"interestsPaymentPer.uom", "interestsPaymentPer.value", "installments", "calcInterestsFromValue" })
	public GUIActionResult genInstallmentsAndInterestsTable(ActionContext actionContext, BigDecimal loanValue,
			Date fromDate, Date toDate, String calcPerUom, BigDecimal calcPerVal, Integer installmentsCount,
			EntityReferenceData currency, String code, List<DTOAbsBankLoanInstallmentLine> details,
			Date loanFromDate, Date interestsStartDate, String interestCalcPerUom, BigDecimal interestCalcPerVal,
			BigDecimal interestVal, String interestType, BigDecimal interestsPercentage,
			Boolean calcInterestsOnceAtEnd, List<DTOAbsBankLoanInterestLine> lines,
			Boolean interestsStartDateSameAsFromDate, Boolean adjustLastInterest, String interestsPaymentPerUom,
			BigDecimal interestsPaymentPerVal, List<DTOAbsBankLoanInstallmentLine> installments,
			Boolean calcFromInterestValue) {
		GUIActionResult result = new GUIActionResult();
		// The installment checks come first, followed by the interest checks after the
		// paid-installment test. Each check returns its own message as soon as it fails.
		if (ObjectChecker.isEmptyOrNull(fromDate)) {
			return result.failure(text("من فضلك أدخل من تاريخ", "Please enter from date"));
		}
		if (ObjectChecker.isEmptyOrNull(toDate)) {
			return result.failure(text("من فضلك أدخل الي تاريخ", "Please enter to date"));
		}
		if (ObjectChecker.isEmptyOrNull(calcPerUom)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الأقساط كاملة", "Please enter calculate per"));
		}
		if (ObjectChecker.isEmptyOrZero(calcPerVal)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الأقساط كاملة", "Please enter calculate per"));
		}
		long paidInstallmentCount = details.stream()
				.filter(dtoline -> ObjectChecker.isNotEmptyOrZero(dtoline.getPaidAmount())).count();
		if (paidInstallmentCount > 0) {
			return result.failure(
					text("لا يمكن اعادة انشاء اقساط مدفوعه", "Cannot re-generate paid installments"));
		}
		if (ObjectChecker.isEmptyOrNull(interestVal)) {
			return result.failure(
					text("من فضلك أدخل نسبة الفائدة السنوية", "Please enter interest value"));
		}
		// interests preparation
		if (ObjectChecker.isEmptyOrNull(loanFromDate)) {
			return result.failure(text("من فضلك أدخل من تاريخ", "Please enter from date"));
		}
		if (ObjectChecker.isEmptyOrNull(toDate)) {
			return result.failure(text("من فضلك أدخل الي تاريخ", "Please enter to date"));
		}
		if (ObjectChecker.isEmptyOrNull(interestCalcPerUom)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الفوائد كاملة", "Please enter calculate per"));
		}
		if (ObjectChecker.isEmptyOrZero(interestCalcPerVal)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الفوائد كاملة", "Please enter calculate per"));
		}
		if (ObjectChecker.isEmptyOrNull(interestsPaymentPerUom)) {
			return result.failure(
					text("من فضلك أدخل مدة دفع الفوائد كاملة", "Please enter payment per"));
		}
		if (ObjectChecker.isEmptyOrZero(interestsPaymentPerVal)) {
			return result.failure(
					text("من فضلك أدخل مدة دفع الفوائد كاملة", "Please enter payment per"));
		}
		// Any interest line with a non-zero paid amount blocks the rebuild of both grids, even
		// when no installment has been paid.
		long paidInterestsCount = lines.stream().filter(l -> ObjectChecker.isNotEmptyOrZero(l.getPaidAmount())).count();
		if (paidInterestsCount > 0) {
			return result.failure(NaMaText.resource("canNotRegeneratePaidInterests"));
		}

		// The installments parameter is replaced with the newly generated lines, so interest
		// calculations that read installment dates and values use the new schedule, not the grid
		// that was sent in.
		installments = genInstallmentsLines(actionContext, loanValue, fromDate, toDate, calcPerUom, calcPerVal,
				installmentsCount, currency, code, result);
		// Interest lines are only built when installment lines were built, so a null installment
		// result leaves both grids unchanged.
		if (ObjectChecker.isNotEmptyOrNull(installments)) {
			FlatObjectList flatLines = FlatObjectUtilies.processCollection(installments, "installments");
			result.addUpdatedValues("installments", flatLines);
			genInterestsLines(actionContext, loanFromDate, interestsStartDate, toDate, interestCalcPerUom,
					interestCalcPerVal, currency, interestType, loanValue, interestsPercentage, calcInterestsOnceAtEnd,
					interestsStartDateSameAsFromDate, installmentsCount, fromDate, adjustLastInterest,
					interestsPaymentPerUom, interestsPaymentPerVal, installments, result, calcFromInterestValue,
					interestVal);
		}
		return result;
	}

	// Rounds loanValue divided by installmentsCount to the given decimal places; the caller
	// settles the rounding leftover.
	private BigDecimal calcInstallmentValue(BigDecimal loanValue, Integer installmentsCount,
			Integer fractionDecimalPlaces) {
		return NaMaMath.divide(loanValue, BigDecimal.valueOf(installmentsCount), fractionDecimalPlaces);
	}

	// Falls back to the legal entity's currency when no currency reference is given, then loads
	// the currency to read its decimal places.
	private Integer calcFractionDecimalPlaces(EntityReferenceData currencyRef, ActionContext actionContext) {
		EntityReferenceData mainCurrency;
		if (ObjectChecker.isNotEmptyOrNull(currencyRef)) {
			mainCurrency = currencyRef;
		} else {
			mainCurrency = CurrencyUtils.getCurrencyOfLegalEntity(actionContext.getLegalEntity());
		}
		DTOCurrency currency = (DTOCurrency) ActionContextUtils.getReference(actionContext, mainCurrency);
		return currency.getFractionDecimalPlaces();
	}

	// Rebuilds only the interest grid. Context fields map in order, so installmentsStartIn arrives
	// as installmentsStartsIn and the "interests" grid arrives as lines.
	@GUIAction(id = "genInterestsTable", contextFields = { "fromDate", "interestsStartIn", "toDate",
			"interestsCalculatedPer.uom", "interestsCalculatedPer.value", "interestValue", "subsidiaryAccounts.currency",
			"interestType", "loanValue", "interestsPercent", "calcInterestsOnceAtEnd", "interests",
			"interestStartSameAsFromDate", "installmentsCount", "installmentsStartIn", "adjustLastInterest",
			"interestsPaymentPer.uom", "interestsPaymentPer.value", "installments", "loanValueAfterPayment", "calcInterestsFromValue" })
	public GUIActionResult genInterestsTable(ActionContext actionContext, Date fromDate, Date interestsStartDate,
			Date toDate, String calcPerUom, BigDecimal calcPerVal, BigDecimal interestVal,
			EntityReferenceData currencyRef, String interestType, BigDecimal loanValue, BigDecimal interestsPercentage,
			Boolean calcInterestsOnceAtEnd, List<DTOAbstractLoanInterestLine> lines,
			Boolean interestsStartDateSameAsFromDate, Integer installmentsCount, Date installmentsStartsIn,
			Boolean adjustLastInterest, String interestsPaymentPerUom, BigDecimal interestsPaymentPerVal,
			List<DTOAbsBankLoanInstallmentLine> installments, BigDecimal loanValueAfterPayment, Boolean calcInterestsFromValue) {
		GUIActionResult result = new GUIActionResult();
		// Unlike the other two table actions, the interest value is checked first, before the
		// dates and periods.
		if (ObjectChecker.isEmptyOrNull(interestVal)) {
			return result.failure(
					text("من فضلك أدخل نسبة الفائدة السنوية", "Please enter interest value"));
		}
		if (ObjectChecker.isEmptyOrNull(fromDate)) {
			return result.failure(text("من فضلك أدخل من تاريخ", "Please enter from date"));
		}
		if (ObjectChecker.isEmptyOrNull(toDate)) {
			return result.failure(text("من فضلك أدخل الي تاريخ", "Please enter to date"));
		}
		if (ObjectChecker.isEmptyOrNull(calcPerUom)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الفوائد كاملة", "Please enter calculate per"));
		}
		if (ObjectChecker.isEmptyOrZero(calcPerVal)) {
			return result.failure(
					text("من فضلك أدخل مدة حساب الفوائد كاملة", "Please enter calculate per"));
		}
		if (ObjectChecker.isEmptyOrNull(interestsPaymentPerUom)) {
			return result.failure(
					text("من فضلك أدخل مدة دفع الفوائد كاملة", "Please enter payment per"));
		}
		if (ObjectChecker.isEmptyOrZero(interestsPaymentPerVal)) {
			return result.failure(
					text("من فضلك أدخل مدة دفع الفوائد كاملة", "Please enter payment per"));
		}

		// A single interest line with a non-zero paid amount stops the rebuild, so lines that
		// carry payments are kept.
		long paidInterestsCount = lines.stream().filter(l -> ObjectChecker.isNotEmptyOrZero((l.fetchPaidAmount())))
				.count();
		if (paidInterestsCount > 0) {
			return result.failure(NaMaText.resource("canNotRegeneratePaidInterests"));
		}

		// As with installments, scheduling screens base interest on the unpaid remainder, not on
		// the original loan value.
		if (ObjectChecker.areEqual(actionContext.getEntityType(), "BankLoanScheduling")) {
			loanValue = loanValueAfterPayment;
		}
		genInterestsLines(actionContext, fromDate, interestsStartDate, toDate, calcPerUom, calcPerVal, currencyRef,
				interestType, loanValue, interestsPercentage, calcInterestsOnceAtEnd,
				interestsStartDateSameAsFromDate, installmentsCount, installmentsStartsIn, adjustLastInterest,
				interestsPaymentPerUom, interestsPaymentPerVal, installments, result, calcInterestsFromValue,
				interestVal);

		return result;
	}

	// Works out the interest per line, builds either one line at toDate or a series of per-period
	// lines, and writes their sum to interestValue. It then merges the lines by the payment period
	// and sends the merged list to the "interests" grid. A zero or missing calcPerVal returns
	// without touching the result.
	private void genInterestsLines(ActionContext actionContext, Date fromDate, Date interestsStartDate,
			Date toDate, String calcPerUom, BigDecimal calcPerVal, EntityReferenceData currencyRef,
			String interestType, BigDecimal loanValue, BigDecimal interestsPercentage,
			Boolean calcInterestsOnceAtEnd, Boolean interestsStartDateSameAsFromDate, Integer installmentsCount, Date installmentsStartsIn,
			Boolean adjustLastInterest, String interestsPaymentPerUom, BigDecimal interestsPaymentPerVal,
			List<DTOAbsBankLoanInstallmentLine> installments, GUIActionResult result, Boolean calcInterestsFromValue, BigDecimal interestValue) {
		List<DTOBankLoanInterestLine> interests = new ArrayList<>();
		List<DTOBankLoanInterestLine> interestsToShow = new ArrayList<>();
		BigDecimal interestVal = interestValue;

		if (ObjectChecker.isEmptyOrZero(calcPerVal)) {
			return;
		}

		// An interest value typed in directly is treated as simple interest, so each generated
		// line takes that value unchanged (except with a Day period).
		if (ObjectChecker.isTrue(calcInterestsFromValue)) {
			interestType = LoanInterestType.Simple.name();
		}

		// calculate interest value in case the percentage is changed
		if (ObjectChecker.isEmptyOrNull(interestValue) || ObjectChecker.isFalse(calcInterestsFromValue)) {
			interestVal = calcInterestValuePer(loanValue, calcPerUom, calcPerVal, interestsPercentage, currencyRef,
					actionContext, calcInterestsOnceAtEnd);
		}

		if (ObjectChecker.areAllNotEmptyOrNull(fromDate, toDate, calcPerUom, interestVal)) {
			if (ObjectChecker.isTrue(calcInterestsOnceAtEnd)) {
				interests = calcFixedSingleInterest(toDate, interestVal);
			} else {
				interests = calcNormalInterests(actionContext, fromDate, interestsStartDate, toDate, calcPerUom,
						calcPerVal, interestVal, currencyRef, interestType, loanValue, interestsPercentage,
						calcInterestsOnceAtEnd, interestsStartDateSameAsFromDate, installmentsCount, installmentsStartsIn,
						adjustLastInterest, installments, calcInterestsFromValue);
			}

		}
		// The interestValue field receives the total of the lines before they are merged. If the
		// date, unit or value checks above fail, the list is empty and the total is zero.
		result.addUpdatedValues("interestValue",
				interests.stream().map(GeneratedDTOAbstractLoanInterestLine::getInterestValue).reduce(BigDecimal.ZERO,
						BigDecimal::add));

		// interestsToShow is filled in place; calcInterestsPerPaymentUOM may change the values of
		// the lines it keeps, which is why the total is taken first.
		calcInterestsPerPaymentUOM(calcPerUom, calcPerVal, interestsPaymentPerUom, interestsPaymentPerVal, interests,
				interestsToShow);

		FlatObjectList flatLines = FlatObjectUtilies.processCollection(interestsToShow, "interests");
		result.addUpdatedValues("interests", flatLines);
	}

	private void calcInterestsPerPaymentUOM(String calcPerUom, BigDecimal calcPerVal, String interestsPaymentPerUom,
			BigDecimal interestsPaymentPerVal, List<DTOBankLoanInterestLine> interests,
			List<DTOBankLoanInterestLine> interestsToShow) {
		if (ObjectChecker.isEmptyOrZero(interestsPaymentPerVal)) {
			return;
		}
		if (ObjectChecker.isNotEmptyOrNull(interestsPaymentPerUom)) {
			if (ObjectChecker.areEqual(calcPerUom, interestsPaymentPerUom)
					&& ObjectChecker.areEqual(calcPerVal, interestsPaymentPerVal)) {

				interestsToShow.addAll(interests);
			} else {
				int value = interestsPaymentPerVal.intValue();
				// A value below one groups one line at a time.
				if (value < 1) {
					value = 1;
				}
				// if payment per is year, then it is expected it will be
				// 1
				// (one year), ignore calType and always 12 value
				if (ObjectChecker.areEqual(interestsPaymentPerUom, TimePeriodType.Year)) {
					// Example: a payment period of 1 Year merges 12 lines at a time.
					value *= 12;
				}

				for (int i = 0; i < interests.size(); i = i + value) {
					// subList is a view, so the value set on its last element changes that same
					// line object in the interests list.
					List<DTOBankLoanInterestLine> subList = interests.subList(i,
							NaMaMath.min(i + value, interests.size()));
					DTOBankLoanInterestLine line = CollectionsUtility.getLast(subList);
					line.setInterestValue(NaMaMath.totalizeDecimalStream(
							subList.stream().map(GeneratedDTOAbstractLoanInterestLine::getInterestValue)));
					interestsToShow.add(line);
				}

			}
		}
	}

	// Builds one interest line per calculation period from the chosen start date through one day
	// after toDate, capped at 10000 lines. With Simple interest and a period other than Day, each
	// line takes interestVal unchanged. Otherwise the per-line value is worked out again, prorated
	// by days for Day periods, and Decreasing interest reduces the loan value once the
	// installments have started. For Simple interest computed from the percent, the lines are then
	// corrected so their total matches the expected amount.
	public List<DTOBankLoanInterestLine> calcNormalInterests(ActionContext actionContext, Date fromDate,
			Date interestsStartDate, Date toDate, String calcPerUom, BigDecimal calcPerVal, BigDecimal interestVal,
			EntityReferenceData currencyRef, String interestType, BigDecimal loanValue, BigDecimal interestsPercentage,
			Boolean calcInterestsOnceAtEnd, Boolean interestsStartDateSameAsFromDate, Integer installmentsCount,
			Date installmentsStartsIn, Boolean adjustLastInterest, List<DTOAbsBankLoanInstallmentLine> installments, Boolean calcInterestsFromValue) {
		List<DTOBankLoanInterestLine> interests = new ArrayList<>();
		TimePeriodType timePeriodType = TimePeriodType.valueOf(calcPerUom);
		Date lineDate;

		// The start date is picked in order: the loan start when the flag is set, then an explicit
		// interests start, then one period after the loan start. Setting interestsStartDate here
		// makes calcNumOfDaysInMonth treat the loan start as the interest start.
		if (ObjectChecker.isTrue(interestsStartDateSameAsFromDate)) {
			lineDate = fromDate;
			interestsStartDate = lineDate;
		} else if (ObjectChecker.isNotEmptyOrNull(interestsStartDate)) {
			lineDate = interestsStartDate;
		} else if (ObjectChecker.areEqual(timePeriodType, TimePeriodType.Year)) {
			lineDate = TimePeriodUtils.addTimePeriodToDate(fromDate, TimePeriodType.valueOf(calcPerUom), calcPerVal);
		} else {
			lineDate = TimePeriodUtilsNormal.addTimePeriodToDate(fromDate, TimePeriodType.valueOf(calcPerUom),
					calcPerVal);
		}

		// The loop bound is one day past toDate and inclusive, so a line that begins on toDate or
		// on the day after is still created.
		Date toDateOneDLater = TimePeriodUtilsNormal.addTimePeriodToDate(toDate, TimePeriodType.Day, BigDecimal.ONE);

		int count = 0;
		while (isLineDateBeforeOrEqualToDate(lineDate, toDateOneDLater) && count < 10000) {
			count++;
			DTOBankLoanInterestLine interestLine = new DTOBankLoanInterestLine();
			LocalDate nextLineDate = null;
			interests.add(interestLine);

			if (ObjectChecker.areEqual(LoanInterestType.valueOf(interestType), LoanInterestType.Simple)
					&& ObjectChecker.areNotEqual(calcPerUom, TimePeriodType.Day)) {
				interestLine.setInterestValue(interestVal);
			} else {
				BigDecimal interestValue = interestVal;
				// When the value is computed from the percent, it is recomputed for each line, so
				// a loanValue lowered by the Decreasing branch gives smaller values on later
				// lines.
				if (ObjectChecker.isFalse(calcInterestsFromValue)) {
					interestValue = calcInterestValuePer(loanValue, calcPerUom, calcPerVal, interestsPercentage,
							currencyRef, actionContext, calcInterestsOnceAtEnd);
				}
				// installmentsStartsIn is needed on every line in this branch, both for the
				// day-of-month alignment and for the Decreasing cutoff.
				LocalDate _installmentStartIn = installmentsStartsIn.toInstant().atZone(ZoneId.systemDefault())
						.toLocalDate();
				if (ObjectChecker.areEqual(calcPerUom, TimePeriodType.Day)) {
					BigDecimal numOfDaysInMonth;
					// When the line's day of month differs from the installments start day, the
					// period runs to that day in the next month, realigning interest dates to
					// installment dates. Example: installments on the 15th and a line on 3 Mar
					// give a period ending 15 Apr, 43 days. When the target month lacks that day,
					// e.g. 31 in April, its last day is used.
					if (!isInterestDaySameAsInstallmentsDay(installmentsStartsIn, lineDate)) {
						LocalDate date = TimePeriodUtilsNormal.addTimePeriodToDate(lineDate, TimePeriodType.Month,
								BigDecimal.ONE).toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
						nextLineDate = date.withDayOfMonth(
								Math.min(_installmentStartIn.getDayOfMonth(), date.lengthOfMonth()));
						numOfDaysInMonth = BigDecimal
								.valueOf(ChronoUnit.DAYS.between(
										lineDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
										nextLineDate));
					} else {
						numOfDaysInMonth = calcNumOfDaysInMonth(toDate, lineDate, interestsStartDate, fromDate);
					}
					// Day interest prorates the annual amount (calcIntervalsCount gives 1 for Day)
					// over the days of the line's year. Example: 12000 a year over a 31-day period
					// in a 365-day year gives 12000 × 31 / 365 = 1019.178.
					interestValue = NaMaMath
							.divide(interestValue.multiply(numOfDaysInMonth),
									BigDecimal.valueOf(
											lineDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().lengthOfYear()),
									3);
				}

				interestLine.setInterestValue(interestValue);


				// From the line that reaches the installments start onward, loanValue is reduced
				// by the sum of installments due on or before one month after the installments
				// start. That cutoff is worked out from installmentsStartsIn, not from lineDate,
				// so every qualifying line subtracts that same sum.
				if (ObjectChecker.areEqual(interestType, LoanInterestType.Decreasing)
						&& (lineDate.equals(installmentsStartsIn) || lineDate.after(installmentsStartsIn))) {
					BigDecimal installmentValues = BigDecimal.ZERO;
					if (ObjectChecker.isNotEmptyOrNull(installments)) {
						installmentValues = installments.stream().filter(l -> Date
								.from(_installmentStartIn.plusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant())
								.after(l.getPaymentDate())
								|| Date.from(_installmentStartIn.plusMonths(1).atStartOfDay(ZoneId.systemDefault())
										.toInstant()).equals(l.getPaymentDate()))
								.map(GeneratedDTOAbstractLoanInstallmentLine::getInstallmentValue)
								.reduce(BigDecimal.ZERO, BigDecimal::add);
					}
					BigDecimal newLoanValue = loanValue.subtract(installmentValues);
					// Only this method's local loanValue changes; later lines and the Simple
					// settlement below read the reduced value.
					loanValue = newLoanValue;
				}
			}

			if (ObjectChecker.areEqual(calcPerUom, TimePeriodType.Day)) {
				// nextLineDate is set only when the days of month differed, so lines already
				// aligned with the installments day advance by one plain month.
				if (!isInterestDaySameAsInstallmentsDay(installmentsStartsIn, lineDate) && nextLineDate != null) {
					lineDate = Date.from(nextLineDate.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant());
				} else {
					lineDate = TimePeriodUtilsNormal.addTimePeriodToDate(lineDate, TimePeriodType.Month, BigDecimal.ONE);
				}
			} else {
				lineDate = TimePeriodUtilsNormal.addTimePeriodToDate(lineDate, TimePeriodType.valueOf(calcPerUom),
						calcPerVal);
			}

			// The payment date is normally the start of the next line. A step that lands exactly
			// one month after toDate is kept too; any other step at or past toDate is clipped to
			// toDate.
			if (lineDate.before(toDate)) {
				interestLine.setPaymentDate(lineDate);
			} else if (ObjectChecker.areEqual(
					TimePeriodUtilsNormal.addTimePeriodToDate(toDate, TimePeriodType.Month, BigDecimal.ONE), lineDate)) {
				interestLine.setPaymentDate(lineDate);
			} else {
				interestLine.setPaymentDate(toDate);
			}

		}
		// Simple interest built from the percent is settled against an expected total: the annual
		// interest times installmentsCount divided by 12. Example: loan 120000 at 10% gives 12000
		// a year, and 18 installments give 18000 expected. The difference from the lines' sum goes
		// to the last line when adjustLastInterest is set, and to the first line otherwise.
		if (interests.size() > 0) {
			if (ObjectChecker.areEqual(interestType, InterestType.Simple)) {
				BigDecimal expectedInterestValue;
				expectedInterestValue = ObjectChecker.isTrue(calcInterestsFromValue)
						? interestVal
						: loanValue.multiply(interestsPercentage).divide(BigDecimal.valueOf(100));
				if (ObjectChecker.isFalse(calcInterestsFromValue)) {
					expectedInterestValue = NaMaMath.divide(
							expectedInterestValue.multiply(BigDecimal.valueOf(installmentsCount)),
							BigDecimal.valueOf(12), 3);

					BigDecimal settleInterestsDifference = settleInterestsDifference(interests, expectedInterestValue);

					if (ObjectChecker.isTrue(adjustLastInterest)) {
						CollectionsUtility.getLast(interests).setInterestValue(
								CollectionsUtility.getLast(interests).getInterestValue().add(settleInterestsDifference));
					} else {
						interests.get(0)
								.setInterestValue(interests.get(0).getInterestValue().add(settleInterestsDifference));
					}
				}
			}

		}

		return interests;
	}

	// Compares only the day of month of the two dates, both taken in the system default time zone.
	private boolean isInterestDaySameAsInstallmentsDay(Date installmentsStartsIn, Date lineDate) {
		return ObjectChecker.areEqual(
				lineDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().getDayOfMonth(),
				installmentsStartsIn.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
						.getDayOfMonth());
	}

	// An inclusive before check: true when lineDate is earlier than the bound or equal to it.
	private boolean isLineDateBeforeOrEqualToDate(Date lineDate, Date toDateOneDLater) {
		return lineDate.before(toDateOneDLater) || ObjectChecker.areEqual(lineDate, toDateOneDLater);
	}

	// Gives the day count used to prorate one Day-period line whose day of month matches the
	// installments day. With no interest start date, it returns zero, so that line's interest is
	// zero. A lineDate after toDate counts the days from toDate up to lineDate. The usual case
	// counts from lineDate to the same day a month later, for example 15 Mar to 15 Apr is 31 days,
	// and 31 Jan gives 28 because plusMonths moves to the last day of February.
	private BigDecimal calcNumOfDaysInMonth(Date _toDate, Date _lineDate,
			Date _interestStartDate, Date _loanStartDate) {
		LocalDate lineDate = _lineDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate toDate = _toDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate loanStartDate = _loanStartDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		LocalDate interestStartDate = null;
		if (ObjectChecker.isNotEmptyOrNull(_interestStartDate)) {
			interestStartDate = _interestStartDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		}
		if (ObjectChecker.isNotEmptyOrNull(interestStartDate)) {
			if(ObjectChecker.areNotEqual(loanStartDate.getDayOfMonth(), lineDate.getDayOfMonth()) && loanStartDate.isAfter(lineDate)){
				return BigDecimal.valueOf(ChronoUnit.DAYS.between(loanStartDate, lineDate));
			}else if(!lineDate.isBefore(toDate) && !lineDate.equals(toDate)){
				return BigDecimal.valueOf(ChronoUnit.DAYS.between(toDate, lineDate));
			}else{
				return BigDecimal.valueOf(ChronoUnit.DAYS.between(lineDate, lineDate.plusMonths(1)));
			}
		}
		return BigDecimal.ZERO;
	}

	// Used when interest is charged once at the end: one line at toDate carrying the whole
	// interest value.
	public List<DTOBankLoanInterestLine> calcFixedSingleInterest(Date toDate, BigDecimal interestVal) {
		List<DTOBankLoanInterestLine> interests = new ArrayList<>();
		DTOBankLoanInterestLine interestLine = new DTOBankLoanInterestLine();
		interestLine.setInterestValue(interestVal);
		interestLine.setPaymentDate(toDate);
		interests.add(interestLine);
		return interests;
	}

	// during repeatable interests, the addition of the intervals maybe not
	// actually equal the desired actual annual interest
	// that is caused due to the inaccuracies of the fractions
	// so we settle this difference on the first or last interest
	private BigDecimal settleInterestsDifference(List<DTOBankLoanInterestLine> interestLines,
			BigDecimal expectedInterestValue) {
		// A positive result means the lines come short of the expected total; a negative one means
		// they go over it.
		BigDecimal totalActual = BigDecimal.ZERO;
		for (DTOBankLoanInterestLine line : interestLines) {
			totalActual = totalActual.add(line.getInterestValue());
		}
		return expectedInterestValue.subtract(totalActual);
	}

	// Returns the loan value minus the sum of the lines. It is added to the first installment so
	// that the lines add up exactly to the loan value.
	private BigDecimal settleInstallmentsDifference(List<DTOAbsBankLoanInstallmentLine> loanLines,
			BigDecimal loanValue) {
		BigDecimal totalActual = BigDecimal.ZERO;
		for (DTOAbsBankLoanInstallmentLine line : loanLines) {
			totalActual = totalActual.add(line.getInstallmentValue());
		}
		return SafeBigDecimal.n(loanValue).subtract(totalActual).getValue();
	}

	// When the interest percent changes, works out the interest value for one calculation period
	// and writes it only if non-null. The loan value, period and currency must be in the context
	// fields because calcInterestValuePer needs all of them.
	@PostActor(value = "interestsPercent", contextFields = { "loanValue", "interestsCalculatedPer.uom",
			"interestsCalculatedPer.value", "subsidiaryAccounts.currency", "calcInterestsOnceAtEnd" })
	public ListOfGenericValues postInterestPercent(ActionContext actionContext, BigDecimal loanVal, String uom,
			BigDecimal calcPerValue, EntityReferenceData currencyRef, Boolean calcInterestsOnceAtEnd) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal interestsPercent = actionContext.fieldValue();
		// if day is selected as UOM, no interestPercent is needed for it
		if (ObjectChecker.isNotEmptyOrZero(interestsPercent) && ObjectChecker.isNotEmptyOrZero(loanVal)
				&& ObjectChecker.areNotEqual(uom, TimePeriodType.Day)) {
			BigDecimal interestValForInterval = calcInterestValuePer(loanVal, uom, calcPerValue, interestsPercent,
					currencyRef, actionContext, calcInterestsOnceAtEnd);
			values.addValueIfNotNull("interestValue", interestValForInterval);
		}
		return values;
	}

	// When the interest value changes and interest is charged once at the end, works out the
	// percent of the loan that this value represents and writes it to interestsPercent. The edited
	// value is read into the local named interestsPercent. When interest is not charged once at
	// the end, nothing is written back.
	@PostActor(value = "interestValue", contextFields = { "loanValue", "interestsCalculatedPer.uom",
			"interestsCalculatedPer.value", "subsidiaryAccounts.currency", "calcInterestsOnceAtEnd" })
	public ListOfGenericValues postInterestValue(ActionContext actionContext, BigDecimal loanVal, String uom,
			BigDecimal calcPerValue, EntityReferenceData currencyRef, Boolean calcInterestsOnceAtEnd) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal interestsPercent = actionContext.fieldValue();
		if (ObjectChecker.isTrue(calcInterestsOnceAtEnd) && ObjectChecker.isNotEmptyOrZero(interestsPercent)
				&& ObjectChecker.isNotEmptyOrZero(loanVal)) {
			BigDecimal interestPercentageForInterval = calcInterestPercentage(loanVal, interestsPercent, currencyRef,
					actionContext);
			values.addValueIfNotNull("interestsPercent", interestPercentageForInterval);
		}
		return values;
	}

	// Recomputes the per-period interest value when either part of the calculation period changes.
	// Unlike postInterestPercent, there is no Day exclusion here, so a Day unit gives the full
	// annual amount.
	@PostActors({
			@PostActor(value = ("interestsCalculatedPer.uom"), contextFields = { "loanValue", "interestsPercent",
					"subsidiaryAccounts.currency", "interestsCalculatedPer.value", "interestsCalculatedPer.uom",
					"calcInterestsOnceAtEnd" }),
			@PostActor(value = ("interestsCalculatedPer.value"), contextFields = { "loanValue", "interestsPercent",
					"subsidiaryAccounts.currency", "interestsCalculatedPer.value", "interestsCalculatedPer.uom",
					"calcInterestsOnceAtEnd" }) })
	public ListOfGenericValues postInterestCalculated(ActionContext actionContext, BigDecimal loanVal,
			BigDecimal interestsPercent, EntityReferenceData currencyRef, BigDecimal calcPerValue, String uom,
			Boolean calcInterestsOnceAtEnd) {
		ListOfGenericValues values = new ListOfGenericValues();
		if (ObjectChecker.isNotEmptyOrZero(interestsPercent) && ObjectChecker.isNotEmptyOrZero(loanVal)) {
			BigDecimal interestValForInterval = calcInterestValuePer(loanVal, uom, calcPerValue, interestsPercent,
					currencyRef, actionContext, calcInterestsOnceAtEnd);
			values.addValueIfNotNull("interestValue", interestValForInterval);
		}
		return values;
	}

	// Expresses interestValue as a percentage of loanVal at the currency's decimal places, by way
	// of NaMaMath.calcPercentage.
	private BigDecimal calcInterestPercentage(BigDecimal loanVal, BigDecimal interestValue,
			EntityReferenceData currencyRef, ActionContext actionContext) {
		Integer fractionDecimalPlaces = calcFractionDecimalPlaces(currencyRef, actionContext);
		return NaMaMath.calcPercentage(loanVal, interestValue, fractionDecimalPlaces);
	}

	// Takes interestsPercent of the loan, rounded to the currency's decimal places, as the annual
	// amount. That amount is returned whole when interest is charged once at the end, and
	// otherwise divided by the number of periods per year. Example: 12% of 120000 is 14400, and a
	// 3-month period gives 12 / 3 = 4 periods, so 3600.
	private BigDecimal calcInterestValuePer(BigDecimal loanVal, String uom, BigDecimal calcPerValue,
			BigDecimal interestsPercent, EntityReferenceData currencyRef, ActionContext actionContext,
			Boolean calcInterestsOnceAtEnd) {
		Integer fractionDecimalPlaces = calcFractionDecimalPlaces(currencyRef, actionContext);
		BigDecimal interestVal = NaMaMath.calcPercentageValue(loanVal, interestsPercent, fractionDecimalPlaces);
		if (ObjectChecker.isTrue(calcInterestsOnceAtEnd)) {
			return interestVal;
		} else {
			return NaMaMath.divide(interestVal, calcIntervalsCount(uom, calcPerValue), fractionDecimalPlaces);
		}
	}

	// Returns how many calculation periods fit in a year, to 5 decimal places: 52 divided by the
	// value for weeks, 12 divided by the value for months, 1 divided by the value for years, 1 for
	// days, and the value itself for any other unit. Example: 5 months gives 2.4. A missing unit
	// gives 1, and a missing or zero value counts as 1.
	private BigDecimal calcIntervalsCount(String uom, BigDecimal calcPerValue) {
		if (ObjectChecker.isEmptyOrNull(uom)) {
			return BigDecimal.ONE;
		} else {
			TimePeriodType timePeriodType = TimePeriodType.valueOf(uom);
			if (ObjectChecker.isEmptyOrZero(calcPerValue)) {
				calcPerValue = BigDecimal.ONE;
			}
			if (ObjectChecker.isEmptyOrNull(timePeriodType)) {
				timePeriodType = TimePeriodType.Month;
			}
			switch (timePeriodType) {
			case Day:
				return BigDecimal.ONE;
			case Week:
				return NaMaMath.divide(BigDecimal.valueOf(52), calcPerValue, 5);
			case Month:
				return NaMaMath.divide(BigDecimal.valueOf(12), calcPerValue, 5);
			case Year:
				return NaMaMath.divide(BigDecimal.valueOf(1), calcPerValue, 5);
			default:
				return calcPerValue;
			}
		}
	}

	// One handler for both template fields. Context fields map in order, so value is loanValue for
	// installments and interestValue for interests, and payDate is the installments start. The
	// template field then picks the line type through fetchLineCreator. Templates whose payment
	// type is neither variable nor equal payments return no values.
	@PostActors({
			@PostActor(value = ("installmentsTemplate"), contextFields = { "fromDate", "loanValue",
					"installmentsStartIn", "subsidiaryAccounts.currency", "code", "calculatedPer.uom",
					"calculatedPer.value" }),
			@PostActor(value = ("interestsTemplate"), contextFields = { "fromDate", "interestValue",
					"installmentsStartIn", "subsidiaryAccounts.currency", "code", "calculatedPer.uom",
					"calculatedPer.value" }) })
	public static ListOfGenericValues postInstallmentsTemplate(ActionContext actionContext, Date fromDate,
			BigDecimal value, Date payDate, EntityReferenceData currency, String code, String calcPerUom,
			BigDecimal calcPerVal) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData templateRef = actionContext.fieldValue();
		DTOPaymentScheduleTemplate template = ActionContextUtils.getReference(actionContext, templateRef);
		if (template == null)
			return values;

		List<IDTOBankLoanLine> bankLoanLines = new ArrayList<>();
		Date date = fromDate;
		if (ObjectChecker.isTrue(template.getPaymentsPeriodFromDueDate())) {
			// When the template counts periods from the due date, it starts from the installments
			// start, or from the loan start if that is empty.
			date = ObjectChecker.getFirstNotEmptyObj(payDate, fromDate);
		}
		if (ObjectChecker.areEqual(template.getPaymentType(), PaymentsType.VariablePayments)) {
			// variable payments
			postTempCalcVariablePayments(actionContext, date, values, bankLoanLines, template, value, currency, code,
					calcPerUom, calcPerVal);
		} else if (ObjectChecker.areEqual(template.getPaymentType(), PaymentsType.EqualsPayments)) {
			// equals payments
			postTempCalcEqualsPayments(actionContext, values, date, bankLoanLines, currency, value,
					BigDecimal.valueOf(template.getPaymentsCount()), template.getApproximation(),
					template.getPaymentsPeriod(), template.getGracePeriod(), template, code, calcPerUom, calcPerVal);
		}
		return values;
	}

	// Builds one line per template detail. The first detail's period moves the start date to the
	// first due date, and each later detail's period is the gap before its own line. Example:
	// 10000 with details (1 Month, 40%) and (2 Months, 60%) from 1 Jan gives 4000 on 1 Feb and
	// 6000 on 1 Apr, if month steps move by calendar months. The lines are then rounded by the
	// template's approximation, and installmentsCount becomes the number of details.
	private static void postTempCalcVariablePayments(ActionContext context, Date date, ListOfGenericValues values,
			List<IDTOBankLoanLine> bankLoanLines, DTOPaymentScheduleTemplate template, BigDecimal value,
			EntityReferenceData currency, String code, String calcPerUom, BigDecimal calcPerVal) {
		List<DTOScheduleTemplateLine> details = template.getDetails();
		if (ObjectChecker.isEmptyOrNull(details))
			return;
		TimePeriodType uom = null;
		// A missing first period is replaced with an empty one so that the getUom and getValue
		// calls below can run.
		if (details.get(0).getPaymentPeriod() == null)
			details.get(0).setPaymentPeriod(new DTOTimePeriod());
		if (ObjectChecker.isNotEmptyOrNull(details.get(0).getPaymentPeriod().getUom())) {
			uom = TimePeriodType.valueOf(details.get(0).getPaymentPeriod().getUom()); // first
			// date/time
		}
		BigDecimal timePeriodDate = ObjectChecker.isNotEmptyOrNull(details)
				&& (details.get(0).getPaymentPeriod() != null) ? details.get(0).getPaymentPeriod().getValue()
				: BigDecimal.ZERO; // period

		date = TimePeriodUtils.addTimePeriodToDate(date, uom, timePeriodDate);
		BankLoanLineCreator creator = fetchLineCreator(context);
		if (creator == null)
			return;
		for (int i = 0; i < details.size(); i++) {
			DTOScheduleTemplateLine tempLine = details.get(i);
			IDTOBankLoanLine newBankLoanLine = creator.creator().create();
			newBankLoanLine.setPaymentDate(date);
			// Percent-based values are rounded to the percentage scale; fixed values are used as
			// the template gives them.
			int scale = ActionContextUtils.getPercentageSacle();
			if (code.toLowerCase().contains("@draft".toLowerCase())) {
				newBankLoanLine.updateCode("");
			} else {
				newBankLoanLine.updateCode(code + ServerStringUtils.leftPad(i, 3));
			}
			BigDecimal paymentValue;
			if (ObjectChecker.areEqual(tempLine.getPaymentType(), PaymentType.FixedValue.name())) {
				paymentValue = tempLine.getFixedValue();
			} else {
				BigDecimal paymentPercent = tempLine.getPaymentPercent();
				paymentValue = NaMaMath.calcPercentageValue(value, paymentPercent, scale);
			}

			// The date moves forward by the next detail's period only after this line has been
			// dated, and the last detail leaves the date where it is.
			if (i + 1 < details.size()) {
				DTOTimePeriod paymentPeriod = details.get(i + 1).getPaymentPeriod();
				if (paymentPeriod == null) {
					paymentPeriod = new DTOTimePeriod();
				}
				TimePeriodType periodType = null;
				if (ObjectChecker.isNotEmptyOrNull(paymentPeriod.getUom())) {
					periodType = TimePeriodType.valueOf(paymentPeriod.getUom());
				}
				date = TimePeriodUtils.addTimePeriodToDate(date, periodType, paymentPeriod.getValue());
			}

			newBankLoanLine.updateValue(paymentValue);
			// Remaining is set before calcApproximation runs, so it holds the value before any
			// approximation.
			newBankLoanLine.setRemaining(paymentValue);
			bankLoanLines.add(newBankLoanLine);
		}

		calcApproximation(bankLoanLines, currency.get("fractionDecimalPlaces"), value, template.getApproximation(),
				template.getRoundingType());
		FlatObjectList newLines = FlatObjectUtilies.processCollection(bankLoanLines, creator.fieldId());
		values.addValue("installmentsCount", details.size());
		values.addValue(new GenericValue(creator.fieldId(), newLines));
	}

	// Divides value into paymentsCount equal lines rounded to the currency's decimal places, and
	// adds the rounding leftover to the last line. Example: 1000 over 3 lines at 2 decimals gives
	// 333.33, 333.33 and 333.34. Each line's period comes from the matching template detail when
	// details exist, so there must then be at least paymentsCount details; otherwise the
	// template's paymentsPeriod is used.
	private static void postTempCalcEqualsPayments(ActionContext context, ListOfGenericValues values, Date date,
			List<IDTOBankLoanLine> bankLoanLines, EntityReferenceData currency, BigDecimal value, BigDecimal paymentsCount,
			BigDecimal approximation, DTOTimePeriod paymentsPeriod, DTOTimePeriod gracePeriod,
			DTOPaymentScheduleTemplate template, String code, String calcPerUom, BigDecimal calcPerVal) {
		if (gracePeriod == null)
			gracePeriod = new DTOTimePeriod();
		if (ObjectChecker.isEmptyOrNull(gracePeriod.getUom())) {
			gracePeriod.setUom(TimePeriodType.Day.name());
		}
		List<DTOScheduleTemplateLine> details = template.getDetails();
		BigDecimal sum = BigDecimal.valueOf(0);
		BankLoanLineCreator creator = fetchLineCreator(context);
		if (creator == null)
			return;
		for (int i = 0; i < paymentsCount.intValue(); i++) {
			TimePeriodType timePeriodType = ObjectChecker.isNotEmptyOrNull(details)
					? TimePeriodType.valueOf(details.get(i).getPaymentPeriod().getUom())
					: TimePeriodType.valueOf(paymentsPeriod.getUom());
			BigDecimal timePeriodDate = ObjectChecker.isNotEmptyOrNull(details)
					? details.get(i).getPaymentPeriod().getValue()
					: paymentsPeriod.getValue(); // period from

			IDTOBankLoanLine newBankLoanLine = creator.creator().create();

			if (code.toLowerCase().contains("@draft".toLowerCase())) {
				newBankLoanLine.updateCode("");
			} else {
				newBankLoanLine.updateCode(code + ServerStringUtils.leftPad(i, 3));
			}

			// By default, the date moves forward before it is stored, so the first line falls due
			// one period after the start. When the first payment is on the document date, the line
			// takes the current date first and then the date moves by the screen's calculation
			// period. Without that period, every line shares the start date.
			if (ObjectChecker.isFalseOrNull(template.getFirstPaymentDateIsDocumentDate())) {
				date = TimePeriodUtilsNormal.addTimePeriodToDate(date, timePeriodType, timePeriodDate);
				// line date
				newBankLoanLine.setPaymentDate(date);
			} else {
				if (ObjectChecker.areAllNotEmptyOrNull(calcPerUom, calcPerVal)) {
					newBankLoanLine.setPaymentDate(date);
					date = TimePeriodUtilsNormal.addTimePeriodToDate(date, TimePeriodType.valueOf(calcPerUom), calcPerVal);
				} else {
					newBankLoanLine.setPaymentDate(date);
				}
			}
			BigDecimal paymentValue = NaMaMath.divide(value, paymentsCount, currency.get("fractionDecimalPlaces"));
			sum = sum.add(paymentValue);
			newBankLoanLine.updateValue(paymentValue);
			newBankLoanLine.setRemaining(paymentValue);
			bankLoanLines.add(newBankLoanLine);
		}
		// adding the remaining to last line
		bankLoanLines.get(bankLoanLines.size() - 1).updateValue(
				bankLoanLines.get(bankLoanLines.size() - 1).fetchValue().add(value.subtract(sum)));
		// Approximation may change line values after the leftover is settled, so remaining is
		// copied again from the final values on the next line.
		calcApproximation(bankLoanLines, currency.get("fractionDecimalPlaces"), value, approximation,
				template.getRoundingType());
		bankLoanLines.forEach(line -> line.setRemaining(line.fetchValue()));
		FlatObjectList newLines = FlatObjectUtilies.processCollection(bankLoanLines, creator.fieldId());
		values.addValue("installmentsCount", bankLoanLines.size());
		values.addValue(new GenericValue(creator.fieldId(), newLines));
	}

	// When an approximation step is set, every line except the last is rounded with roundValue,
	// and the last line takes the rounded total minus their sum, so the grand total stays equal to
	// the rounded total. For example, if 333.33 rounds to 330, three lines totalling 1000 become
	// 330, 330 and 340. A zero or missing approximation leaves every line as it is.
	private static void calcApproximation(List<IDTOBankLoanLine> installmentLines, Integer decimalPlaces,
			BigDecimal remaining, BigDecimal approxmation, String roundingMode) {
		BigDecimal sum = BigDecimal.ZERO;
		// The total is rounded to the currency's decimal places first, so the last line settles
		// against that rounded figure.
		remaining = NaMaMath.round(remaining, decimalPlaces);
		if (ObjectChecker.isNotEmptyOrZero(approxmation)) {
			for (int i = 0; i < installmentLines.size() - 1; i++) {
				BigDecimal approxValue = NaMaMath.roundValue(installmentLines.get(i).fetchValue(), approxmation,
						roundingMode, decimalPlaces);
				sum = sum.add(approxValue);
				installmentLines.get(i).updateValue(approxValue);
			}
			// adding the remaining to last line
			installmentLines.get(installmentLines.size() - 1).updateValue(remaining.subtract(sum));
		}
	}

	// The "installmentsTemplate" field makes installment lines for the "installments" grid; any
	// other field makes interest lines for the "interests" grid, so a creator is always returned.
	private static BankLoanLineCreator fetchLineCreator(ActionContext context) {
		if (ObjectChecker.areEqual(context.getFieldId(), "installmentsTemplate")) {
			return new BankLoanLineCreator(ObjectCreatorUtil.creator(DTOBankLoanInstallmentLine.class), "installments");
		} else {
			return new BankLoanLineCreator(ObjectCreatorUtil.creator(DTOBankLoanInterestLine.class), "interests");
		}
	}

	// Pairs a factory for one line type with the id of the grid field that the built lines are
	// sent to.
	private static record BankLoanLineCreator(ObjectCreator<? extends IDTOBankLoanLine> creator, String fieldId) {

	}
}

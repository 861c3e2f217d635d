/*
 * Recalculates the amounts on prepaid expense contract lines whenever a line field changes, and
 * builds the contract's payment schedule on request. Each post actor reads the changed field from
 * the ActionContext, takes the other line fields it lists as parameters, and returns the fields to
 * overwrite as a ListOfGenericValues. Most of them feed updateLineValues, which derives discount,
 * tax, after-tax, month count, monthly amount, day count and day cost in one pass. A yearly
 * amount, when filled, takes priority over the typed total: it is prorated over the line's months
 * first, and the result then flows through the same chain. The createPrepaidExpensePayments action
 * cuts each detail line into payment periods by the chosen frequency and repeats the same per-line
 * math on each period.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.flatobjects.LocalDateUtils;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.modules.accounting.contracts.PrepaidExpenseItemWS;
import com.alrito.modules.accounting.contracts.details.DTOPrepaidExpenseContractLine;
import com.alrito.modules.accounting.contracts.details.DTOPrepaidExpenseContractPaymentLine;
import com.alrito.modules.accounting.contracts.entities.DTOAccount;
import com.alrito.modules.accounting.contracts.entities.DTOPrepaidExpenseItem;
import com.alrito.modules.accounting.enums.PaymentFrequencyType;
import com.alrito.modules.basic.enums.ExpenseCreditSide;
import com.alrito.modules.commonbasic.contracts.details.DTOLegalEntityTax;
import com.alrito.modules.commonbasic.contracts.entities.DTOTaxPlan;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSimpleMoneyEffectDetails;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import static com.alrito.common.flatobjects.LocalDateUtils.addMonthsToDate;
import static com.alrito.common.flatobjects.LocalDateUtils.dateAfterNDays;
import static com.alrito.common.utilities.NaMaMath.add;
import static com.alrito.common.utilities.NaMaMath.calcPercentageValue;
import static com.alrito.common.utilities.NaMaMath.divide;
import static com.alrito.common.utilities.NaMaMath.divideByCurrency;
import static com.alrito.common.utilities.NaMaMath.multiply;
import static com.alrito.common.utilities.NaMaMath.round;
import static com.alrito.common.utilities.NaMaMath.subtract;
import static com.alrito.common.utilities.ObjectChecker.areEqual;
import static com.alrito.common.utilities.ObjectChecker.isAnyEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.isNotEmptyOrNull;
import static com.alrito.common.utilities.ObjectChecker.toZeroIfNull;
import static com.alrito.common.utils.translation.TranslationUtil.translatedText;
import static com.alrito.erp.gui.server.ActionContextUtils.getCurrencyScale;
import static com.alrito.erp.gui.server.ActionContextUtils.getPercentageSacle;
import static com.alrito.erp.gui.server.ActionContextUtils.getReference;
import static com.alrito.erp.gui.server.ActionContextUtils.getTermCachedField;
import static com.alrito.specialserialization.FlatObjectUtilies.processCollection;
import static com.alrito.specialserialization.FlatObjectUtilies.toRealObject;

@ActionsClass(entityTypes = {"PrepaidExpenseContract", "PrepaidExpenseItem"})
public class PrepaidExpenseContractPostActions {

	// Fires when the item on a line changes: fetches the item, resolves its tax percentage,
	// recalculates the line with that rate, then fills credit-side fields the user left empty. If
	// the reference resolves to nothing, no field is changed.
	@PostActor(value = "details.prepaidExpenseItem", contextFields = {"details.creditSide", "details.subsidiary", "details.subsidiaryAccountType", "details.account", "details.totalAmount", "details.discount.percentage", "currency", "details.fromDate", "details.toDate"})
	public ListOfGenericValues postPrepaidExpenseItem(ActionContext context, String creditSide, EntityReferenceData subsidiary, String subsidiaryAccountType, EntityReferenceData account, BigDecimal total, BigDecimal discountPercentage, EntityReferenceData currency, Date startDate, Date endDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData prepaidExpenseItemRef = (EntityReferenceData) context.fieldValue();
		DTOPrepaidExpenseItem dtoPrepaidExpenseItem = (DTOPrepaidExpenseItem) getReference(prepaidExpenseItemRef, PrepaidExpenseItemWS.class);
		if (dtoPrepaidExpenseItem == null)
			return values;
		BigDecimal taxPercentage = calcTaxPlanPercent(context, dtoPrepaidExpenseItem);
		values.addValue("details.tax.percentage", taxPercentage);
		// The freshly resolved rate is passed here rather than the line's old tax percentage, so
		// tax value and after-tax match the percentage written just above.
		updateLineValues(total, taxPercentage, currency, startDate, endDate, discountPercentage, values);
		copyCreditSideFromPrepaidExpenseIfNeeded(context, (EntityReferenceData) context.fieldValue(), creditSide, subsidiary, subsidiaryAccountType, account, values);
		return values;
	}

	// A new total only changes the derived values. The yearly amount is not consulted here, so a
	// typed total stands until the yearly amount or the dates change again.
	@PostActor(value = "details.totalAmount", contextFields = {"details.discount.percentage", "details.tax.percentage", "currency", "details.fromDate", "details.toDate"})
	public ListOfGenericValues postTotalAmount(ActionContext context, BigDecimal discountPercentage, BigDecimal taxPercentagePercentage, EntityReferenceData currency, Date startDate, Date endDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal totalAmount = (BigDecimal) context.fieldValue();
		updateLineValues(totalAmount, taxPercentagePercentage, currency, startDate, endDate, discountPercentage, values);
		return values;
	}

	// Only tax value and after-tax are returned, because the month, day and monthly amounts depend
	// only on the value after discount, which a tax change leaves alone.
	@PostActors(
			@PostActor(
					value = "details.tax.percentage",
					contextFields = {"details.valueAfterDiscount", "currency"}
			)
	)
	public ListOfGenericValues postTaxPercentage(ActionContext actionContext, BigDecimal total, EntityReferenceData currency) {
		BigDecimal taxPercent = (BigDecimal) actionContext.fieldValue();
		return calculateTaxAndAfterTax(total, taxPercent, currency);
	}

	// The new discount percentage feeds the full chain, because the value after discount drives
	// the tax base and the monthly and daily amounts.
	@PostActor(value = "details.discount.percentage", contextFields = {"details.totalAmount", "details.tax.percentage", "currency", "details.fromDate", "details.toDate"})
	public ListOfGenericValues postDiscountPercentage(ActionContext actionContext, BigDecimal total, BigDecimal taxPercent, EntityReferenceData currency, Date startDate, Date endDate) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal discountPercentage = (BigDecimal) actionContext.fieldValue();
		updateLineValues(total, taxPercent, currency, startDate, endDate, discountPercentage, values);
		return values;
	}

	// Sets the end date from the start date plus the month count. The end date is then inclusive,
	// so a count of 3 from the 1st ends 2 months later. Nothing is returned while the start date
	// is empty.
	@PostActor(value = "details.monthCount", contextFields = {"details.totalAmount", "details.tax.percentage", "currency", "details.fromDate", "details.discount.percentage", "details.yearlyAmount"})
	public ListOfGenericValues postMonthCount(ActionContext actionContext, BigDecimal total, BigDecimal taxPercent, EntityReferenceData currency, Date startDate, BigDecimal discountPercentage, BigDecimal yearlyAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal monthCount = (BigDecimal) actionContext.fieldValue();
		if (startDate != null && monthCount != null) {
			Date endDate = addMonthsToDate(monthCount.intValue() - 1, startDate);
			values.addValue("details.toDate", endDate);
			// With a yearly amount, the total is reprorated over the new end date before the other
			// values are derived from it.
			total = calcTotalFromYearlyAmountIfFilled(yearlyAmount, total, startDate, endDate, currency, values);

			updateLineValues(total, taxPercent, currency, startDate, endDate, discountPercentage, values);
		}
		return values;
	}

	// Only acts when the yearly amount and both dates are filled. Clearing the yearly amount
	// leaves the current total and derived values unchanged.
	@PostActor(value = "details.yearlyAmount", contextFields = {"details.totalAmount", "details.tax.percentage", "currency", "details.fromDate", "details.toDate", "details.discount.percentage"})
	public ListOfGenericValues postYearlyAmount(ActionContext actionContext, BigDecimal total, BigDecimal taxPercent, EntityReferenceData currency, Date startDate, Date endDate, BigDecimal discountPercentage) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal yearlyAmount = (BigDecimal) actionContext.fieldValue();
		if (!isEmptyOrNull(yearlyAmount) && !isAnyEmptyOrNull(startDate, endDate)) {
			total = calcTotalFromYearlyAmountIfFilled(yearlyAmount, total, startDate, endDate, currency, values);
			updateLineValues(total, taxPercent, currency, startDate, endDate, discountPercentage, values);
			
		}
		return values;
	}

	// One handler serves both date fields, since either change alters the month and day counts.
	@PostActors({
		@PostActor(value = "details.fromDate", contextFields = {"details.totalAmount", "details.tax.percentage", "currency", "details.fromDate", "details.toDate", "details.discount.percentage", "details.yearlyAmount"}),
		@PostActor(value = "details.toDate", contextFields = {"details.totalAmount", "details.tax.percentage", "currency", "details.fromDate", "details.toDate", "details.discount.percentage", "details.yearlyAmount"})})
	public ListOfGenericValues postLineDate(ActionContext actionContext, BigDecimal total, BigDecimal taxPercent, EntityReferenceData currency, Date startDate, Date endDate, BigDecimal discountPercentage, BigDecimal yearlyAmount) {
		ListOfGenericValues values = new ListOfGenericValues();
		// A date change returns no values unless a yearly amount is set. A start after the end is
		// also skipped, because it would give a zero or negative month count.
		if (!isEmptyOrNull(yearlyAmount) && !isAnyEmptyOrNull(startDate, endDate)){
			if(!startDate.after(endDate)){				
				total = calcTotalFromYearlyAmountIfFilled(yearlyAmount, total, startDate, endDate, currency, values);
				updateLineValues(total, taxPercent, currency, startDate, endDate, discountPercentage, values);
			}
		}
		return values;
	}

	// Returns the total to use: the prorated yearly amount, also written to the line's total
	// field, when the yearly amount and both dates are set; otherwise the total passed in.
	private BigDecimal calcTotalFromYearlyAmountIfFilled(BigDecimal yearlyAmount, BigDecimal total, Date startDate, Date endDate, EntityReferenceData currency, ListOfGenericValues values) {
		if (!isEmptyOrNull(yearlyAmount) && !isAnyEmptyOrNull(startDate, endDate)) {
			BigDecimal monthCount = getMonthCountOfPrepaidExpenseContract(startDate, endDate);
			// The total is the yearly amount times the months, divided by 12 at the currency's
			// scale; for example, 1200 a year over 6 months gives 1200 × 6 / 12 = 600.
			BigDecimal totalAmount = divideByCurrency(multiply(yearlyAmount, monthCount), BigDecimal.valueOf(12), currency);
			values.addValue("details.totalAmount", totalAmount);
			return totalAmount;
		}
		return total;
	}

	// Shared derivation for a line. Discount comes from the total, tax from the value after
	// discount, and the monthly and daily amounts also use the value after discount, so they
	// exclude tax.
	private void updateLineValues(BigDecimal total, BigDecimal taxPercent, EntityReferenceData currency,
								  Date startDate, Date endDate, BigDecimal discountPercentage, ListOfGenericValues values) {
		BigDecimal valueDiscount = calcPercentageValue(total, discountPercentage, currency);
		// A null total counts as zero, so the discount and tax values can still be written.
		BigDecimal afterDiscount = toZeroIfNull(total).subtract(valueDiscount);
		BigDecimal taxValue = calcPercentageValue(afterDiscount, taxPercent, currency);
		values.addValue("details.discount.value", valueDiscount);
		values.addValue("details.valueAfterDiscount", afterDiscount);
		values.addValue("details.tax.value", taxValue);
		BigDecimal afterTax = afterDiscount.add(taxValue);
		values.addValue("details.valueAfterTax", afterTax);
		// Without both dates, only the money fields are set; month and day figures need both
		// ends of the period.
		if (startDate== null || endDate == null) {
			return;
		}
		BigDecimal monthCount = getMonthCountOfPrepaidExpenseContract(startDate, endDate);
		values.addValue("details.monthCount", monthCount);
		// Divided at the currency's scale, while the day cost below uses the percentage scale, so
		// day cost keeps more decimals than the monthly amount.
		values.addValue("details.monthlyAmount", divideByCurrency(afterDiscount, monthCount, currency));

		BigDecimal dayCount = getDayCountOfPrepaidExpenseContract(startDate, endDate);
		values.addValue("details.daysCount", dayCount);
		values.addValue("details.dayCost", divide(afterDiscount, dayCount, getPercentageSacle()));
	}

	// Counts inclusive calendar months: whole months between the dates, plus one. From the 15th of
	// a month to the 14th two months later gives 1 + 1 = 2; within one month it gives 0 + 1 = 1.
	public BigDecimal getMonthCountOfPrepaidExpenseContract(Date fromDate, Date toDate) {
		LocalDate startDate = LocalDateUtils.dateToLocalDate(fromDate);
		LocalDate endDate = LocalDateUtils.dateToLocalDate(toDate);
		long monthBetween = ChronoUnit.MONTHS.between(startDate, endDate) + 1;
		return BigDecimal.valueOf(monthBetween);
	}

	// Counts days with both ends included, so a start equal to the end gives 1 and a 30-day span
	// from the 1st to the 30th gives 29 + 1 = 30.
	public BigDecimal getDayCountOfPrepaidExpenseContract(Date fromDate, Date toDate) {
		LocalDate startDate = LocalDateUtils.dateToLocalDate(fromDate);
		LocalDate endDate = LocalDateUtils.dateToLocalDate(toDate);
		long daysBetween = ChronoUnit.DAYS.between(startDate, endDate) + 1;
		return BigDecimal.valueOf(daysBetween);
	}

	// Works on its own result list and returns it, so callers get only the tax value and after-tax
	// fields.
	public ListOfGenericValues calculateTaxAndAfterTax(BigDecimal baseAmount, BigDecimal taxPercent, EntityReferenceData currency) {
		ListOfGenericValues values = new ListOfGenericValues();
		BigDecimal taxValue = calcPercentageValue(baseAmount, taxPercent, currency);
		BigDecimal afterTax = baseAmount.add(taxValue);
		values.addValue("details.tax.value", taxValue);
		values.addValue("details.valueAfterTax", afterTax);
		return values;
	}

	// Returns the line's tax rate as a percentage, using the item's own tax plan or, failing that,
	// the term configuration's cached one. A missing plan, missing plan entry or null rate yields
	// zero, not an error.
	private BigDecimal calcTaxPlanPercent(ActionContext context, DTOPrepaidExpenseItem dtoPrepaidExpenseItem) {
		EntityReferenceData taxPlanRef = isNotEmptyOrNull(dtoPrepaidExpenseItem.getTaxPlan())
				? dtoPrepaidExpenseItem.getTaxPlan()
				: (EntityReferenceData) toRealObject((FlatObject) getTermCachedField(context, "termConfig.taxPlan"));
		if (isEmptyOrNull(taxPlanRef)) {
			return BigDecimal.ZERO;
		}
		DTOTaxPlan dtoTaxPlan = getReference(context, taxPlanRef);
		if (isEmptyOrNull(dtoTaxPlan)) {
			return BigDecimal.ZERO;
		}
		// The plan entry is chosen by the context's legal entity, value date and entity type, so
		// the same item can yield different rates in different documents.
		DTOLegalEntityTax plan = dtoTaxPlan.findPlan(context.getLegalEntity(), context.getValueDate(), context.getEntityType());
		if (isEmptyOrNull(plan)) {
			return BigDecimal.ZERO;
		}
		return toZeroIfNull(plan.getTax1());
	}

	// Fills credit-side fields from the item only where the line has no value, so choices the user
	// already made are kept.
	public static void copyCreditSideFromPrepaidExpenseIfNeeded(ActionContext actionContext, EntityReferenceData prepaidExpenseRef,
																String creditSide, EntityReferenceData subsidiary, String subsidiaryAccountType,
																EntityReferenceData account, ListOfGenericValues values) {
		DTOPrepaidExpenseItem prepaidExpenseItem = getReference(actionContext, prepaidExpenseRef);
		if (isEmptyOrNull(prepaidExpenseItem)) {
			return;
		}
		if (isEmptyOrNull(creditSide)) {
			// The assignment also updates the local creditSide, so the two checks below test the
			// side just copied from the item, not the empty one passed in.
			values.addValue("details.creditSide", creditSide = prepaidExpenseItem.getCreditSide());
		}
		// Subsidiary and account are copied only when the resolved credit side actually uses them;
		// the subsidiary account type is copied whenever it is empty.
		if (isEmptyOrNull(subsidiary) && areEqual(creditSide, ExpenseCreditSide.SpeceficSubsidiary)) {
			values.addValue("details.subsidiary", prepaidExpenseItem.getSubsidiary());
		}
		if (isEmptyOrNull(account) && areEqual(creditSide, ExpenseCreditSide.SpecieficAcc)) {
			values.addValue("details.account", prepaidExpenseItem.getAccount());
		}
		if (isEmptyOrNull(subsidiaryAccountType)) {
			values.addValue("details.subsidiaryAccountType", prepaidExpenseItem.getSubsidiaryAccountType());
		}
	}

	// Narrows the account lookup by the line's selected subsidiary.
	@SearcherContext(fieldId = "details.account", contextFields = {"details.subsidiary"})
	public DTOCriteria accountSearchContext(ActionContext context, EntityReferenceData subsidiary) {
		return AccCommonPostActors.accSearchContext(context, subsidiary, null);
	}
	
	// Narrows the subsidiary lookup by the line's selected account.
	@SearcherContext(fieldId = "details.subsidiary", contextFields = {"details.account"})
  public DTOCriteria subsidiarySearchContext(ActionContext context, EntityReferenceData account)  {
		return AccCommonPostActors.subsidiarySearchContext(account, null);
  }

	// Sets the subsidiary reference's entity type from the chosen account's subsidiary type, so
	// the subsidiary field looks up the matching kind of entity.
	@PostActor("details.account")
	public ListOfGenericValues postAccount(ActionContext actionContext) {
		ListOfGenericValues values = new ListOfGenericValues();
		EntityReferenceData accountRef = (EntityReferenceData) actionContext.fieldValue();
		if (isEmptyOrNull(accountRef)) {
			return values;
		}
		DTOAccount dtoAccount = getReference(accountRef);
		values.addValue("details.subsidiary.entityType", dtoAccount.getSubsidiaryType());
		return values;
	}

	// Builds the payment lines for the whole contract from its detail lines and writes them to the
	// prepaidExpensePayments collection. It fails with a message when the frequency or the details
	// are missing, or when no detail has a usable period.
	@GUIAction(id = "createPrepaidExpensePayments", entityTypes = {"PrepaidExpenseContract"}, contextFields = {"paymentFrequencyType", "details", "currency"})
	public GUIActionResult createPrepaidExpensePayments(ActionContext context, String paymentFrequencyType,
			List<DTOPrepaidExpenseContractLine> details, EntityReferenceData currency) {
		GUIActionResult result = new GUIActionResult();
		if (isEmptyOrNull(paymentFrequencyType))
			return result.failure(translatedText("Select the payment frequency type first"));
		if (isEmptyOrNull(details))
			return result.failure(translatedText("Add the prepaid expense details first"));
		List<DTOPrepaidExpenseContractPaymentLine> paymentLines = new java.util.ArrayList<DTOPrepaidExpenseContractPaymentLine>();
		// The frequency is converted to months once per detail, and the lines of all details are
		// joined in detail order.
		for (DTOPrepaidExpenseContractLine detail : details)
			paymentLines.addAll(splitDetailIntoPaymentLines(detail, monthsInPaymentFrequency(paymentFrequencyType), currency));
		if (isEmptyOrNull(paymentLines))
			return result.failure(translatedText("The details lines have no valid period to generate payments for"));
		result.addUpdatedValues("prepaidExpensePayments", processCollection(paymentLines, "prepaidExpensePayments"));
		return result;
	}

	// Cuts one detail into consecutive periods of periodInMonths months, each with its share of
	// the detail total. A missing date or a start after the end gives an empty list, so such
	// details are skipped.
	private List<DTOPrepaidExpenseContractPaymentLine> splitDetailIntoPaymentLines(
			DTOPrepaidExpenseContractLine detail, int periodInMonths, EntityReferenceData currency) {
		List<DTOPrepaidExpenseContractPaymentLine> lines = new java.util.ArrayList<DTOPrepaidExpenseContractPaymentLine>();
		Date contractStart = detail.getFromDate();
		Date contractEnd = detail.getToDate();
		if (isAnyEmptyOrNull(contractStart, contractEnd) || contractStart.after(contractEnd))
			return lines;
		BigDecimal contractMonths = getMonthCountOfPrepaidExpenseContract(contractStart, contractEnd);
		// The monthly cost is kept to 10 places so that rounding happens once per period, not once
		// per month.
		BigDecimal grossMonthCost = divide(detail.getTotalAmount(), contractMonths, 10);
		BigDecimal allocatedTotal = BigDecimal.ZERO;
		int movementCount = 0;
		Date nextPeriodStart;
		// The loop ends because each next start is later than the last, and the final period makes
		// the next start fall after the contract end.
		for (Date periodStart = contractStart; !periodStart.after(contractEnd); periodStart = nextPeriodStart) {
			movementCount++;
			// movementCount is the one-based number of the period just opened, so the date
			// returned is where the following period starts.
			nextPeriodStart = nextPaymentStart(contractStart, contractEnd, periodInMonths, movementCount);
			boolean isLastPeriod = nextPeriodStart.after(contractEnd);
			// Non-final periods end the day before the next start; the final one is cut short at
			// the contract end, even if it is shorter than a full frequency.
			Date periodEnd = isLastPeriod ? contractEnd : dateAfterNDays(nextPeriodStart, -1);
			BigDecimal periodMonths = getMonthCountOfPrepaidExpenseContract(periodStart, periodEnd);
			// The last period takes whatever is left, so the lines always add up to the detail
			// total. For example, 1000 over 12 monthly periods gives 83.33 eleven times (916.63)
			// and 83.37 last; quarterly gives 250.00 four times.
			BigDecimal periodTotal = isLastPeriod
					? subtract(detail.getTotalAmount(), allocatedTotal)
					: round(multiply(grossMonthCost, periodMonths), getCurrencyScale(currency));
			allocatedTotal = add(allocatedTotal, periodTotal);
			lines.add(createPaymentLine(detail, periodStart, periodEnd, periodTotal, currency));
		}
		return lines;
	}

	private Date nextPaymentStart(Date contractStart, Date contractEnd, int periodInMonths, int movementCount) {
		// Pay once: the next start is the day after the contract end, so the first period is also
		// the last and carries the whole total.
		if (periodInMonths == -1)
			return dateAfterNDays(contractEnd, 1);
		// each period start is offset from the contract start rather than chained from the previous period
		return addMonthsToDate(periodInMonths * movementCount, contractStart);
	}

	// Builds one payment line that repeats the detail's item, credit side, account and dimensions
	// over the given period. Discount, tax and the month and day figures are recomputed for the
	// period's own total with the detail's percentages.
	private DTOPrepaidExpenseContractPaymentLine createPaymentLine(
			DTOPrepaidExpenseContractLine detail, Date fromDate, Date toDate, BigDecimal totalAmount,
			EntityReferenceData currency) {
		DTOPrepaidExpenseContractPaymentLine line = new DTOPrepaidExpenseContractPaymentLine();
		line.setPrepaidExpenseItem(detail.getPrepaidExpenseItem());
		line.setCreditSide(detail.getCreditSide());
		line.setSubsidiary(detail.getSubsidiary());
		line.setSubsidiaryAccountType(detail.getSubsidiaryAccountType());
		line.setAccount(detail.getAccount());
		// Each line gets its own copy of the dimensions rather than the detail's instance.
		line.setGenericDimensions(cloneDimensions(detail.getGenericDimensions()));
		line.setFromDate(fromDate);
		line.setToDate(toDate);
		line.setTotalAmount(totalAmount);

		// The detail's discount and tax values are not reused; only their percentages are applied
		// to the period amount, and a missing discount or tax counts as 0%.
		BigDecimal discountPercentage = percentageOf(detail.getDiscount());
		BigDecimal discountValue = calcPercentageValue(totalAmount, discountPercentage, currency);
		line.setDiscount(moneyEffect(discountPercentage, discountValue));
		BigDecimal valueAfterDiscount = subtract(totalAmount, discountValue);
		line.setValueAfterDiscount(valueAfterDiscount);

		BigDecimal taxPercentage = percentageOf(detail.getTax());
		BigDecimal taxValue = calcPercentageValue(valueAfterDiscount, taxPercentage, currency);
		line.setTax(moneyEffect(taxPercentage, taxValue));
		line.setValueAfterTax(add(valueAfterDiscount, taxValue));

		// Month and day counts use the same inclusive rules as the line, so a quarterly period
		// gives 3 months.
		BigDecimal monthCount = getMonthCountOfPrepaidExpenseContract(fromDate, toDate);
		line.setMonthCount(monthCount);
		line.setMonthlyAmount(divideByCurrency(valueAfterDiscount, monthCount, currency));
		BigDecimal daysCount = getDayCountOfPrepaidExpenseContract(fromDate, toDate);
		line.setDaysCount(daysCount);
		line.setDayCost(divide(valueAfterDiscount, daysCount, getPercentageSacle()));

		return line;
	}

	// Treats both a missing money effect and a missing percentage as zero.
	private static BigDecimal percentageOf(DTOSimpleMoneyEffectDetails moneyEffect) {
		return moneyEffect == null ? BigDecimal.ZERO : toZeroIfNull(moneyEffect.getPercentage());
	}

	private static DTOSimpleMoneyEffectDetails moneyEffect(BigDecimal percentage, BigDecimal value) {
		DTOSimpleMoneyEffectDetails moneyEffect = new DTOSimpleMoneyEffectDetails();
		moneyEffect.setPercentage(percentage);
		moneyEffect.setValue(value);
		return moneyEffect;
	}

	// Copies only legal entity, analysis set, branch, sector and department; null stays null.
	private static DTOGenericDimensions cloneDimensions(DTOGenericDimensions dimensions) {
		if (dimensions == null)
			return null;
		DTOGenericDimensions clone = new DTOGenericDimensions();
		clone.setLegalEntity(dimensions.getLegalEntity());
		clone.setAnalysisSet(dimensions.getAnalysisSet());
		clone.setBranch(dimensions.getBranch());
		clone.setSector(dimensions.getSector());
		clone.setDepartment(dimensions.getDepartment());
		return clone;
	}

	// Maps the frequency name to its months per period. An unknown name makes Enum.valueOf throw
	// IllegalArgumentException, and a null name throws NullPointerException.
	private static int monthsInPaymentFrequency(String paymentFrequencyType) {
		return switch (PaymentFrequencyType.valueOf(paymentFrequencyType)) {
			case Monthly -> 1;
			case TwoMonths -> 2;
			case Quarterly -> 3;
			case YearThird -> 4;
			case FiveMonths -> 5;
			case HalfYear -> 6;
			case SevenMonths -> 7;
			case Yearly -> 12;
			case TwoYears -> 24;
			case ThreeYears -> 36;
			case FiveYears -> 60;
			case Once -> PAY_ONCE;
		};
	}

	// Marker returned for a one-time payment, which nextPaymentStart tests for; it is negative so
	// it cannot be mistaken for a month count.
	private static final int PAY_ONCE = -1;

}

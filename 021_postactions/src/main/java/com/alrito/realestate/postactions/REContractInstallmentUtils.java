/*
 * Builds the schedule of payment lines for a real-estate rent contract: rent installments plus
 * commission, insurance, water, maintenance and configured expense lines, each created as a T
 * through an ObjectCreator. The constructor flattens per-year discounts and increases into lists
 * indexed by contract year. generateInstallmentLines then walks from the start date in steps of
 * the payment period and calls addInstallmentLines for each installment. Expense occurrences are
 * first collected into a date-sorted pending list, and each installment drains that list up to its
 * next date. Rent increases, maintenance and the running totals live in instance fields that
 * change as installments are produced, so the steps must run in date order, and static helpers map
 * period types to months and assign date-based installment codes.
 */
package com.alrito.realestate.postactions;

import static com.alrito.common.utilities.ObjectChecker.*;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.hijri.CmnHijrTable;
import com.alrito.common.hijri.HijriDate;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.contracts.common.services.CoreWS;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.realestate.contracts.details.DTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.DTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.details.DTOAbsREYearlyContractPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOAbsREExpensesLine;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOAbsRERentContractDiscounts;
import com.alrito.modules.realestate.contracts.details.GeneratedDTOAbsRERentContractIncreases;
import com.alrito.modules.realestate.contracts.valueobjects.DTORentContractValues;
import com.alrito.modules.realestate.enums.ExpensValueType;
import com.alrito.modules.realestate.enums.PercentBasis;
import com.alrito.modules.realestate.enums.PeriodType;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.modules.realestate.enums.YearlyAddedValueType;
import com.alrito.specialserialization.ObjectCreatorUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

public class REContractInstallmentUtils<T extends DTOREPaymentLine> {

	/**
	 * valueRentPerMonthAount is read from getRentValuePerYear, and every formula takes months over
	 * 12 of it, so it acts as the yearly base rent. The two totals start at zero and only grow as
	 * lines are added.
	 */
	private BigDecimal valueRentPerMonthAount, totalContractValue = BigDecimal.ZERO, totalRentValue = BigDecimal.ZERO;
	private BigDecimal waterExpenseValue, maintenanceValue, commissionValue, insuranceValue, maintenancePercentage;
	/**
	 * yearlyRate is the accumulated yearly increase on top of the base rent, raised by
	 * calculateRentValue at each new contract year. yearRateValue and yearlyRatePercentage feed
	 * the Fixed increase type.
	 */
	private BigDecimal yearlyRate = BigDecimal.ZERO, yearlyRatePercentage, yearRateValue;
	private YearlyAddedValueType yearlyRateType;
	private final ObjectCreator<T> creator;
	/**
	 * Pending expense occurrences, kept sorted by date. addExpenses removes each one as it emits
	 * its line, so no occurrence is emitted twice.
	 */
	private List<ExpenseAtDate> expensesAtDates = new ArrayList<>();
	/**
	 * yearsDiscountList is indexed by contract year minus 1. The two added lists are indexed by
	 * contract year minus 2, because year 1 never gets an increase.
	 */
	private List<BigDecimal> yearsAddedList, yearsDiscountList, yearsAddedPercentagesList;
	/**
	 * The elapsed-year count at which calculateRentValue applies the next increase. It is reset to
	 * 1 at the start of each generation run.
	 */
	private int nextAdditionYear;

	/**
	 * fixedMaintenance is set only through its setter and keeps the entered maintenance value from
	 * being recomputed from maintenancePercentage.
	 */
	private boolean compoundIncrease, treatWaterAsInstallments, treatMaintenanceAsInstallments, fixedMaintenance;

	public REContractInstallmentUtils(DTORentContractValues rentContractValues, Class<T> klass, YearlyAddedValueType yearlyRateType, List<? extends DTOAbsRERentContractDiscounts> discounts, List<? extends DTOAbsRERentContractIncreases> increases) {
		this.commissionValue = rentContractValues.getCommissionValue();
		this.insuranceValue = rentContractValues.getInsuranceValue();
		this.maintenanceValue = rentContractValues.getMaintenanceValue();
		this.valueRentPerMonthAount = rentContractValues.getRentValuePerYear().getAmount();
		this.waterExpenseValue = rentContractValues.getWaterExpenseValue();

		// Ten entries for years 1 to 10, in order. Null entries are turned into zero later by
		// updateNulls.
		yearsDiscountList = new ArrayList<BigDecimal>();
		yearsDiscountList.add(rentContractValues.getYear1Discount());
		yearsDiscountList.add(rentContractValues.getYear2Discount());
		yearsDiscountList.add(rentContractValues.getYear3Discount());
		yearsDiscountList.add(rentContractValues.getYear4Discount());
		yearsDiscountList.add(rentContractValues.getYear5Discount());
		yearsDiscountList.add(rentContractValues.getYear6Discount());
		yearsDiscountList.add(rentContractValues.getYear7Discount());
		yearsDiscountList.add(rentContractValues.getYear8Discount());
		yearsDiscountList.add(rentContractValues.getYear9Discount());
		yearsDiscountList.add(rentContractValues.getYear10Discount());

		this.yearRateValue = rentContractValues.getYearlyAddedValue();
		this.yearlyRatePercentage = rentContractValues.getYearlyAddedPercentage();
		this.yearlyRateType = yearlyRateType;
		this.creator = ObjectCreatorUtil.creator(klass);

		// Pads the list with zeros so that a discount line for a year beyond 10 has a slot. With a
		// highest year of 12 the loop adds two zeros, giving 12 entries with year 12 at index 11.
		Integer maxYear = discounts.stream().map(GeneratedDTOAbsRERentContractDiscounts::getYear).map(ObjectChecker::toZeroIfNull).max(Comparator.naturalOrder()).orElse(0);
		for (int i = 10; i < maxYear; i++) {
			yearsDiscountList.add(BigDecimal.ZERO);
		}
		// Discount lines override the fixed year fields, and a later line for the same year
		// overwrites an earlier one. Lines with a null or non-positive year override nothing.
		for (int i = 0; i < discounts.size(); i++) {
			if (!(ObjectChecker.toZeroIfNull(discounts.get(i).getYear()) < 1)) {
				yearsDiscountList.set(discounts.get(i).getYear() - 1, discounts.get(i).getYearlyDiscount());
			}
		}

		// the increase lists start at year 2
		yearsAddedList = new ArrayList<BigDecimal>();
		yearsAddedPercentagesList = new ArrayList<BigDecimal>();
		yearsAddedList.add(rentContractValues.getAddedYearValue2());
		yearsAddedList.add(rentContractValues.getAddedYearValue3());
		yearsAddedList.add(rentContractValues.getAddedYearValue4());
		yearsAddedList.add(rentContractValues.getAddedYearValue5());
		yearsAddedList.add(rentContractValues.getAddedYearValue6());
		yearsAddedList.add(rentContractValues.getAddedYearValue7());
		yearsAddedList.add(rentContractValues.getAddedYearValue8());
		yearsAddedList.add(rentContractValues.getAddedYearValue9());
		yearsAddedList.add(rentContractValues.getAddedYearValue10());

		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage2());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage3());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage4());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage5());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage6());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage7());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage8());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage9());
		yearsAddedPercentagesList.add(rentContractValues.getAddedYearPercentage10());

		this.compoundIncrease = ObjectChecker.isTrue(rentContractValues.getCompoundIncrease());
		this.treatMaintenanceAsInstallments = ObjectChecker.isTrue(rentContractValues.getTreatMaintenanceAsInstallments());
		this.treatWaterAsInstallments = ObjectChecker.isTrue(rentContractValues.getTreatWaterAsInstallments());
		this.maintenancePercentage = rentContractValues.getMaintenancePercentage();

		Integer maxAddedYear = increases.stream().map(GeneratedDTOAbsRERentContractIncreases::getYear).map(ObjectChecker::toZeroIfNull).max(Comparator.naturalOrder()).orElse(0);
		// Pads both increase lists when the highest increase year is 9 or more. A highest year of
		// 12 adds four zeros, giving 13 entries with year 12 at index 10.
		for (int i = 9; i <= maxAddedYear; i++) {
			yearsAddedList.add(BigDecimal.ZERO);
			yearsAddedPercentagesList.add(BigDecimal.ZERO);
		}
		for (int i = 0; i < increases.size(); i++) {
			GeneratedDTOAbsRERentContractIncreases increase = increases.get(i);
			// Only years from 2 on are stored, matching the year-minus-2 index. The value and the
			// percentage for that year are both replaced by the line's.
			if (ObjectChecker.toZeroIfNull(increase.getYear()) >= 2) {
				yearsAddedList.set(increase.getYear() - 2, increase.getYearlyAddedValue());
				yearsAddedPercentagesList.set(increase.getYear() - 2, increase.getYearlyAddedPercentage());
			}
		}

	}

	public void setValueRentPerMonthAount(BigDecimal valueRentPerMonthAount) {
		this.valueRentPerMonthAount = valueRentPerMonthAount;
	}

	public void setWaterExpenseValue(BigDecimal waterExpenseValue) {
		this.waterExpenseValue = waterExpenseValue;
	}

	public void setMaintenanceValue(BigDecimal maintenanceValue) {
		this.maintenanceValue = maintenanceValue;
	}

	public void setCommissionValue(BigDecimal commissionValue) {
		this.commissionValue = commissionValue;
	}

	public void setFixedMaintenance(boolean fixedMaintenance) {
		this.fixedMaintenance = fixedMaintenance;
	}

	public void setInsuranceValue(BigDecimal insuranceValue) {
		this.insuranceValue = insuranceValue;
	}

	public BigDecimal getTotalContractValue() {
		return totalContractValue;
	}

	private void setTotalContractValue(BigDecimal totalContractValue) {
		this.totalContractValue = totalContractValue;
	}

	public BigDecimal getTotalRentValue() {
		return totalRentValue;
	}

	private void setTotalRentValue(BigDecimal totalRentValue) {
		this.totalRentValue = totalRentValue;
	}

	/**
	 * Replaces null entries in place with zero, so later lookups can be used in arithmetic.
	 */
	private void updateNulls(List<BigDecimal> list) {
		for (int i = 0; i < list.size(); i++) {
			list.set(i, ObjectChecker.toZeroIfNull(list.get(i)));
		}
	}

	/**
	 * Returns the lines in the order they are produced. For each installment that is commission
	 * and insurance on the first one, then water and maintenance, then due expenses, then the rent
	 * line. The totals, yearlyRate and the pending expense list are not reset here, so they carry
	 * over if the same instance runs again.
	 */
	public List<T> generateInstallmentLines(Boolean rentValueIncludeCommission, Date fromDate, Date toDate, PeriodType PeriodType, Date valueDate, Boolean datesInHijri, Boolean manualCoding, List<? extends DTOAbsREExpensesLine> expenses, List<DTOAbsREYearlyContractPaymentLine> yearlyPeriodTypes, Integer currencyScale) {
		// Expenses paid with every installment are skipped by generateExpenseDatesLines and are
		// added per installment instead.
		if (ObjectChecker.isNotEmptyOrNull(expenses)) {
			for (DTOAbsREExpensesLine expense : expenses) {
				generateExpenseDatesLines(fromDate, toDate, datesInHijri, expense);
			}
			expensesAtDates.sort(Comparator.comparing(e -> e.date));
		}
		Date currentDate = fromDate;
		Date nextDate;
		ArrayList<T> rentValue = new ArrayList<T>();
		nextAdditionYear = 1;
		int movementCount = 0;
		// The end date is inclusive: an installment that starts exactly on toDate still gets its
		// lines.
		while (currentDate.equals(toDate) || currentDate.before(toDate)) {
			// A yearly payment line covering the current contract year overrides the default
			// period type.
			PeriodType currentPeriodType = calcPeriodTypeForYear(fromDate, currentDate, yearlyPeriodTypes, isTrue(datesInHijri));
			if (currentPeriodType == null) {
				currentPeriodType = PeriodType;
			}
			int periodInMonths = getNumberOFMonthsForPeriodType(currentPeriodType);
			movementCount++;
			// The next date is computed from fromDate, not from currentDate, so month-end clamping
			// does not build up across steps.
			nextDate = moveToNextInstallment(fromDate, movementCount, periodInMonths, datesInHijri);
			addInstallmentLines(rentValueIncludeCommission, currentDate, fromDate, nextDate, periodInMonths, rentValue, datesInHijri, expenses, currencyScale);
			currentDate = nextDate;
		}
		// Codes are assigned only after all lines exist, so the number in each code is the line's
		// position in the whole list.
		fillIInstalmentCodeIfNeeded(rentValue, datesInHijri, manualCoding);
		return rentValue;
	}

	/**
	 * Returns the type of the first line whose year range holds currentDate and that has a type.
	 * It returns null when there are no lines or none match, and the caller then uses the default.
	 */
	private PeriodType calcPeriodTypeForYear(Date fromDate, Date currentDate, List<DTOAbsREYearlyContractPaymentLine> lines, boolean isHijri) {
		if (isEmptyOrNull(lines)) {
			return null;
		}
		for (DTOAbsREYearlyContractPaymentLine line : lines) {
			if (dateWithinYears(currentDate, fromDate, line.getFromYearNumber(), line.getToYearNumber(), isHijri)) {
				if (isNotEmptyOrNull(line.getType())) {
					return PeriodType.valueOf(line.getType());
				}
			}
		}
		return null;
	}

	/**
	 * One dated occurrence of an expense line. As an inner class it reads the outer rent fields
	 * both when it is built and when it is valued.
	 */
	private class ExpenseAtDate {
		private DTOAbsREExpensesLine line;
		private Date date;
		private BigDecimal fixedValue;

		public ExpenseAtDate(Date date, DTOAbsREExpensesLine line) {
			super();
			this.date = date;
			this.line = line;
			this.fixedValue = line.getExpenseValue();
			// For a percentage of the first-year rent, the value is fixed at construction from the
			// base rent, before any increase: 5 percent of 12000 gives 600 for every occurrence.
			if (areEqual(line.getPercentBasis(), PercentBasis.FirstYearRent) && areEqual(line.getExpenseValueType(), ExpensValueType.Percentage)) {
				this.fixedValue = NaMaMath.calcPercentageValue(valueRentPerMonthAount, line.getExpensePercentage());
			}
		}

		/**
		 * currentYearRentValue is the rent of the current installment, not of the whole year, so
		 * TheSameYearRent takes the percentage of that rent over a whole year: times 12, divided by
		 * the installment's contractMonthsInPeriod. Once with TheSameYearRent instead takes the
		 * percentage of the base yearly rent.
		 */
		public BigDecimal calculateValue(BigDecimal currentYearRentValue, int contractMonthsInPeriod) {

			BigDecimal value;

			if (areEqual(line.getExpenseValueType(), ExpensValueType.Percentage) && areEqual(line.getPercentBasis(), PercentBasis.TheSameYearRent)) {
				if (areEqual(line.getPaidEvery(), PeriodType.Once)) {
					value = NaMaMath.calcPercentageValue(valueRentPerMonthAount, line.getExpensePercentage());
				} else {
					// Example: a quarterly rent of 2500 scales to 2500 times 12 over 3, which is
					// 10000 a year. 5 percent of that is 500 before the period proration below.
					value = NaMaMath.calcPercentageValue(NaMaMath.divide(currentYearRentValue.multiply(BigDecimal.valueOf(12)), BigDecimal.valueOf(contractMonthsInPeriod), 5), line.getExpensePercentage());
				}

			} else {
				value = fixedValue;
			}

			// Once, Yearly and blank paid-every values return the full value for each occurrence.
			if (isEmptyOrNull(line.getPaidEvery()) || isAnyEqualToFirst(line.getPaidEvery(), PeriodType.Once, PeriodType.Yearly)) {
				return value;
			}

			// Other periods prorate a yearly value by months: 500 with a three-month installment
			// becomes 500 times 3 over 12, which is 125. This is skipped when
			// doNotMultiplyValueInPeriod is true.
			int monthsInPeriod = areEqual(line.getPaidEvery(), PeriodType.WithEveryInstallment) ? contractMonthsInPeriod : getNumberOFMonthsForPeriodType(PeriodType.valueOf(line.getPaidEvery()));
			if (isFalseOrNull(line.getDoNotMultiplyValueInPeriod())) {
				return NaMaMath.divide(value.multiply(BigDecimal.valueOf(monthsInPeriod)), BigDecimal.valueOf(12), 5);
			} else {
				return value;
			}
		}
	}

	/**
	 * Collects the dates of one expense line, stepping from fromDate by its paid-every period.
	 * Only dates whose contract year lies within the line's from and to year numbers are kept.
	 */
	private void generateExpenseDatesLines(Date fromDate, Date toDate, Boolean datesInHijri, DTOAbsREExpensesLine expense) {
		if (isEmptyOrNull(expense.getPaidEvery()) || areEqual(expense.getPaidEvery(), PeriodType.WithEveryInstallment)) {
			return;
		}

		int periodInMonths = getNumberOFMonthsForPeriodType(PeriodType.valueOf(expense.getPaidEvery()));

		Integer fromYearNumber = expense.getFromYearNumber();
		Integer toYearNumber = expense.getToYearNumber();

		Date currentDate = fromDate;

		if (dateWithinYears(currentDate, fromDate, fromYearNumber, toYearNumber, isTrue(datesInHijri))) {
			expensesAtDates.add(new ExpenseAtDate(currentDate, expense));
		}
		// Once maps to Integer.MAX_VALUE months. Skipping the loop leaves only the start-date
		// occurrence and avoids multiplying that value by the step count.
		if (areNotEqual(periodInMonths, Integer.MAX_VALUE)) {
			int movementCount = 0;
			// The last step can land after toDate. addExpenses emits such a date only if it falls
			// before some installment's next date.
			while (currentDate.equals(toDate) || currentDate.before(toDate)) {
				movementCount++;
				currentDate = moveToNextInstallment(fromDate, movementCount, periodInMonths, datesInHijri);
				if (dateWithinYears(currentDate, fromDate, fromYearNumber, toYearNumber, isTrue(datesInHijri))) {
					expensesAtDates.add(new ExpenseAtDate(currentDate, expense));
				}
			}
		}
	}

	/**
	 * Turns the elapsed fraction of years into a 1-based contract year by truncating and adding
	 * one: 14 months after the start gives 1.1666, so year 2. A null or zero bound on either side
	 * means no limit on that side.
	 */
	private boolean dateWithinYears(Date currentDate, Date fromDate, Integer fromYearNumber, Integer toYearNumber, boolean isHijri) {
		int years = yearsBetween(fromDate, currentDate, isHijri).intValue() + 1;
		if (isNotEmptyOrZero(fromYearNumber) && fromYearNumber > years) {
			return false;
		}
		if (isEmptyOrZero(toYearNumber)) {
			return true;
		} else {
			return toYearNumber >= years;
		}
	}

	/**
	 * Returns the months in one period. Once gives Integer.MAX_VALUE as a never-repeat value, and
	 * any other type, including null and WithEveryInstallment, falls through to 1.
	 */
	public static int getNumberOFMonthsForPeriodType(PeriodType periodType) {
		if (areEqual(PeriodType.Yearly, periodType)) {
			return 12;
		}
		if (areEqual(PeriodType.HalfYear, periodType)) {
			return 6;
		}
		if (areEqual(PeriodType.Monthly, periodType)) {
			return 1;
		}
		if (areEqual(PeriodType.Quarterly, periodType)) {
			return 3;

		}
		if (areEqual(PeriodType.YearThird, periodType)) {
			return 4;
		}
		if (areEqual(PeriodType.TwoMonths, periodType)) {
			return 2;
		}
		if (areEqual(PeriodType.FiveMonths, periodType)) {
			return 5;
		}
		if (areEqual(PeriodType.SevenMonths, periodType)) {
			return 7;
		}
		if (areEqual(PeriodType.FiveYears, periodType)) {
			return 5 * 12;
		}
		if (areEqual(PeriodType.TwoYears, periodType)) {
			return 2 * 12;
		}
		if (areEqual(PeriodType.ThreeYears, periodType)) {
			return 3 * 12;
		}
		if (areEqual(PeriodType.Once, periodType)) {
			return Integer.MAX_VALUE;
		}
		return 1;
	}

	private void addInstallmentLines(Boolean rentValueIncludeCommission, Date currentDate, Date fromDate, Date nextDate, int periodInMonth, ArrayList<T> ret, Boolean datesInHijri, List<? extends DTOAbsREExpensesLine> expenses, Integer currencyScale) {
		// Commission and insurance are charged once, on the installment that starts on the
		// contract start date.
		if (fromDate.equals(currentDate)) {
			addCommissionAndInsurance(currentDate, ret);
		}
		// Compares the Gregorian months of the two dates through Date.getMonth, even for Hijri
		// contracts. Yearly water and maintenance land only on installments in the start month.
		boolean isAnniversaryMonth = fromDate.getMonth() == currentDate.getMonth();
		// The rent must be computed first, because it may raise yearlyRate, which
		// addWaterAndMaintenance reads to decide and compute maintenance for this installment.
		BigDecimal currentYearRentValue = calculateRentValue(currentDate, fromDate, periodInMonth, datesInHijri, currencyScale);
		addWaterAndMaintenance(currentDate, ret, periodInMonth, isAnniversaryMonth, currencyScale);

		// Each per-installment expense gets an occurrence dated at this installment, so
		// addExpenses emits it in the same call. The list is re-sorted to keep date order.
		List<? extends DTOAbsREExpensesLine> withEveryInstallmentExpenses = expenses == null ? new ArrayList<DTOAbsREExpensesLine>() : expenses.stream().filter(equalsPredicate(PeriodType.WithEveryInstallment.name(), GeneratedDTOAbsREExpensesLine::getPaidEvery)).collect(Collectors.toList());
		if (isNotEmptyOrNull(withEveryInstallmentExpenses)) {
			for (DTOAbsREExpensesLine expense : withEveryInstallmentExpenses) {
				expensesAtDates.add(new ExpenseAtDate(currentDate, expense));
			}
			expensesAtDates.sort(Comparator.comparing(e -> e.date));
		}
		if (isFalseOrNull(rentValueIncludeCommission)) {
			addExpenses(nextDate, ret, currentYearRentValue, periodInMonth);
			addRentValueLine(currentDate, currentYearRentValue, ret);
		} else {
			// Here the rent already includes the expenses, so each expense due in this installment
			// is subtracted from the rent line. A rent of 3000 with a 300 expense gives a 2700
			// rent line, and 3000 in all is added to the contract total.
			List<ExpenseAtDate> expenseAtDates = addExpenses(nextDate, ret, currentYearRentValue, periodInMonth);
			BigDecimal commValue = currentYearRentValue;
			if (isEmptyOrNull(expenseAtDates)) {
				commValue = currentYearRentValue;
			}

			for (ExpenseAtDate expense : expenseAtDates) {
				BigDecimal value = expense.calculateValue(currentYearRentValue, periodInMonth);
				commValue = commValue.subtract(value);
			}
			addRentValueLine(currentDate, commValue, ret);
		}

	}

	/**
	 * Emits every pending occurrence dated before nextDate, including earlier ones still pending,
	 * and values each against this installment's rent. These values go into the contract total
	 * only; the rent total excludes expenses.
	 */
	private List<ExpenseAtDate> addExpenses(Date nextDate, ArrayList<T> ret, BigDecimal currentYearRentValue, int periodInMonth) {
		List<ExpenseAtDate> expenses = new ArrayList<>();
		for (ExpenseAtDate expense : expensesAtDates) {
			if (expense.date.before(nextDate)) {
				expenses.add(expense);
				BigDecimal value = expense.calculateValue(currentYearRentValue, periodInMonth);
				ret.add(create(value, expense.date, expense.line.getType(), expense.line.getExpenseType()));
				setTotalContractValue(totalContractValue.add(value));
			}
		}
		// Removing after the loop avoids changing the list while iterating over it.
		expensesAtDates.removeAll(expenses);
		return expenses;
	}

	/**
	 * Rent lines count toward both the contract total and the rent total.
	 */
	private void addRentValueLine(Date currentDate, BigDecimal calculateRentValue, ArrayList<T> ret) {
		ret.add(create(calculateRentValue, currentDate, REInstallmentType.Installment.name(), null));
		setTotalContractValue(totalContractValue.add(calculateRentValue));
		setTotalRentValue(getTotalRentValue().add(calculateRentValue));
	}

	/**
	 * Returns the rent for one installment: base plus accumulated increase, prorated by months and
	 * reduced by that year's discount.
	 */
	private BigDecimal calculateRentValue(Date currentDate, Date fromDate, int periodInMonths, Boolean datesInHijri, Integer currencyScale) {
		// Whole years elapsed since the start, 0 for the first contract year. This value indexes
		// yearsDiscountList directly.
		int yearNumber = yearsBetween(fromDate, currentDate, isTrue(datesInHijri)).intValue();
		// At most one increase is applied per call, since nextAdditionYear advances by one. With
		// yearly installments, the installment one year in raises it from 1 to 2 and applies the
		// year-2 increase at index 0.
		if (nextAdditionYear <= yearNumber) {
			nextAdditionYear++;
			if (areEqual(yearlyRateType, YearlyAddedValueType.Fixed)) {
				yearlyRate = yearlyRate.add(calcYearIncrease(yearlyRatePercentage, yearRateValue, currencyScale));
			} else if (areEqual(yearlyRateType, YearlyAddedValueType.Variable)) {
				if (yearsAddedList.size() > nextAdditionYear - 2) {
					// Variable compound increases use only the percentage list, applied to base
					// plus accumulated increase. Non-compound ones use only the value list. When
					// the list is too short for the year, no increase is applied.
					if (compoundIncrease) {
						yearlyRate = yearlyRate.add(NaMaMath.calcPercentageValue(yearlyRate.add(valueRentPerMonthAount), yearsAddedPercentagesList.get(nextAdditionYear - 2)));
					} else {
						yearlyRate = yearlyRate.add(ObjectChecker.toZeroIfNull(yearsAddedList.get(nextAdditionYear - 2)));
					}
				}
			}
		}

		// Example: base 12000, accumulated increase 600, quarterly gives 12600 times 3 over 12,
		// which is 3150. A 10 percent discount for the year then keeps 90 percent, 2835. Years
		// past the end of the discount list get no discount.
		BigDecimal rentValue = NaMaMath.divide(valueRentPerMonthAount.add(yearlyRate).multiply(BigDecimal.valueOf(periodInMonths)), BigDecimal.valueOf(12), currencyScale);
		updateNulls(yearsDiscountList);
		if (yearNumber < yearsDiscountList.size()) {
			rentValue = NaMaMath.calcPercentageValue(rentValue, NaMaMath.OneHundered.subtract(yearsDiscountList.get(yearNumber)));
		}
		rentValue = NaMaMath.round(rentValue, currencyScale);
		return rentValue;
	}

	/**
	 * Chooses between the percentage and the fixed value for a Fixed-type increase. The percentage
	 * is used when it is set and either no fixed value is given or the increase compounds on an
	 * already raised rent; otherwise the fixed value is used, zero if null. With value 500 and 5
	 * percent on 12000, non-compound always adds 500, while compound adds 500 first and then 5
	 * percent of 12500, which is 625.
	 */
	private BigDecimal calcYearIncrease(BigDecimal percentage, BigDecimal value, Integer currencyScale) {
		boolean increaseIsBasedOnOriginalRent = !compoundIncrease || isEmptyOrZero(yearlyRate);
		if (!isEmptyOrZero(percentage) && (!increaseIsBasedOnOriginalRent || !isNotEmptyOrZero(value))) {
			BigDecimal increaseBase = compoundIncrease ? yearlyRate.add(valueRentPerMonthAount) : valueRentPerMonthAount;
			return NaMaMath.calcPercentageValue(increaseBase, percentage, scaleOrDefault(currencyScale));
		} else {
			return toZeroIfNull(value);
		}
	}

	/**
	 * Falls back to two decimal places when no currency scale is given.
	 */
	private static int scaleOrDefault(Integer currencyScale) {
		return currencyScale == null ? 2 : currencyScale;
	}

	/**
	 * Return The number of years plus the remaining months divided by 12 from the
	 * month diff divided by 12 example if there is 14 months between from and to,
	 * this will return 1.1666666.. which is 1 year and 2 months
	 */
	private BigDecimal yearsBetween(Date from, Date to, boolean inHijri) {
		// Each component is a plain difference and can be negative, and days count as 28-day
		// months. A start on the 15th and an end on the 1st of the next month a year later gives 1
		// year, 1 month and minus 14 days, so 1 plus 0.5 over 12, about 1.0417.
		int iYears = 0, iMonths = 0, iDays = 0;
		if (inHijri) {
			CmnHijrTable hijrTable = getCmnHijrTable();
			HijriDate hFrom = hijrTable.fromGregorian(from);
			HijriDate hTo = hijrTable.fromGregorian(to);
			iYears = hTo.getY() - hFrom.getY();
			iMonths = hTo.getM() - hFrom.getM();
			iDays = hTo.getD() - hFrom.getD();
		} else {
			iYears = to.getYear() - from.getYear();
			iMonths = to.getMonth() - from.getMonth();
			iDays = to.getDate() - from.getDate();
		}
		BigDecimal daysInMonth = BigDecimal.valueOf(28), monthesInYear = BigDecimal.valueOf(12);
		BigDecimal years = BigDecimal.valueOf(iYears);
		BigDecimal days = BigDecimal.valueOf(iDays);
		BigDecimal monthes = BigDecimal.valueOf(iMonths).add(NaMaMath.divide(days, daysInMonth, 5));
		return years.add(NaMaMath.divide(monthes, monthesInYear, 5));
	}

	/**
	 * Fetches the Hijri table from the CoreWS service on every call, and each Hijri conversion in
	 * this class goes through it.
	 */
	private static CmnHijrTable getCmnHijrTable() {
		CoreWS coreWS = ServiceUtility.getServiceClient(CoreWS.class);
		return (coreWS.getHijriInfo(new ServiceRequest()).getData()).getHijrTable();
	}

	/**
	 * Maintenance is recomputed from maintenancePercentage on the current yearly rent unless
	 * fixedMaintenance is set, or an entered value exists while no increase has been applied yet.
	 * The result overwrites maintenanceValue: a base of 12000 raised by 600, at 5 percent, gives
	 * 630.
	 */
	private void addWaterAndMaintenance(Date currentDate, ArrayList<T> ret, int periodInMonths, boolean isAnniversaryMonth, Integer currencyScale) {
		boolean rentIsStillTheOriginalRent = isEmptyOrZero(yearlyRate);
		boolean keepEnteredMaintenanceValue = fixedMaintenance || (rentIsStillTheOriginalRent && isNotEmptyOrZero(maintenanceValue));
		if (!keepEnteredMaintenanceValue && isNotEmptyOrZero(maintenancePercentage)) {
			maintenanceValue = NaMaMath.calcPercentageValue(valueRentPerMonthAount.add(yearlyRate), maintenancePercentage, scaleOrDefault(currencyScale));
		}
		BigDecimal waterToAdd = BigDecimal.ZERO, maintenanceToAdd = BigDecimal.ZERO;
		// Water and maintenance are yearly amounts. Treated as installments they are prorated by
		// the period; otherwise they are charged in full, and only on anniversary-month
		// installments.
		if (isNotEmptyOrZero(waterExpenseValue)) {
			if (treatWaterAsInstallments) {
				waterToAdd = valueForPeriod(waterExpenseValue, periodInMonths, currencyScale);
				ret.add(create(waterToAdd, currentDate, REInstallmentType.WaterCost.name(), null));
			} else if (isAnniversaryMonth) {
				waterToAdd = waterExpenseValue;
				ret.add(create(waterToAdd, currentDate, REInstallmentType.WaterCost.name(), null));
			}
		}
		if (isNotEmptyOrZero(maintenanceValue)) {
			if (treatMaintenanceAsInstallments) {
				maintenanceToAdd = valueForPeriod(maintenanceValue, periodInMonths, currencyScale);
				ret.add(create(maintenanceToAdd, currentDate, REInstallmentType.MaintanceCost.name(), null));
			} else if (isAnniversaryMonth) {
				maintenanceToAdd = maintenanceValue;
				ret.add(create(maintenanceToAdd, currentDate, REInstallmentType.MaintanceCost.name(), null));
			}
		}
		setTotalContractValue(totalContractValue.add(toZeroIfNull(maintenanceToAdd)).add(toZeroIfNull(waterToAdd)));
	}

	/**
	 * Prorates a yearly amount by months: 1200 over a quarter is 300.
	 */
	private static BigDecimal valueForPeriod(BigDecimal yearlyValue, int periodInMonths, Integer currencyScale) {
		return NaMaMath.divide(yearlyValue.multiply(BigDecimal.valueOf(periodInMonths)), BigDecimal.valueOf(12), scaleOrDefault(currencyScale));
	}

	private T create(BigDecimal val, Date currentDate, String type, EntityReferenceData expenseType) {
		T line = creator.create();
		line.updateValues(val, currentDate, type, expenseType);
		return line;
	}

	private void addCommissionAndInsurance(Date currentDate, ArrayList<T> ret) {
		if (ObjectChecker.isNotEmptyOrZero(commissionValue)) {
			ret.add(create(commissionValue, currentDate, REInstallmentType.Commission.name(), null));
		}
		if (ObjectChecker.isNotEmptyOrZero(insuranceValue)) {
			ret.add(create(insuranceValue, currentDate, REInstallmentType.Insurance.name(), null));
		}
		setTotalContractValue(totalContractValue.add(toZeroIfNull(commissionValue)).add(toZeroIfNull(insuranceValue)));
	}

	/**
	 * Steps from the original start date by periodInMonths times movementCount, not from the last
	 * result. With a Gregorian start on the 31st and monthly steps, step 1 lands on the last day
	 * of the shorter next month, but step 2 lands on the 31st again, since Calendar.add clamps
	 * only the final day. The Hijri branch adds the months to the converted date's month field and
	 * converts back through the table.
	 */
	private Date moveToNextInstallment(Date originalFromDate, int movementCount, int periodInMonths, Boolean inHijri) {
		if (isTrue(inHijri)) {
			CmnHijrTable hijrTable = getCmnHijrTable();
			HijriDate hijriDate = hijrTable.fromGregorian(originalFromDate);
			hijriDate.setM(hijriDate.getM() + periodInMonths * movementCount);
			return hijrTable.toGregorian(hijriDate);
		} else {
			GregorianCalendar c = new GregorianCalendar();
			c.setTime(originalFromDate);
			c.add(Calendar.MONTH, periodInMonths * movementCount);
			return c.getTime();
		}
	}

	/**
	 * Acts only when manualCoding is false. Lines without a code get one built from the due date
	 * and the line's 1-based position in the whole list, so codes depend on the order in which
	 * lines were produced.
	 */
	public static void fillIInstalmentCodeIfNeeded(List<? extends IDTOInstallmentLine> lines, Boolean datesInHijri, Boolean manualCoding) {
		if (ObjectChecker.isNotEmptyOrNull(lines)) {
			for (int i = 0; i < lines.size(); i++) {
				IDTOInstallmentLine paymentLine = lines.get(i);
				if (isFalse(manualCoding) && isEmptyOrNull(paymentLine.fetchCode())) {
					paymentLine.setInstallmentCode(calcInstallmentCode(paymentLine.fetchDueDate(), i, datesInHijri));
				}
			}
		}
	}

	/**
	 * Gregorian codes are yyyyMMdd followed by the position padded to two places, 01 for the first
	 * line. Hijri codes join the year, padded month and padded day the same way.
	 */
	private static String calcInstallmentCode(Date valueDate, int lineNumber, Boolean datesInHijri) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		if (isTrue(datesInHijri)) {
			CmnHijrTable hijrTable = getCmnHijrTable();
			HijriDate hijriDate = hijrTable.fromGregorian(valueDate);
			return String.valueOf(hijriDate.getY()) + ServerStringUtils.leftPad(hijriDate.getM(), 2) + ServerStringUtils.leftPad(hijriDate.getD(), 2) + ServerStringUtils.leftPad(lineNumber + 1, 2);
		} else {
			return format.format(valueDate) + ServerStringUtils.leftPad(lineNumber + 1, 2);
		}
	}

	/**
	 * Returns how many periods of the type fit in a year. Types not listed, including null, give
	 * 1.
	 */
	public static int calcPeriodOnOnYear(PeriodType periodType) {
		if (areEqual(PeriodType.Yearly, periodType)) {
			return 1;
		}
		if (areEqual(PeriodType.HalfYear, periodType)) {
			return 2;
		}
		if (areEqual(PeriodType.Monthly, periodType)) {
			return 12;
		}
		if (areEqual(PeriodType.Quarterly, periodType)) {
			return 4;
		}
		if (areEqual(PeriodType.YearThird, periodType)) {
			return 3;
		}
		return 1;

	}
}

/*
 * Keeps the price block of a real-estate sales document consistent and builds its payment
 * schedules from it. The edit path is updateValues, then updatePrice: updateValues recalculates
 * price, distinction, garage, down payment and receipt installment from whichever field was
 * edited, and updatePrice totals the payment lines and writes the results into a
 * ListOfGenericValues. The generate...FromCount methods turn a line count into a per-line amount
 * and delegate to the generate...FromValue methods. Those build dated installment or fee lines,
 * handling first, last, receipt and leftover amounts. Several generators also rewrite this
 * object's downPayment, downPaymentRemaining and remainingValue as a side effect. A static helper
 * copies a payment method's price settings onto a document's price.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.constants.TimePeriodType;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CmnHijrTable;
import com.alrito.common.hijri.HijriDate;
import com.alrito.common.utilities.CollectionsUtility;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.common.utilities.SafeBigDecimal;
import com.alrito.common.utils.TimePeriodUtils;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.modules.realestate.contracts.common.DTORealEstateConfiguration;
import com.alrito.modules.realestate.contracts.common.REDTOUtils;
import com.alrito.modules.realestate.contracts.details.DTOAbsREFeesLine;
import com.alrito.modules.realestate.contracts.details.DTOAgrInvestmentContractLine;
import com.alrito.modules.realestate.contracts.details.DTOExcludedInstallmentsTypes;
import com.alrito.modules.realestate.contracts.details.DTOREPaymentLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocFeesInfoLine;
import com.alrito.modules.realestate.contracts.details.DTORESalesDocFeesLine;
import com.alrito.modules.realestate.enums.DepositPaymentType;
import com.alrito.modules.realestate.enums.MultiplesRoundingMode;
import com.alrito.modules.realestate.enums.PeriodType;
import com.alrito.modules.realestate.enums.REInstallmentType;
import com.alrito.modules.realestate.enums.RemainingProcessingPolicy;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Serialized through JAXB using getters and setters, since the access type is PROPERTY. The plain
 * fields live in GeneratedDTORESalesDocPrice, and this class adds the calculation and schedule
 * logic on top of them.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORESalesDocPrice extends GeneratedDTORESalesDocPrice implements Serializable {

	/**
	 * JAXB needs a public no-argument constructor to create instances when unmarshalling.
	 */
	public DTORESalesDocPrice() {
	}

	/**
	 * Replaces nulls so that later arithmetic such as getDownPayment().max(...) can run without
	 * null checks. Amounts, areas and percentages become zero, the maintenance deposit date
	 * becomes today and the deposit payment type becomes an empty string. Header discount, receipt
	 * installment and down payment percentage are not touched here and may stay null.
	 */
	public void updateNulls() {
		setPrice(ObjectChecker.toZeroIfNull(getPrice()));
		setDownPayment(ObjectChecker.toZeroIfNull(getDownPayment()));
		setFeesAmountBuyer(ObjectChecker.toZeroIfNull(getFeesAmountBuyer()));
		setFeesAmountOwner(ObjectChecker.toZeroIfNull(getFeesAmountOwner()));
		setFeesPercentageBuyer(ObjectChecker.toZeroIfNull(getFeesPercentageBuyer()));
		setFeesPercentageOwner(ObjectChecker.toZeroIfNull(getFeesPercentageOwner()));
		setNetInstallments(ObjectChecker.toZeroIfNull(getNetInstallments()));
		setPaidWithReservation(ObjectChecker.toZeroIfNull(getPaidWithReservation()));
		setRemainingAfterInstallments(ObjectChecker.toZeroIfNull(getRemainingAfterInstallments()));
		setRemainingValue(ObjectChecker.toZeroIfNull(getRemainingValue()));
		setTotalInstallments(ObjectChecker.toZeroIfNull(getTotalInstallments()));
		// A missing deposit date becomes today, so a one-installment maintenance line always gets
		// a due date.
		setMaintenanceDepositPaymentDate(ObjectChecker.todayIfNull(getMaintenanceDepositPaymentDate()));
		setMaintenanceDepositValue(ObjectChecker.toZeroIfNull(getMaintenanceDepositValue()));
		// An empty string matches neither OneInstallment nor DistributedToInstallments, so no
		// deposit handling is applied.
		setMaintenanceDepositPaymentType(getMaintenanceDepositPaymentType() == null ? "" : getMaintenanceDepositPaymentType());
		setUnitArea(ObjectChecker.toZeroIfNull(getUnitArea()));
		setUnitMeterPrice(ObjectChecker.toZeroIfNull(getUnitMeterPrice()));
		setGardenArea(ObjectChecker.toZeroIfNull(getGardenArea()));
		setGardenMeterPice(ObjectChecker.toZeroIfNull(getGardenMeterPice()));
		setDistinctionPercentage(ObjectChecker.toZeroIfNull(getDistinctionPercentage()));
		setDistinctionValue(ObjectChecker.toZeroIfNull(getDistinctionValue()));
		setGaragePercentage(ObjectChecker.toZeroIfNull(getGaragePercentage()));
		setGarageValue(ObjectChecker.toZeroIfNull(getGarageValue()));
		setDownPaymentRemaining(ObjectChecker.toZeroIfNull(getDownPaymentRemaining()));
	}

	/**
	 * Builds installment lines of a fixed amount until the remaining value is used up or count
	 * lines exist. The order is: commission lines, an optional first installment, an optional line
	 * for the leftover, the regular installments, how the leftover is placed, the last
	 * installment, the receipt installment, then a sort by due date. Example: remainingValue
	 * 10000, installmentValue 3000, no count, policy AddToLastInstallement. That gives a leftover
	 * of 1000, so value becomes 9000 and the method returns 3000, 3000 and 4000. The finalList
	 * argument does not affect the result of this method.
	 */
	public List<DTOREPaymentLine> generateInstallmentLinesFromValue(DTOInstallmentInfo installmentInfo, BigDecimal installmentValue, Date downPaymentDate, Date from,
			PeriodType rentScheduleType, REInstallmentType installmentType, Boolean datesInHijri, CmnHijrTable table, ObjectCreator<? extends DTOREPaymentLine> creator,
			BigDecimal firstInstallement, BigDecimal lastInstallement, String remainingProcessingPolicy, Integer count, List<DTOREPaymentLine> finalList) {
		// The amount is rounded to the configured multiple first, so every later split uses the
		// rounded value.
		installmentValue = makeAMountMultiplesIfNeeded(installmentInfo.getInstallmentsMultiplesOf(), installmentInfo.getMultiplesRoundingMode(), installmentValue);
		// An empty or zero count means no limit. The margin of 10 keeps count + extraInstallments
		// in the loop guard below Integer.MAX_VALUE.
		if (ObjectChecker.isEmptyOrZero(count)) {
			count = Integer.MAX_VALUE - 10;
		}
		boolean addNewInstallmentForRemAtLast = false;
		boolean addRemToFirstInstallement = false;
		boolean addRemToLastInstallement = false;
		// The down payment is raised to at least the amount paid with the reservation, and the
		// unpaid part is stored on this object as a side effect.
		if (ObjectChecker.isNotEmptyOrZero(getDownPayment())) {
			setDownPayment(getDownPayment().max(getPaidWithReservation()));
			setDownPaymentRemaining(getDownPayment().subtract(getPaidWithReservation()));
		} else {
			setDownPaymentRemaining(BigDecimal.ZERO);
		}
		List<DTOREPaymentLine> ret = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(finalList)) {
			finalList = ret;
		}
		// Commission lines go into ret before the installments. They therefore count toward the
		// ret.size() limit of the loop below.
		addComissionLines(ret, from, creator);
		// A zero installment value puts the whole remaining value into a single regular line.
		if (ObjectChecker.isEmptyOrZero(installmentValue)) {
			installmentValue = getRemainingValue();
		}
		// value is the amount still to be split. The receipt installment is taken out only when
		// both its date and its amount are set, and the same condition adds its own line later.
		BigDecimal value = getRemainingValue();
		if (ObjectChecker.isNotEmptyOrNull(getReceiptInstallmentDate()) && ObjectChecker.isNotEmptyOrZero(getReceiptInstallment())) {
			value = value.subtract(getReceiptInstallment());
		}
		Date currentDate = from;
		int periodInMonths = REDTOUtils.getNumberOFMonthsForRentType(rentScheduleType);
		int extraInstallments = 0;
		REInstallmentType defaultType = installmentType;
		// Without an explicit type, the schedule type's enum name is reused as an installment
		// type. Enum valueOf throws IllegalArgumentException if REInstallmentType has no constant
		// with that name.
		if (ObjectChecker.isEmptyOrNull(defaultType) && ObjectChecker.isNotEmptyOrNull(rentScheduleType)) {
			defaultType = REInstallmentType.valueOf(rentScheduleType.name());
		}
		if (ObjectChecker.isEmptyOrNull(defaultType)) {
			defaultType = REInstallmentType.Installment;
		}

		// The first installment is dated at from and moves the schedule one period forward.
		// extraInstallments grows so this line does not use up a slot of count.
		if (ObjectChecker.isNotEmptyOrZero(firstInstallement)) {
			ret.add(creator.create().updatePaymentData(firstInstallement, currentDate, defaultType));
			value = value.subtract(firstInstallement);
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
			extraInstallments++;
		}
		// The last installment is reserved here but added only after the loop, at the date reached
		// by then.
		if (ObjectChecker.isNotEmptyOrZero(lastInstallement)) {
			value = value.subtract(lastInstallement);
		}
		// This is the part of value left over after whole installments.
		BigDecimal remainingAfterDistribution = NaMaMath.remainder(value, installmentValue);
		// When count installments cannot cover value, the leftover becomes the excess instead.
		// Example: value 10000, installment 3000, count 2 gives 6000 < 10000, so the leftover is
		// 4000.
		if (installmentValue.multiply(BigDecimal.valueOf(count)).compareTo(value) < 0) {
			remainingAfterDistribution = value.subtract(installmentValue.multiply(BigDecimal.valueOf(count)));
		}

		// With a policy set, the leftover is taken out of value and placed by the policy.
		// NewInstallementInFirst adds it at once as the next dated line; the other policies only
		// set a flag for after the loop. Without a policy, the leftover stays in value and the
		// loop's last line is shortened to it.
		if (ObjectChecker.isNotEmptyOrZero(remainingAfterDistribution) && ObjectChecker.isNotEmptyOrNull(remainingProcessingPolicy)) {
			if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.NewInstallementInFirst.toString())) {
				ret.add(creator.create().updatePaymentData(remainingAfterDistribution, currentDate, defaultType));
				currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
				extraInstallments++;
			} else if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.NewInstallementInlast.toString())) {
				addNewInstallmentForRemAtLast = true;
			} else if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.AddToFirstInstallement.toString())) {
				addRemToFirstInstallement = true;
			} else if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.AddToLastInstallement.toString())) {
				addRemToLastInstallement = true;
			}
			value = value.subtract(remainingAfterDistribution);
		}

		// Runs while value is positive and ret holds no more than count + extraInstallments lines.
		// That size includes commission lines and any first or leftover line.
		while (NaMaMath.isPositive(value) && (ret.size() <= count + extraInstallments)) {
			BigDecimal currInstallmentVal = installmentValue;
			// The leftover is added only to the first loop line, and the flag is cleared so that
			// later lines stay at the base amount.
			if (addRemToFirstInstallement) {
				currInstallmentVal = currInstallmentVal.add(remainingAfterDistribution);
				addRemToFirstInstallement = false;
			} else if (currInstallmentVal.compareTo(value) > 0) {
				currInstallmentVal = value;
			}

			DTOREPaymentLine line = creator.create().updatePaymentData(currInstallmentVal, currentDate, defaultType);
			// For down-payment schedules, the amount already paid with the reservation is recorded
			// on each line as paid, and the rest as remaining.
			if (ObjectChecker.areEqual(defaultType, REInstallmentType.DownPaymentRemaining)) {
				line.setPaidValue(this.getPaidWithReservation());
				line.setRemainingValue(currInstallmentVal.subtract(this.getPaidWithReservation()));
			}
			ret.add(line);
			// value falls by the base amount, not currInstallmentVal. This matters because the
			// leftover added to the first line was already taken out of value.
			value = value.subtract(installmentValue);
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
		}

		// The flag is still set only if the loop never ran. In that case the leftover goes to the
		// first line in ret, which can be a commission or first-installment line, and that line's
		// remaining and net values are refreshed.
		if (addRemToFirstInstallement) {
			DTOREPaymentLine first = CollectionsUtility.getFirst(ret);
			first.setAmount(first.getAmount().add(remainingAfterDistribution));
			first.updateRemainingAndNet();
		} else if (addRemToLastInstallement && !ret.isEmpty()) {
			DTOREPaymentLine lastAfterDist = ret.getLast();
			lastAfterDist.setAmount(lastAfterDist.getAmount().add(remainingAfterDistribution));
			lastAfterDist.setNetValue(lastAfterDist.getNetValue().add(remainingAfterDistribution));
		} else if (addNewInstallmentForRemAtLast) {
			// The leftover line is dated one period after the last due date in ret. currentDate
			// then advances once more so that a last installment falls after it.
			currentDate = CollectionsUtility.getLast(ret.stream().map(DTOREPaymentLine::getDueDate).collect(Collectors.toList()));
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
			ret.add(creator.create().updatePaymentData(remainingAfterDistribution, currentDate, defaultType));
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
		}

		// The last installment takes the date reached after the regular and leftover lines.
		if (ObjectChecker.isNotEmptyOrZero(lastInstallement)) {
			ret.add(creator.create().updatePaymentData(lastInstallement, currentDate, defaultType));
		}

		// The receipt installment keeps its own date and type; the sort below moves it into place.
		if (ObjectChecker.isNotEmptyOrNull(getReceiptInstallmentDate()) && ObjectChecker.isNotEmptyOrZero(getReceiptInstallment())) {
			ret.add(creator.create().updatePaymentData(getReceiptInstallment(), getReceiptInstallmentDate(), REInstallmentType.ReceiptInstallment));
		}
		// Sorting puts commission, receipt and leftover lines in date order together with the
		// regular installments.
		sort(ret);
		// Investment-contract lines are tagged with the line id from installmentInfo.
		for (DTOREPaymentLine line : ret) {
			if (line instanceof DTOAgrInvestmentContractLine) {
				DTOAgrInvestmentContractLine l = (DTOAgrInvestmentContractLine) line;
				l.setOriginLineId(installmentInfo.fetchCreatedByLineId());
			}
		}
		return ret;
	}

	/**
	 * Builds fee lines much like generateInstallmentLinesFromValue, but with DTORESalesDocFeesLine
	 * entries carrying feeType and addFeeToInstallments, and with no commission lines. The unpaid
	 * down payment gets its own line at downPaymentDate. Unlike the installment builder, the
	 * leftover policies read and change finalList. That is the caller's list when it is non-empty,
	 * and otherwise ret. The receipt installment line uses feeType rather than a receipt type.
	 */
	public List<DTOAbsREFeesLine> generateFeesLinesFromValue(DTORESalesDocFeesInfoLine feesInfoLine, BigDecimal feeValue, Date downPaymentDate, Date from,
			PeriodType rentScheduleType, EntityReferenceData feeType, Boolean datesInHijri, CmnHijrTable table, BigDecimal firstFee, BigDecimal lastFee,
			String remainingProcessingPolicy, Integer count, List<DTOAbsREFeesLine> finalList, Boolean addFeeToInstallments) {
		feeValue = makeAMountMultiplesIfNeeded(feesInfoLine.getFeesMultiplesOf(), feesInfoLine.getMultiplesRoundingMode(), feeValue);
		if (ObjectChecker.isEmptyOrZero(count)) {
			count = Integer.MAX_VALUE - 10;
		}
		boolean addNewFeeForRemainingAtLast = false;
		boolean addRemainingToFirstFee = false;
		boolean addRemainingToLastFee = false;
		// The down payment is raised without a null check, so getDownPayment() must be non-null
		// here, as updateNulls ensures. The remaining value is then recomputed as price minus
		// header discount before the unpaid down payment is derived.
		setDownPayment(getDownPayment().max(getPaidWithReservation()));
		recalcRemainingValue();
		setDownPaymentRemaining(getDownPayment().subtract(getPaidWithReservation()));
		List<DTOAbsREFeesLine> ret = new ArrayList<>();
		if (ObjectChecker.isEmptyOrNull(finalList)) {
			finalList = ret;
		}
		if (ObjectChecker.isEmptyOrZero(feeValue)) {
			feeValue = getRemainingValue();
		}
		// The unpaid down payment and the receipt installment get their own lines, so both are
		// taken out of the amount to split.
		BigDecimal value = getRemainingValue();
		if (ObjectChecker.isNotEmptyOrZero(getDownPaymentRemaining())) {
			value = value.subtract(getDownPaymentRemaining());
		}
		if (ObjectChecker.isNotEmptyOrNull(getReceiptInstallmentDate()) && ObjectChecker.isNotEmptyOrZero(getReceiptInstallment())) {
			value = value.subtract(getReceiptInstallment());
		}
		Date currentDate = from;
		int periodInMonths = REDTOUtils.getNumberOFMonthsForRentType(rentScheduleType);
		int extraInstallments = 0;

		// The unpaid down payment line does not move currentDate. Regular fees still start at
		// from.
		if (ObjectChecker.isNotEmptyOrZero(getDownPaymentRemaining())) {
			ret.add(new DTORESalesDocFeesLine().updatePaymentData(getDownPaymentRemaining(), downPaymentDate, feeType, addFeeToInstallments));
			extraInstallments++;
		}
		if (ObjectChecker.isNotEmptyOrZero(firstFee)) {
			ret.add(new DTORESalesDocFeesLine().updatePaymentData(firstFee, currentDate, feeType, addFeeToInstallments));
			value = value.subtract(firstFee);
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
			extraInstallments++;
		}
		if (ObjectChecker.isNotEmptyOrZero(lastFee)) {
			value = value.subtract(lastFee);
		}
		// The leftover is computed as in the installment builder: the part not covered by whole
		// fees, or the excess beyond count fees.
		BigDecimal remainingAfterDistribution = NaMaMath.remainder(value, feeValue);
		if (feeValue.multiply(BigDecimal.valueOf(count)).compareTo(value) < 0) {
			remainingAfterDistribution = value.subtract(feeValue.multiply(BigDecimal.valueOf(count)));
		}

		if (ObjectChecker.isNotEmptyOrZero(remainingAfterDistribution) && ObjectChecker.isNotEmptyOrNull(remainingProcessingPolicy)) {
			// The leftover line is dated one period before the first fee date in finalList.
			// currentDate then returns one period forward, to that first date.
			if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.NewInstallementInFirst.toString())) {
				currentDate = CollectionsUtility.getFirst(finalList.stream().map(DTOAbsREFeesLine::getFeeDate).collect(Collectors.toList()));
				currentDate = moveToPreviousInstallment(currentDate, periodInMonths, datesInHijri, table);
				ret.add(new DTORESalesDocFeesLine().updatePaymentData(remainingAfterDistribution, currentDate, feeType, addFeeToInstallments));
				currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
				extraInstallments++;
			} else if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.NewInstallementInlast.toString())) {
				addNewFeeForRemainingAtLast = true;
			} else if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.AddToFirstInstallement.toString())) {
				addRemainingToFirstFee = true;
			} else if (ObjectChecker.areEqual(remainingProcessingPolicy, RemainingProcessingPolicy.AddToLastInstallement.toString())) {
				addRemainingToLastFee = true;
			}
			value = value.subtract(remainingAfterDistribution);
		}

		// Same loop as for installments. The first fee may carry the leftover, and the last fee is
		// shortened to whatever value remains.
		while (NaMaMath.isPositive(value) && (ret.size() <= count + extraInstallments)) {
			BigDecimal currFeeValue = feeValue;
			if (addRemainingToFirstFee) {
				currFeeValue = currFeeValue.add(remainingAfterDistribution);
				addRemainingToFirstFee = false;
			} else if (currFeeValue.compareTo(value) > 0) {
				currFeeValue = value;
			}

			DTOAbsREFeesLine line = new DTORESalesDocFeesLine().updatePaymentData(currFeeValue, currentDate, feeType, addFeeToInstallments);
			ret.add(line);
			value = value.subtract(feeValue);
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
		}

		// AddToFirst and AddToLast change only the fee value of the first or last element of
		// finalList. When the caller passed a non-empty list, ret is left unchanged.
		if (addRemainingToFirstFee) {
			DTOAbsREFeesLine first = CollectionsUtility.getFirst(finalList);
			first.setFeeValue(first.getFeeValue().add(remainingAfterDistribution));
		} else if (addRemainingToLastFee && finalList.size() > 0) {
			DTOAbsREFeesLine lastAfterDist = finalList.get(finalList.size() - 1);
			lastAfterDist.setFeeValue(lastAfterDist.getFeeValue().add(remainingAfterDistribution));
		} else if (addNewFeeForRemainingAtLast) {
			// The new leftover fee is dated one period after the last fee date in finalList.
			currentDate = CollectionsUtility.getLast(finalList.stream().map(DTOAbsREFeesLine::getFeeDate).collect(Collectors.toList()));
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
			ret.add(new DTORESalesDocFeesLine().updatePaymentData(remainingAfterDistribution, currentDate, feeType, addFeeToInstallments));
			currentDate = moveToNextInstallment(currentDate, periodInMonths, datesInHijri, table);
		}

		// The last fee is dated at the point reached after the regular and leftover fees.
		if (ObjectChecker.isNotEmptyOrZero(lastFee)) {
			ret.add(new DTORESalesDocFeesLine().updatePaymentData(lastFee, currentDate, feeType, addFeeToInstallments));
		}

		if (ObjectChecker.isNotEmptyOrNull(getReceiptInstallmentDate()) && ObjectChecker.isNotEmptyOrZero(getReceiptInstallment())) {
			ret.add(new DTORESalesDocFeesLine().updatePaymentData(getReceiptInstallment(), getReceiptInstallmentDate(), feeType, addFeeToInstallments));
		}
		// Comparator.comparing throws NullPointerException if any fee date is null.
		ret.sort(Comparator.comparing(DTOAbsREFeesLine::getFeeDate));
		return ret;
	}

	/**
	 * Orders lines by due date. A null due date throws NullPointerException. For the ArrayList
	 * built by the generator, the sort is stable, so lines with equal dates keep their insertion
	 * order.
	 */
	public void sort(List<DTOREPaymentLine> ret) {
		ret.sort(Comparator.comparing(DTOREPaymentLine::getDueDate));
	}

	/**
	 * Adds buyer and owner commission lines dated at from, each only when its amount is non-zero.
	 */
	private void addComissionLines(List<DTOREPaymentLine> ret, Date from, ObjectCreator<? extends DTOREPaymentLine> creator) {
		if (ObjectChecker.isNotEmptyOrZero(getFeesAmountBuyer())) {
			ret.add(creator.create().updatePaymentData(getFeesAmountBuyer(), from, REInstallmentType.Commission));
		}
		if (ObjectChecker.isNotEmptyOrZero(getFeesAmountOwner())) {
			ret.add(creator.create().updatePaymentData(getFeesAmountOwner(), from, REInstallmentType.OwnerCommission));
		}
	}

	/**
	 * Derives the per-installment amount from a line count and delegates to
	 * generateInstallmentLinesFromValue. The total is the remaining value, plus a maintenance
	 * deposit that is not paid in one installment, minus the first, last and receipt installments.
	 * It is divided over count, less one for each first or last installment given. Example:
	 * remainingValue 12000, firstInstallement 2000, count 6 gives 10000 / 5 = 2000. A non-zero
	 * installmentValue overrides the computed amount.
	 */
	public List<DTOREPaymentLine> generateInstallmentLinesFromCount(DTOInstallmentInfo installmentInfo, Integer count, BigDecimal installmentValue,
			Date downPaymentDate, Date from, PeriodType rentScheduleType, REInstallmentType installmentType, EntityReferenceData currency, Boolean dateInHijri,
			CmnHijrTable table, ObjectCreator<? extends DTOREPaymentLine> creator, BigDecimal firstInstallement, BigDecimal lastInstallement,
			String remainingProcessingPolicy, List<DTOREPaymentLine> finalList) {
		Integer originalCount = count;
		BigDecimal totalValue = BigDecimal.ZERO;
		// A temporary list is passed, so a one-installment deposit line built here is discarded.
		// Only a deposit spread over installments adds to the total.
		if (ObjectChecker.isNotEmptyOrZero(getMaintenanceDepositValue())) {
			totalValue = totalValue.add(getMainDepAndCreateLineIfNeeded(new ArrayList<>(), creator));
		}
		totalValue = totalValue.add(getRemainingValue());
		// First and last installments take a slot each, so fewer regular lines share the total.
		if (ObjectChecker.isNotEmptyOrZero(firstInstallement)) {
			totalValue = totalValue.subtract(firstInstallement);
			count--;
		}
		if (ObjectChecker.isNotEmptyOrZero(lastInstallement)) {
			totalValue = totalValue.subtract(lastInstallement);
			count--;
		}
		if (ObjectChecker.isNotEmptyOrZero(getReceiptInstallment())) {
			totalValue = totalValue.subtract(getReceiptInstallment());
		}
		// The division uses the currency's fractionDecimalPlaces as its scale, or 5 when no
		// currency is given.
		BigDecimal installmentAmount = NaMaMath.divide(totalValue, new BigDecimal(count), currency == null ? 5 : (Integer) currency.get("fractionDecimalPlaces"));
		if (ObjectChecker.isNotEmptyOrZero(installmentValue)) {
			installmentAmount = installmentValue;
		}
		// The original count is passed on, because the value method counts first and leftover
		// lines through extraInstallments instead.
		return generateInstallmentLinesFromValue(installmentInfo, installmentAmount, downPaymentDate, from, rentScheduleType, installmentType, dateInHijri, table,
				creator, firstInstallement, lastInstallement, remainingProcessingPolicy, originalCount, finalList);
	}

	/**
	 * Fee counterpart of generateInstallmentLinesFromCount. The unpaid down payment is taken out
	 * of the total because it gets its own fee line, and no maintenance deposit is added. A
	 * non-zero feeValue overrides the computed amount.
	 */
	public List<DTOAbsREFeesLine> generateFeesLinesFromCount(DTORESalesDocFeesInfoLine feesInfoLine, Integer count, BigDecimal feeValue,
			Date downPaymentDate, Date from, PeriodType feeScheduleType, EntityReferenceData feeType, EntityReferenceData currency, Boolean dateInHijri,
			CmnHijrTable table, BigDecimal firstFee, BigDecimal lastFee, String remainingProcessingPolicy, List<DTOAbsREFeesLine> finalList, Boolean addToInstallments) {
		Integer originalCount = count;
		BigDecimal totalValue = BigDecimal.ZERO;
		// The down payment is raised here, but downPaymentRemaining is read as currently stored.
		// generateFeesLinesFromValue recalculates it afterwards.
		setDownPayment(getDownPayment().max(getPaidWithReservation()));
		totalValue = totalValue.add(getRemainingValue());
		if (ObjectChecker.isNotEmptyOrZero(getDownPaymentRemaining())) {
			totalValue = totalValue.subtract(getDownPaymentRemaining());
		}
		if (ObjectChecker.isNotEmptyOrZero(firstFee)) {
			totalValue = totalValue.subtract(firstFee);
			count--;
		}
		if (ObjectChecker.isNotEmptyOrZero(lastFee)) {
			totalValue = totalValue.subtract(lastFee);
			count--;
		}
		if (ObjectChecker.isNotEmptyOrZero(getReceiptInstallment())) {
			totalValue = totalValue.subtract(getReceiptInstallment());
		}
		// The scale comes from the currency's fractionDecimalPlaces, or 5 when no currency is
		// given.
		BigDecimal feeAmount = NaMaMath.divide(totalValue, new BigDecimal(count), currency == null ? 5 : (Integer) currency.get("fractionDecimalPlaces"));
		if (ObjectChecker.isNotEmptyOrZero(feeValue)) {
			feeAmount = feeValue;
		}
		return generateFeesLinesFromValue(feesInfoLine, feeAmount, downPaymentDate, from, feeScheduleType, feeType, dateInHijri, table, firstFee, lastFee,
				remainingProcessingPolicy, originalCount, finalList, addToInstallments);
	}

	/**
	 * Rounds amount to a multiple of multiplesOf. A null or zero multiple, or an amount that is
	 * already a multiple, returns the amount unchanged. Example with multiplesOf 500 and amount
	 * 1230 (remainder 230): CEILING gives 1500, FLOOR gives 1000, and any other mode gives 1000.
	 */
	public BigDecimal makeAMountMultiplesIfNeeded(BigDecimal multiplesOf, String multiplesRoundingMode, BigDecimal amount) {
		if (ObjectChecker.isNotEmptyOrZero(multiplesOf)) {
			BigDecimal installmentRemainder = NaMaMath.remainder(amount, multiplesOf);
			if (ObjectChecker.isEmptyOrZero(installmentRemainder)) {
				return amount;
			}
			// Ceiling drops the remainder and adds one full multiple.
			if (ObjectChecker.areEqual(multiplesRoundingMode, MultiplesRoundingMode.CEILING)) {
				amount = amount.subtract(installmentRemainder);
				amount = amount.add(multiplesOf);
			} else if (ObjectChecker.areEqual(multiplesRoundingMode, MultiplesRoundingMode.FLOOR)) {
				amount = amount.subtract(installmentRemainder);
			} else {
				// round half up to the nearest multiple
				BigDecimal roundingHalf = NaMaMath.divide(multiplesOf, new BigDecimal(2), 10);
				// Half of the multiple is computed at scale 10. Example with multiplesOf 500: a
				// remainder of 260 is at least 250, so 1260 becomes 1500, while a remainder of 230
				// rounds down.
				if (NaMaMath.isLessThanOrEqual(roundingHalf, installmentRemainder)) {
					amount = amount.subtract(installmentRemainder);
					amount = amount.add(multiplesOf);
				} else {
					amount = amount.subtract(installmentRemainder);
				}
			}
		}
		return amount;
	}

	/**
	 * A one-installment deposit becomes its own MaintanceCost line at the deposit date and returns
	 * zero, so it is not spread. Any other payment type returns the full deposit value for
	 * spreading.
	 */
	private BigDecimal getMainDepAndCreateLineIfNeeded(List<DTOREPaymentLine> ret, ObjectCreator<? extends DTOREPaymentLine> creator) {
		if (ObjectChecker.areEqual(getMaintenanceDepositPaymentType(), DepositPaymentType.OneInstallment.toString())) {
			ret.add(creator.create().updatePaymentData(getMaintenanceDepositValue(), getMaintenanceDepositPaymentDate(), REInstallmentType.MaintanceCost));
			return BigDecimal.ZERO;
		}
		return getMaintenanceDepositValue();
	}

	/**
	 * Recalculates dependent price fields after the field named by sourceField is edited; endsWith
	 * matches the end of the field path. For each percentage and value pair, the edited side
	 * drives the other. sourceField and config must be non-null. Example: 100 m² at 5000 plus 20
	 * m² of garden at 1000 gives a computed price of 520000, before distinction and garage.
	 */
	public void updateValues(List<? extends DTOREPaymentLine> details, ListOfGenericValues updateList, String sourceField, DTORealEstateConfiguration config) {
		// Nulls are cleared first so that the multiplications and comparisons below work on zeros.
		updateNulls();
		// update multiplications
		BigDecimal totalCalculatedPrice = NaMaMath.add(NaMaMath.multiply(getUnitArea(), getUnitMeterPrice()),
				NaMaMath.multiply(getGardenArea(), getGardenMeterPice()));

		if (ObjectChecker.isNotEmptyOrZero(getDownPayment())) {
			setDownPayment(getDownPayment().max(getPaidWithReservation()));
		}
		// Distinction and garage are based on the area-based price when there is one, and on the
		// entered price otherwise.
		BigDecimal baseForAdditions = ObjectChecker.isNotEmptyOrZero(totalCalculatedPrice) ? totalCalculatedPrice : getPrice();
		// Editing a percentage recomputes the value, and editing any other field recomputes the
		// percentage from the stored value.
		if (sourceField.endsWith("distinctionPercentage")) {
			// distinctionPercentage
			setDistinctionValue(NaMaMath.calcPercentageValue(baseForAdditions, getDistinctionPercentage()));
		} else {
			// distinctionValue
			setDistinctionPercentage(NaMaMath.calcPercentage(baseForAdditions, getDistinctionValue()));
		}

		if (sourceField.endsWith("garagePercentage")) {
			setGarageValue(NaMaMath.calcPercentageValue(baseForAdditions, getGaragePercentage()));
		} else {
			setGaragePercentage(NaMaMath.calcPercentage(baseForAdditions, getGarageValue()));
		}

		// sums
		totalCalculatedPrice = NaMaMath.add(totalCalculatedPrice, ObjectChecker.toZeroIfNull(getDistinctionValue()));
		totalCalculatedPrice = NaMaMath.add(totalCalculatedPrice, ObjectChecker.toZeroIfNull(getGarageValue()));
		// Price is replaced whenever the sum of area prices, distinction and garage is non-zero.
		// Otherwise the entered price is kept.
		if (ObjectChecker.isNotEmptyOrZero(totalCalculatedPrice)) {
			setPrice(totalCalculatedPrice);
		}

		// Percentage calculations
		setHdrDiscountValue(NaMaMath.calcPercentageValue(getPrice(), getHdrDiscountPercentage()));
		// The header discount value is always recomputed from its percentage. It must come before
		// the down payment, whose basis may subtract the discount.
		if (sourceField.endsWith("downPaymentPercentage")) {
			setDownPayment(NaMaMath.calcPercentageValue(calcDownPaymentBasis(), getDownPaymentPercentage()));
		} else {
			setDownPaymentPercentage(NaMaMath.calcPercentage(calcDownPaymentBasis(), getDownPayment()));
		}

		if (sourceField.endsWith("receiptInstallmentPercentage")) {
			setReceiptInstallment(NaMaMath.calcPercentageValue(getPrice(), getReceiptInstallmentPercentage()));
		} else {
			setReceiptInstallmentPercentage(NaMaMath.calcPercentage(getPrice(), getReceiptInstallment()));
		}

		// Totals and published values are refreshed from the recalculated fields.
		updatePrice(details, updateList, config);
	}

	/**
	 * Recomputes the totals from the payment lines and publishes them into updateList under keys
	 * mostly prefixed with "price.". Each line's remaining and net values are refreshed before it
	 * is summed. Maintenance and excluded-type lines are left out of the installment totals. Paid,
	 * remaining, discount, penalty and due totals include every line.
	 */
	public void updatePrice(List<? extends DTOREPaymentLine> details, ListOfGenericValues updateList, DTORealEstateConfiguration config) {
		// The unpaid down payment is zero when there is no down payment. The remaining value is
		// then reset to price minus header discount.
		if (ObjectChecker.isNotEmptyOrZero(getDownPayment())) {
			setDownPaymentRemaining(getDownPayment().subtract(getPaidWithReservation()));
		} else {
			setDownPaymentRemaining(BigDecimal.ZERO);
		}
		recalcRemainingValue();

		// Fee percentages follow the fee amounts, which are the source of truth at this point.
		setFeesPercentageBuyer(NaMaMath.calcPercentage(getPrice(), getFeesAmountBuyer()));
		setFeesPercentageOwner(NaMaMath.calcPercentage(getPrice(), getFeesAmountOwner()));

		BigDecimal total = BigDecimal.ZERO;
		BigDecimal net = BigDecimal.ZERO;
		BigDecimal totalPaid = BigDecimal.ZERO;
		BigDecimal totalRemaining = BigDecimal.ZERO;
		BigDecimal totalDiscounts = BigDecimal.ZERO;
		BigDecimal totalPenalty = BigDecimal.ZERO;
		BigDecimal totalDueAmount = BigDecimal.ZERO;
		BigDecimal totalMaintenanceCosts = BigDecimal.ZERO;
		BigDecimal totalDownPayments = BigDecimal.ZERO;

		// A missing exclusion list from config is treated as excluding nothing.
		List<DTOExcludedInstallmentsTypes> excludedTypes = config.getExcludedInstallmentsTypes();
		if (excludedTypes == null) {
			excludedTypes = new ArrayList<>();
		}

		// Maintenance lines feed totalMaintenanceCosts by net value, and DownPaymentRemaining
		// lines feed totalDownPayments.
		for (DTOREPaymentLine line : details) {
			boolean notMaintenance = ObjectChecker.areNotEqual(line.getType(), REInstallmentType.MaintanceCost);
			boolean isDownPaymentRemaining = ObjectChecker.areEqual(line.getType(), REInstallmentType.DownPaymentRemaining);
			boolean notExcluded = excludedTypes.stream().noneMatch(ObjectChecker.equalsPredicate(line.getType(), DTOExcludedInstallmentsTypes::getInstallmentType));
			line.updateRemainingAndNet();
			if (!notMaintenance) {
				totalMaintenanceCosts = totalMaintenanceCosts.add(line.getNetValue());
			}
			if (isDownPaymentRemaining) {
				totalDownPayments = totalDownPayments.add(line.getNetValue());
			}
			if (notMaintenance && notExcluded) {
				total = total.add(ObjectChecker.toZeroIfNull(line.getAmount()));
				net = net.add(ObjectChecker.toZeroIfNull(line.getNetValue()));
			}
			// Paid counts both user-entered and system-paid amounts.
			totalPaid = totalPaid.add(ObjectChecker.toZeroIfNull(line.getPaidValue())).add(ObjectChecker.toZeroIfNull(line.getSystemPaidValue()));
			totalRemaining = totalRemaining.add(ObjectChecker.toZeroIfNull(line.getRemainingValue()));
			totalDiscounts = totalDiscounts.add(ObjectChecker.toZeroIfNull(line.getDiscountValue()));
			totalPenalty = totalPenalty.add(ObjectChecker.toZeroIfNull(line.getPenaletyValue()));
			totalDueAmount = totalDueAmount.add(ObjectChecker.toZeroIfNull(line.getNetValue()));
		}
		// A deposit distributed into the installments is already inside their amounts, so it is
		// taken out of the installment totals.
		if (ObjectChecker.areEqual(getMaintenanceDepositPaymentType(), DepositPaymentType.DistributedToInstallments.toString())) {
			setTotalInstallments(total.subtract(getMaintenanceDepositValue()));
			setNetInstallments(net.subtract(getMaintenanceDepositValue()));
		} else {
			setTotalInstallments(total);
			setNetInstallments(net);
		}
		setTotalDueAmount(totalDueAmount);
		// This is the part of the remaining value not yet covered by installment lines.
		setRemainingAfterInstallments(getRemainingValue().subtract(getTotalInstallments()));

		// The header discount is added to the per-line discounts to give the document-wide
		// discount total.
		updateList.updateValue("price.totalDiscounts", totalDiscounts.add(getHdrDiscountValue()));
		updateList.updateValue("price.totalPenalties", totalPenalty);
		updateList.updateValue("price.remainingValue", getRemainingValue());
		updateList.updateValue("price.totalInstallments", getTotalInstallments());
		updateList.updateValue("price.netInstallments", getNetInstallments());
		updateList.updateValue("price.remainingAfterInstallments", getRemainingAfterInstallments());
		updateList.updateValue("price.feesPercentageBuyer", getFeesPercentageBuyer());
		updateList.updateValue("price.feesPercentageOwner", getFeesPercentageOwner());
		updateList.updateValue("price.totalPaid", totalPaid);
		updateList.updateValue("price.totalRemaining", totalRemaining);
		updateList.updateValue("price.price", getPrice());

		updateList.updateValue("price.receiptInstallment", getReceiptInstallment());
		updateList.updateValue("price.receiptInstallmentPercentage", getReceiptInstallmentPercentage());
		updateList.updateValue("price.downPayment", getDownPayment());
		updateList.updateValue("price.downPaymentRemaining", getDownPaymentRemaining());
		updateList.updateValue("price.downPaymentPercentage", getDownPaymentPercentage());
		updateList.updateValue("price.totalDueAmount", getTotalDueAmount());
		updateList.updateValue("price.hdrDiscountValue", getHdrDiscountValue());
		updateList.updateValue("price.distinctionPercentage", getDistinctionPercentage());
		updateList.updateValue("price.distinctionValue", getDistinctionValue());
		updateList.updateValue("price.garagePercentage", getGaragePercentage());
		updateList.updateValue("price.garageValue", getGarageValue());
		updateList.updateValue("price.maintenanceDepositValue", getMaintenanceDepositValue());
		// This key has no "price." prefix and holds the remaining value plus the maintenance line
		// costs.
		updateList.updateValue("totalMaintenanceDepositValue", getRemainingValue().add(totalMaintenanceCosts));
		updateList.updateValue("price.totalMaintenanceCosts", totalMaintenanceCosts);
		updateList.updateValue("price.totalDownPayments", totalDownPayments);
	}

	/**
	 * The down payment is based on price minus header discount when advancePaymentAfterDiscount is
	 * set, and on the plain price otherwise.
	 */
	private BigDecimal calcDownPaymentBasis() {
		if (ObjectChecker.isTrue(this.getAdvancePaymentAfterDiscount())) {
			return SafeBigDecimal.n(getPrice()).subtract(this.getHdrDiscountValue()).v();
		}
		return getPrice();
	}

	/**
	 * Remaining value is price minus header discount, computed through SafeBigDecimal.
	 */
	private void recalcRemainingValue() {
		setRemainingValue(SafeBigDecimal.n(getPrice()).subtract(getHdrDiscountValue()).v());
	}

	/**
	 * The Hijri branch moves exactly one Hijri month and ignores periodInMonths. The Gregorian
	 * branch adds periodInMonths calendar months.
	 */
	private Date moveToNextInstallment(Date currentDate, int periodInMonths, Boolean datesInHijri, CmnHijrTable table) {
		if (ObjectChecker.isTrue(datesInHijri)) {
			HijriDate hijriDate = table.fromGregorian(currentDate);
			hijriDate.setM(hijriDate.getM() + 1);
			return table.toGregorian(hijriDate);
		}
		return moveToNextGregorianDate(currentDate, periodInMonths);
	}

	/**
	 * Uses the default time zone. Calendar.add clamps the day to the month end, so January 31 plus
	 * one month becomes the last day of February, and a negative period moves backwards.
	 */
	public static Date moveToNextGregorianDate(Date currentDate, int periodInMonths) {
		GregorianCalendar c = new GregorianCalendar();
		c.setTime(currentDate);
		c.add(Calendar.MONTH, periodInMonths);
		return c.getTime();
	}

	/**
	 * Mirror of moveToNextInstallment. The Hijri branch steps back one Hijri month.
	 */
	private Date moveToPreviousInstallment(Date currentDate, int periodInMonths, Boolean datesInHijri, CmnHijrTable table) {
		if (ObjectChecker.isTrue(datesInHijri)) {
			HijriDate hijriDate = table.fromGregorian(currentDate);
			hijriDate.setM(hijriDate.getM() - 1);
			return table.toGregorian(hijriDate);
		}
		return moveToPreviousGregorianDate(currentDate, periodInMonths);
	}

	/**
	 * Because of month-end clamping, going back and then forward need not return the same date.
	 * March 31 minus one month gives the last day of February, and adding a month back gives a day
	 * in March before the 31st.
	 */
	private Date moveToPreviousGregorianDate(Date currentDate, int periodInMonths) {
		return moveToNextGregorianDate(currentDate, -1 * periodInMonths);
	}

	/**
	 * Copies a payment method's settings in pmPrice onto docPrice, using docPrice's price as the
	 * base. For each percentage and value pair, a set percentage first computes the value and
	 * writes it to both objects. The value branch then recomputes the percentage from it. So a
	 * percentage wins over a value, and a value alone sets the percentage. Dates are derived from
	 * valueDate plus the configured periods.
	 */
	public static void updateValuesForPaymentMethod(DTORESalesDocPrice pmPrice, DTORESalesDocPrice docPrice, Date valueDate, DTOTimePeriod receiptInstallmentPeriod,
			DTOTimePeriod maintenanceDepositPaymentPeriod, DTOTimePeriod downPaymentPeriod) {
		BigDecimal price = docPrice.getPrice();
		// The flag is copied first because calcDownPaymentBasis reads it. That basis uses
		// docPrice's discount as it was before this method, since the discount is copied further
		// down.
		docPrice.setAdvancePaymentAfterDiscount(pmPrice.getAdvancePaymentAfterDiscount());
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getDownPaymentPercentage())) {
			BigDecimal downPaymentValue = NaMaMath.calcPercentageValue(docPrice.calcDownPaymentBasis(), pmPrice.getDownPaymentPercentage());
			docPrice.setDownPayment(downPaymentValue);
			pmPrice.setDownPayment(downPaymentValue);
			docPrice.setDownPaymentPercentage(pmPrice.getDownPaymentPercentage());
		}
		// This also runs after the percentage branch, because pmPrice's down payment was just set
		// there.
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getDownPayment())) {
			BigDecimal downPaymentPercentage = NaMaMath.calcPercentage(docPrice.calcDownPaymentBasis(), pmPrice.getDownPayment());
			docPrice.setDownPaymentPercentage(downPaymentPercentage);
			docPrice.setDownPayment(pmPrice.getDownPayment());
		}

		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getFeesPercentageOwner())) {
			BigDecimal feesValue = NaMaMath.calcPercentageValue(price, pmPrice.getFeesPercentageOwner());
			docPrice.setFeesAmountOwner(feesValue);
			pmPrice.setFeesAmountOwner(feesValue);
			docPrice.setFeesPercentageOwner(pmPrice.getFeesPercentageOwner());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getFeesAmountOwner())) {
			BigDecimal feesPercentage = NaMaMath.calcPercentage(price, pmPrice.getFeesAmountOwner());
			docPrice.setFeesPercentageOwner(feesPercentage);
			docPrice.setFeesAmountOwner(pmPrice.getFeesAmountOwner());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getFeesPercentageBuyer())) {
			BigDecimal feesValue = NaMaMath.calcPercentageValue(price, pmPrice.getFeesPercentageBuyer());
			docPrice.setFeesAmountBuyer(feesValue);
			pmPrice.setFeesAmountBuyer(feesValue);
			docPrice.setFeesPercentageBuyer(pmPrice.getFeesPercentageBuyer());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getFeesAmountBuyer())) {
			BigDecimal feesPerCentage = NaMaMath.calcPercentage(price, pmPrice.getFeesAmountBuyer());
			docPrice.setFeesPercentageBuyer(feesPerCentage);
			docPrice.setFeesAmountBuyer(pmPrice.getFeesAmountBuyer());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getMaintenanceDepositPercentage())) {
			BigDecimal maintenanceDepositedValue = NaMaMath.calcPercentageValue(price, pmPrice.getMaintenanceDepositPercentage());
			docPrice.setMaintenanceDepositValue(maintenanceDepositedValue);
			pmPrice.setMaintenanceDepositValue(maintenanceDepositedValue);
			docPrice.setMaintenanceDepositPercentage(pmPrice.getMaintenanceDepositPercentage());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getMaintenanceDepositValue())) {
			BigDecimal maintenanceDepositedPercentage = NaMaMath.calcPercentage(price, pmPrice.getMaintenanceDepositValue());
			docPrice.setMaintenanceDepositPercentage(maintenanceDepositedPercentage);
			docPrice.setMaintenanceDepositValue(pmPrice.getMaintenanceDepositValue());
		}
		if (ObjectChecker.isNotEmptyOrNull(pmPrice.getMaintenanceDepositPaymentType())) {
			docPrice.setMaintenanceDepositPaymentType(pmPrice.getMaintenanceDepositPaymentType());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getReceiptInstallmentPercentage())) {
			BigDecimal receiptInstallmentValue = NaMaMath.calcPercentageValue(price, pmPrice.getReceiptInstallmentPercentage());
			docPrice.setReceiptInstallment(receiptInstallmentValue);
			pmPrice.setReceiptInstallment(receiptInstallmentValue);
			docPrice.setReceiptInstallmentPercentage(pmPrice.getReceiptInstallmentPercentage());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getReceiptInstallment())) {
			BigDecimal receiptInstallmentPercentage = NaMaMath.calcPercentage(price, pmPrice.getReceiptInstallment());
			docPrice.setReceiptInstallmentPercentage(receiptInstallmentPercentage);
			docPrice.setReceiptInstallment(pmPrice.getReceiptInstallment());
		}

		// The header discount is set after the down payment, fees and deposit, so none of those
		// amounts uses the new discount.
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getHdrDiscountPercentage())) {
			BigDecimal hdrDiscountValue = NaMaMath.calcPercentageValue(price, pmPrice.getHdrDiscountPercentage());
			docPrice.setHdrDiscountValue(hdrDiscountValue);
			pmPrice.setHdrDiscountValue(hdrDiscountValue);
			docPrice.setHdrDiscountPercentage(pmPrice.getHdrDiscountPercentage());
		}
		if (ObjectChecker.isNotEmptyOrZero(pmPrice.getHdrDiscountValue())) {
			BigDecimal hdrDiscountPercentage = NaMaMath.calcPercentage(price, pmPrice.getHdrDiscountValue());
			docPrice.setHdrDiscountPercentage(hdrDiscountPercentage);
			docPrice.setHdrDiscountValue(pmPrice.getHdrDiscountValue());
		}
		// Dates change only when valueDate is given and the period has a unit. The maintenance
		// date falls back to pmPrice's own date when no period is configured.
		if (ObjectChecker.isNotEmptyOrNull(valueDate)) {
			if (ObjectChecker.isNotEmptyOrNull(receiptInstallmentPeriod) && ObjectChecker.isNotEmptyOrNull(receiptInstallmentPeriod.getUom())) {
				docPrice.setReceiptInstallmentDate(calcDateFor(receiptInstallmentPeriod, valueDate));
			}
			if (ObjectChecker.isNotEmptyOrNull(maintenanceDepositPaymentPeriod) && ObjectChecker.isNotEmptyOrNull(maintenanceDepositPaymentPeriod.getUom())) {
				docPrice.setMaintenanceDepositPaymentDate(calcDateFor(maintenanceDepositPaymentPeriod, valueDate));
			} else if (ObjectChecker.isNotEmptyOrNull(pmPrice.getMaintenanceDepositPaymentDate())) {
				docPrice.setMaintenanceDepositPaymentDate(pmPrice.getMaintenanceDepositPaymentDate());
			}
			if (ObjectChecker.isNotEmptyOrNull(downPaymentPeriod) && ObjectChecker.isNotEmptyOrNull(downPaymentPeriod.getUom())) {
				docPrice.setDownPaymentDate(calcDateFor(downPaymentPeriod, valueDate));
			}
		}
		// The unpaid down payment is refreshed last, from the down payment just set and the
		// reservation payment.
		docPrice.setDownPaymentRemaining(SafeBigDecimal.n(docPrice.getDownPayment()).subtract(docPrice.getPaidWithReservation()).v());
	}

	/**
	 * The period's uom must be the name of a TimePeriodType constant, or enum valueOf throws
	 * IllegalArgumentException. Its value is then added to valueDate.
	 */
	public static Date calcDateFor(DTOTimePeriod period, Date valueDate) {
		TimePeriodType uom = TimePeriodType.valueOf(period.getUom());
		return TimePeriodUtils.addTimePeriodToDate(valueDate, uom, period.getValue());
	}

}

/*
 * Holds a rent contract's money values and turns them into a dated list of installment lines.
 * updateNulls puts zero into each missing amount and yearly discount. generateInstallmentLines
 * adds those fields with BigDecimal.add, so they must be non-null before it runs. It steps from
 * the start date to the end date by the rent period, adding one-off, yearly and rent lines at each
 * step. Along the way it rebuilds the two totals stored on this object.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.modules.realestate.contracts.common.REDTOUtils;
import com.alrito.modules.realestate.contracts.details.DTORERentInstalmentLine;
import com.alrito.modules.realestate.enums.PeriodType;
import com.alrito.modules.realestate.enums.REInstallmentType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import static com.alrito.common.utilities.ObjectChecker.isEmptyOrNull;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORentContractValues extends GeneratedDTORentContractValues implements Serializable {

	/**
	 * Sets zero only on fields that isEmptyOrNull reports as empty; values already set are kept.
	 */
	public void updateNulls() {
		if (isEmptyOrNull(getCommissionPercentage()))
			setCommissionPercentage(BigDecimal.ZERO);
		if (isEmptyOrNull(getCommissionValue()))
			setCommissionValue(BigDecimal.ZERO);
		if (isEmptyOrNull(getInsurancePercentage()))
			setInsurancePercentage(BigDecimal.ZERO);
		if (isEmptyOrNull(getInsuranceValue()))
			setInsuranceValue(BigDecimal.ZERO);
		if (isEmptyOrNull(getMaintenancePercentage()))
			setMaintenancePercentage(BigDecimal.ZERO);
		if (isEmptyOrNull(getMaintenanceValue()))
			setMaintenanceValue(BigDecimal.ZERO);
		if (isEmptyOrNull(getTotalContractValue()))
			setTotalContractValue(BigDecimal.ZERO);
		if (isEmptyOrNull(getTotalRentValue()))
			setTotalRentValue(BigDecimal.ZERO);
		// The yearly rent is wrapped in a DTOMoney, so the wrapper and its amount each need a
		// default, in that order, before the amount can be read.
		if (isEmptyOrNull(getRentValuePerYear()))
			setRentValuePerYear(new DTOMoney());
		if (isEmptyOrNull(getRentValuePerYear().getAmount()))
			getRentValuePerYear().setAmount(BigDecimal.ZERO);
		if (isEmptyOrNull(getWaterExpensePercentage()))
			setWaterExpensePercentage(BigDecimal.ZERO);
		if (isEmptyOrNull(getWaterExpenseValue()))
			setWaterExpenseValue(BigDecimal.ZERO);

		// Discounts are percentages taken from 100 in calculateRentValue, so zero leaves that
		// year's rent undiscounted.
		if (isEmptyOrNull(getYear1Discount()))
			setYear1Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear2Discount()))
			setYear2Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear3Discount()))
			setYear3Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear4Discount()))
			setYear4Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear5Discount()))
			setYear5Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear6Discount()))
			setYear6Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear7Discount()))
			setYear7Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear8Discount()))
			setYear8Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear9Discount()))
			setYear9Discount(BigDecimal.ZERO);
		if (isEmptyOrNull(getYear10Discount()))
			setYear10Discount(BigDecimal.ZERO);

	}

	public List<DTORERentInstalmentLine> generateInstallmentLines(Date fromDate, Date toDate, PeriodType rentType) {
		// Both totals are only ever added to while lines are built, so they are reset here to keep
		// repeated calls from piling up.
		this.setTotalContractValue(BigDecimal.ZERO);
		this.setTotalRentValue(BigDecimal.ZERO);
		int periodInMonths = REDTOUtils.getNumberOFMonthsForRentType(rentType);
		ArrayList<DTORERentInstalmentLine> ret = new ArrayList<DTORERentInstalmentLine>();
		// The end date is inclusive: from 1 Jan to 31 Dec with a 3-month period gives 1 Jan, 1
		// Apr, 1 Jul and 1 Oct, then stops because the next 1 Jan is after toDate.
		for (Date currentDate = fromDate; currentDate.equals(toDate) || currentDate.before(toDate); currentDate = moveToNextInstallment(currentDate, periodInMonths)) {
			addInstallmentLines(currentDate, fromDate, periodInMonths, ret);
		}
		return ret;
	}

	private void addInstallmentLines(Date currentDate, Date fromDate, int periodInMonth, ArrayList<DTORERentInstalmentLine> ret) {
		// Dates only move forward, so this matches the first step alone and commission and
		// insurance are charged once.
		if (fromDate.equals(currentDate)) {
			addCommissionAndInsurance(currentDate, ret);		
		}
		// Matches each time the step lands in the start month, which is once per contract year for
		// monthly or quarterly periods; a 5-month period lands there only every 60 months.
		if (fromDate.getMonth()==currentDate.getMonth()) {
			addWaterAndMaintance(currentDate, ret);
		}
		addRentValueLine(currentDate, calculateRentValue(currentDate, fromDate, periodInMonth), ret);
	}

	private void addRentValueLine(Date currentDate, BigDecimal calculateRentValue, ArrayList<DTORERentInstalmentLine> ret) {
		// Rent adds to both totals, while the other charges add only to the contract total.
		ret.add(DTORERentInstalmentLine.create(calculateRentValue, currentDate, REInstallmentType.Installment));
		this.setTotalContractValue(getTotalContractValue().add(calculateRentValue));
		this.setTotalRentValue(getTotalRentValue().add(calculateRentValue));
	}

	private BigDecimal calculateRentValue(Date currentDate, Date fromDate, int periodInMonths) {
		// Elapsed days are divided by 364 and truncated: 1 Jan to the next 1 Jan is 365 days,
		// which gives year 1 and so the second-year discount. From year 10 on, no branch below
		// matches and no discount applies.
		int yearNumber = (int) ((currentDate.getTime() - fromDate.getTime()) / (1000L * 60 * 60 * 24 * 364));
		// Share of the yearly rent for one period, to 2 places with HALF_UP rounding: 10000 a year
		// over 3 months gives 2500.00.
		BigDecimal ret = getRentValuePerYear().getAmount()
				.multiply(BigDecimal.valueOf(periodInMonths)).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
		if (yearNumber == 0) {
			// The rate passed is 100 minus that year's discount, so a 5 discount passes 95.
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear1Discount()));		
		}
		if (yearNumber == 1) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear2Discount()));		
		}
		if (yearNumber == 2) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear3Discount()));		
		}
		if (yearNumber == 3) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear4Discount()));		
		}
		if (yearNumber == 4) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear5Discount()));		
		}
		if (yearNumber == 5) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear6Discount()));		
		}
		if (yearNumber == 6) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear7Discount()));		
		}
		if (yearNumber == 7) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear8Discount()));		
		}
		if (yearNumber == 8) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear9Discount()));		
		}
		if (yearNumber == 9) {
			ret = NaMaMath.calcPercentageValue(ret, NaMaMath.OneHundered.subtract(getYear10Discount()));		
		}
		// Rounding comes after the discount, so the line and both totals get the same amount.
		ret = NaMaMath.round(ret,1);
		return ret;
	}

	private void addWaterAndMaintance(Date currentDate, ArrayList<DTORERentInstalmentLine> ret) {
		if (ObjectChecker.isNotEmptyOrZero(getWaterExpenseValue())) {
			ret.add(DTORERentInstalmentLine.create(getWaterExpenseValue(), currentDate, REInstallmentType.WaterCost));
		}
		if (ObjectChecker.isNotEmptyOrZero(getMaintenanceValue())) {
			ret.add(DTORERentInstalmentLine.create(getMaintenanceValue(), currentDate, REInstallmentType.MaintanceCost));
		}
		// Zero values add no line but are still added to the total, where zero changes nothing.
		this.setTotalContractValue(getTotalContractValue().add(getMaintenanceValue()).add(getWaterExpenseValue()));
	}

	private void addCommissionAndInsurance(Date currentDate, ArrayList<DTORERentInstalmentLine> ret) {
		if (ObjectChecker.isNotEmptyOrZero(getCommissionValue())) {
			ret.add(DTORERentInstalmentLine.create(getCommissionValue(), currentDate, REInstallmentType.Commission));
		}
		if (ObjectChecker.isNotEmptyOrZero(getInsuranceValue())) {
			ret.add(DTORERentInstalmentLine.create(getInsuranceValue(), currentDate, REInstallmentType.Insurance));
		}
		this.setTotalContractValue(getTotalContractValue().add(getCommissionValue()).add(getInsuranceValue()));
		
	}

	/**
	 * GregorianCalendar clamps the day, so 31 Jan plus one month becomes the last day of February,
	 * and later steps start from that day.
	 */
	private Date moveToNextInstallment(Date currentDate, int periodInMonths) {
		GregorianCalendar c = new GregorianCalendar();
	    c.setTime(currentDate);
	    c.add(Calendar.MONTH, periodInMonths);
		return c.getTime();
	}
}

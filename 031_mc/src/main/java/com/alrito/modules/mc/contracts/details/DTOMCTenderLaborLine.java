/*
 * Recalculates a tender labor line's salaries when a percentage increase or discount is applied.
 * update runs three steps in order: adjust the variable salary when the labor target asks for it,
 * adjust the cost per month, then rebuild the monthly, annual and whole-period totals and the
 * after-update totals. Each step reads values written by the step before it. Any type other than
 * discount is treated as an increase.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.mc.contracts.entities.DTOMCTender;
import com.alrito.modules.mc.enums.MCLaborUpdateTarget;
import com.alrito.modules.mc.enums.MCTenderUpdateType;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Property access makes JAXB bind through the getters and setters, which come from the generated
 * base class.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY )
public class DTOMCTenderLaborLine extends GeneratedDTOMCTenderLaborLine implements Serializable {

	
	/**
	 * Totals are computed last, so they already include the adjusted variable salary and cost per
	 * month.
	 */
	public void update(BigDecimal updatedPercent,String labourTarget,String type,BigDecimal countOfMonth,boolean adjustToFloor) {
		updateVariableSalary(labourTarget,type,updatedPercent);
		updateCostPerMonth(type,updatedPercent,adjustToFloor);
		updateAllTotalSalaries(type,updatedPercent,countOfMonth);
		
	}
	
	public void updateVariableSalary(String labourTarget, String type, BigDecimal updatedPercent) {
		
		BigDecimal variableSalary = NaMaMath.calcPercentageValue(getVariableSalary(), updatedPercent);
		
		// A zero or empty percentage value leaves the variable salary unchanged, even when the
		// target matches.
		if(ObjectChecker.isEmptyOrZero(variableSalary))return;
		 
		// Only the variable-salary and update-for-all targets change this field; any other target
		// leaves it as it is.
		if(ObjectChecker.isAnyEqualToFirst(labourTarget,MCLaborUpdateTarget.UpdateVariableSalary , MCLaborUpdateTarget.UpdateForAll)) {
			//here we apply the variable salary increase or discount
			if(ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
				setVariableSalary(getVariableSalary().subtract(variableSalary));
			}else {
				setVariableSalary(getVariableSalary().add(variableSalary));
			}
		}
	}

	private void updateAllTotalSalaries(String type, BigDecimal updatedValue, BigDecimal countOfMonth) {
		updateSalariesBeforUpdate(countOfMonth);
		updateSalariesAfterUpdate(type, updatedValue);
	}

	/**
	 * The after-update totals start from the totals just rebuilt and move each by its own
	 * percentage value, leaving the stored totals themselves untouched.
	 */
	private void updateSalariesAfterUpdate(String type, BigDecimal updatedValue) {
		BigDecimal valueFromPercenSalary = NaMaMath.calcPercentageValue(getTotalSalary(), updatedValue);
		BigDecimal valuePercentMonthlySalary = NaMaMath.calcPercentageValue(getTotalMonthlySalary(), updatedValue);
		
		if(ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
			setTotalAfterUpdate(getTotalSalary().subtract(valueFromPercenSalary));
			setTotalPerMonthAfterUpdate(getTotalMonthlySalary().subtract(valuePercentMonthlySalary));
		}else {
			setTotalAfterUpdate(getTotalSalary().add(valueFromPercenSalary));
			setTotalPerMonthAfterUpdate(getTotalMonthlySalary().add(valuePercentMonthlySalary));
		}
	}

	/**
	 * The monthly total is (variable + fixed + cost per month) times the labor count, with nulls
	 * counted as zero; for example, 100 + 400 + 50 with 3 labors gives 1650 monthly, 19800 annual
	 * and 9900 for 6 months.
	 */
	public void updateSalariesBeforUpdate(BigDecimal countOfMonth) {
		// monthly total for all labors of this line
		BigDecimal totalSalary = 
				ObjectChecker.toZeroIfNull(getVariableSalary())
						.add(ObjectChecker.toZeroIfNull(getFixedSalary()))
								.add(ObjectChecker.toZeroIfNull(getCostPerMonth()))
										.multiply(ObjectChecker.toZeroIfNull(getLaborCount()));
		setTotalMonthlySalary(totalSalary);
		setAnnualSalary(totalSalary.multiply(BigDecimal.valueOf(12)));
		// A null countOfMonth throws NullPointerException here, because unlike the components
		// above it is not replaced by zero.
		setTotalSalary(totalSalary.multiply(countOfMonth));
	}
	
	private void updateCostPerMonth(String type, BigDecimal updatedValue,boolean adjustToFloor ) {
		//the percentage part of the cost per month
		BigDecimal costPerMonth = ObjectChecker.toZeroIfNull(getCostPerMonth());
		// A null cost per month counts as zero, and the adjusted result is passed through
		// DTOMCTender.roundIFNeeded with the adjustToFloor flag.
		BigDecimal cost = NaMaMath.calcPercentageValue(costPerMonth, updatedValue);
		
		
		if(ObjectChecker.areEqual(type, MCTenderUpdateType.discount)) {
			setCostPerMonth(DTOMCTender.roundIFNeeded(costPerMonth.subtract(ObjectChecker.toZeroIfNull(cost)),adjustToFloor));
		}else {
			setCostPerMonth(DTOMCTender.roundIFNeeded(costPerMonth.add(ObjectChecker.toZeroIfNull(cost)),adjustToFloor));
		}
	}
	
}

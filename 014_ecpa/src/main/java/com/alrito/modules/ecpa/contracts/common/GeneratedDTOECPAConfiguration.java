/*
 * Holds eight configuration values as plain mutable properties: five BigDecimal rates and hour
 * counts, two Boolean switches and one String. Every getter returns its field and every setter
 * overwrites it, with no validation, defaults or cross-field rules, so each value stays null until
 * set. PROPERTY access makes JAXB read and write through these getter/setter pairs; the class is
 * abstract, so a concrete subclass is what gets instantiated.
 */
package com.alrito.modules.ecpa.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOECPAConfiguration implements Serializable {

	/**
	 * Rates are BigDecimal, so comparisons should use compareTo, since equals also compares scale
	 * (1.0 and 1.00 are not equal).
	 */
	private BigDecimal empOvertimeRate;

	private BigDecimal empVacationWorkRate;

	private BigDecimal normalTimeRate;

	private BigDecimal overheadRate;

	private BigDecimal standardMonthlyHours;

	/**
	 * Boolean wrappers let null mean unset, distinct from false; unboxing a null one into a
	 * boolean throws NullPointerException.
	 */
	private Boolean calcTaskPercentageByTime;

	private Boolean updateHourCostOfTimeSheet;

	/**
	 * Stored and returned unchanged; this class neither parses nor checks the text.
	 */
	private String field1QueryWithChangingDate;

	public BigDecimal getEmpOvertimeRate() {
		return empOvertimeRate;
	}

	public BigDecimal getEmpVacationWorkRate() {
		return empVacationWorkRate;
	}

	public BigDecimal getNormalTimeRate() {
		return normalTimeRate;
	}

	public BigDecimal getOverheadRate() {
		return overheadRate;
	}

	public BigDecimal getStandardMonthlyHours() {
		return standardMonthlyHours;
	}

	public Boolean getCalcTaskPercentageByTime() {
		return calcTaskPercentageByTime;
	}

	public Boolean getUpdateHourCostOfTimeSheet() {
		return updateHourCostOfTimeSheet;
	}

	public String getField1QueryWithChangingDate() {
		return field1QueryWithChangingDate;
	}

	public void setCalcTaskPercentageByTime(Boolean calcTaskPercentageByTime) {
		this.calcTaskPercentageByTime = calcTaskPercentageByTime;
	}

	public void setEmpOvertimeRate(BigDecimal empOvertimeRate) {
		this.empOvertimeRate = empOvertimeRate;
	}

	public void setEmpVacationWorkRate(BigDecimal empVacationWorkRate) {
		this.empVacationWorkRate = empVacationWorkRate;
	}

	public void setField1QueryWithChangingDate(String field1QueryWithChangingDate) {
		this.field1QueryWithChangingDate = field1QueryWithChangingDate;
	}

	public void setNormalTimeRate(BigDecimal normalTimeRate) {
		this.normalTimeRate = normalTimeRate;
	}

	public void setOverheadRate(BigDecimal overheadRate) {
		this.overheadRate = overheadRate;
	}

	public void setStandardMonthlyHours(BigDecimal standardMonthlyHours) {
		this.standardMonthlyHours = standardMonthlyHours;
	}

	public void setUpdateHourCostOfTimeSheet(Boolean updateHourCostOfTimeSheet) {
		this.updateHourCostOfTimeSheet = updateHourCostOfTimeSheet;
	}

}

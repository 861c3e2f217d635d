/*
 * Carries the outcome of an insurance price lookup: the daily rate, coverage ceiling and
 * percentage, and the offer line's date range are all set through the constructor, while the total
 * value is set afterwards only when a period is prorated.
 */
package com.alrito.hr.postactions.health;

import java.math.BigDecimal;
import java.util.Date;

public class InsuranceData {

	/**
	 * Daily cost, or for an upgrade the daily difference between two categories.
	 */
	private BigDecimal dayValue;
	/**
	 * Remains null unless the caller sets it, which the no-match and upgrade results do not do.
	 */
	private BigDecimal totalValue;
	/**
	 * Not filled by the constructor; it stays null until setTotalDays is called.
	 */
	private BigDecimal totalDays;
	private BigDecimal coverageValue;
	private BigDecimal coveragPercentage;
	private Date fromDate;
	private Date toDate;

	public InsuranceData(BigDecimal dayValue, BigDecimal coverageValue, BigDecimal coveragPercentage, Date fromDate,
			Date toDate) {
		super();
		this.dayValue = dayValue;
		this.coverageValue = coverageValue;
		this.coveragPercentage = coveragPercentage;
		this.fromDate = fromDate;
		this.toDate = toDate;
	}

	public BigDecimal getDayValue() {
		return dayValue;
	}

	public void setDayValue(BigDecimal value) {
		this.dayValue = value;
	}

	public BigDecimal getCoverageValue() {
		return coverageValue;
	}

	public void setCoverageValue(BigDecimal coverageValue) {
		this.coverageValue = coverageValue;
	}

	public BigDecimal getCoveragPercentage() {
		return coveragPercentage;
	}

	public void setCoveragPercentage(BigDecimal coveragPercentage) {
		this.coveragPercentage = coveragPercentage;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public BigDecimal getTotalValue() {
		return totalValue;
	}

	public void setTotalValue(BigDecimal totalValue) {
		this.totalValue = totalValue;
	}

	public BigDecimal getTotalDays() {
		return totalDays;
	}

	public void setTotalDays(BigDecimal totalDays) {
		this.totalDays = totalDays;
	}

}

/*
 * Carries the five balance amounts a budget calculation returns, for the previous, current, first,
 * second and third year, as a JAXB root element with plain accessors and no logic.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOBudgetCalculationResult implements Serializable {

	/**
	 * All five are BigDecimal with no default, so an amount the calculation did not fill comes
	 * back null rather than zero, and a caller adding them together must check each one first.
	 */
	private BigDecimal currYearBalance;
	private BigDecimal firstYearBalance;
	private BigDecimal prevYearBalance;
	private BigDecimal secondYearBalance;
	private BigDecimal thirdYearBalance;

	public BigDecimal getCurrYearBalance() {
		return currYearBalance;
	}

	public void setCurrYearBalance(BigDecimal currYearBalance) {
		this.currYearBalance = currYearBalance;
	}

	public BigDecimal getFirstYearBalance() {
		return firstYearBalance;
	}

	public void setFirstYearBalance(BigDecimal firstYearBalance) {
		this.firstYearBalance = firstYearBalance;
	}

	public BigDecimal getPrevYearBalance() {
		return prevYearBalance;
	}

	public void setPrevYearBalance(BigDecimal prevYearBalance) {
		this.prevYearBalance = prevYearBalance;
	}

	public BigDecimal getSecondYearBalance() {
		return secondYearBalance;
	}

	public void setSecondYearBalance(BigDecimal secondYearBalance) {
		this.secondYearBalance = secondYearBalance;
	}

	public BigDecimal getThirdYearBalance() {
		return thirdYearBalance;
	}

	public void setThirdYearBalance(BigDecimal thirdYearBalance) {
		this.thirdYearBalance = thirdYearBalance;
	}
}

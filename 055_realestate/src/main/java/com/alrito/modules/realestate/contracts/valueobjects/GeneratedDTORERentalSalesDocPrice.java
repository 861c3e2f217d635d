package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * This class only holds values. Every amount is stored exactly as set and none is derived from
 * another. Values such as remainingValue or netInstallments stay whatever the caller last wrote.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORERentalSalesDocPrice implements Serializable {

	/**
	 * All amounts start as null rather than zero, so arithmetic on a field that was never set
	 * throws NullPointerException.
	 */
	private BigDecimal downPayment;
	private BigDecimal feesAmountBuyer;
	private BigDecimal feesAmountOwner;
	/**
	 * The percentages sit beside the matching fee amounts but are not linked to them. Setting a
	 * percentage does not update feesAmountBuyer or feesAmountOwner.
	 */
	private BigDecimal feesPercentageBuyer;
	private BigDecimal feesPercentageOwner;
	private BigDecimal netInstallments;
	private BigDecimal paidWithReservation;
	private BigDecimal price;
	private BigDecimal remainingAfterInstallments;
	private BigDecimal remainingValue;
	private BigDecimal totalInstallments;

	/**
	 * @return the downPayment
	 */
	public BigDecimal getDownPayment() {
		return downPayment;
	}

	/**
	 * @return the feesAmountBuyer
	 */
	public BigDecimal getFeesAmountBuyer() {
		return feesAmountBuyer;
	}

	/**
	 * @return the feesAmountOwner
	 */
	public BigDecimal getFeesAmountOwner() {
		return feesAmountOwner;
	}

	/**
	 * @return the feesPercentageBuyer
	 */
	public BigDecimal getFeesPercentageBuyer() {
		return feesPercentageBuyer;
	}

	/**
	 * @return the feesPercentageOwner
	 */
	public BigDecimal getFeesPercentageOwner() {
		return feesPercentageOwner;
	}

	/**
	 * @return the netInstallments
	 */
	public BigDecimal getNetInstallments() {
		return netInstallments;
	}

	/**
	 * @return the paidWithReservation
	 */
	public BigDecimal getPaidWithReservation() {
		return paidWithReservation;
	}

	/**
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * @return the remainingAfterInstallments
	 */
	public BigDecimal getRemainingAfterInstallments() {
		return remainingAfterInstallments;
	}

	/**
	 * @return the remainingValue
	 */
	public BigDecimal getRemainingValue() {
		return remainingValue;
	}

	/**
	 * @return the totalInstallments
	 */
	public BigDecimal getTotalInstallments() {
		return totalInstallments;
	}

	/**
	 * @param downPayment the downPayment to set
	 */
	public void setDownPayment(BigDecimal downPayment) {
		// The parameter shadows the field, so the this. qualifier is what makes the assignment
		// reach the field. Without it the setter would change nothing, and the same holds for
		// every setter below.
		this.downPayment = downPayment;
	}

	/**
	 * @param feesAmountBuyer the feesAmountBuyer to set
	 */
	public void setFeesAmountBuyer(BigDecimal feesAmountBuyer) {
		this.feesAmountBuyer = feesAmountBuyer;
	}

	/**
	 * @param feesAmountOwner the feesAmountOwner to set
	 */
	public void setFeesAmountOwner(BigDecimal feesAmountOwner) {
		this.feesAmountOwner = feesAmountOwner;
	}

	/**
	 * @param feesPercentageBuyer the feesPercentageBuyer to set
	 */
	public void setFeesPercentageBuyer(BigDecimal feesPercentageBuyer) {
		this.feesPercentageBuyer = feesPercentageBuyer;
	}

	/**
	 * @param feesPercentageOwner the feesPercentageOwner to set
	 */
	public void setFeesPercentageOwner(BigDecimal feesPercentageOwner) {
		this.feesPercentageOwner = feesPercentageOwner;
	}

	/**
	 * @param netInstallments the netInstallments to set
	 */
	public void setNetInstallments(BigDecimal netInstallments) {
		this.netInstallments = netInstallments;
	}

	/**
	 * @param paidWithReservation the paidWithReservation to set
	 */
	public void setPaidWithReservation(BigDecimal paidWithReservation) {
		this.paidWithReservation = paidWithReservation;
	}

	/**
	 * @param price the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @param remainingAfterInstallments the remainingAfterInstallments to set
	 */
	public void setRemainingAfterInstallments(BigDecimal remainingAfterInstallments) {
		this.remainingAfterInstallments = remainingAfterInstallments;
	}

	/**
	 * @param remainingValue the remainingValue to set
	 */
	public void setRemainingValue(BigDecimal remainingValue) {
		this.remainingValue = remainingValue;
	}

	/**
	 * @param totalInstallments the totalInstallments to set
	 */
	public void setTotalInstallments(BigDecimal totalInstallments) {
		this.totalInstallments = totalInstallments;
	}

}

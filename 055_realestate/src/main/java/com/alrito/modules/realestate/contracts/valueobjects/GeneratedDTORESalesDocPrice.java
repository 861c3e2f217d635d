/*
 * Carries the full price breakdown of a sales document as a flat bean: thirty-six BigDecimal
 * amounts, percentages, areas and totals, two Boolean flags, three dates and one payment-type
 * string. Nothing in this class computes one value from another: each getter returns its field and
 * each setter overwrites it. Percentage and value pairs and the totals therefore stay consistent
 * only if the caller sets them together. JAXB reads and writes the object through these getter and
 * setter pairs under PROPERTY access, and Java serialization can write every field, since each is
 * of a serializable JDK type.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORESalesDocPrice implements Serializable {

	/**
	 * Percentage and amount fields come in pairs (distinction, downPayment, fees for buyer and
	 * owner, garage, hdrDiscount, maintenanceDeposit, receiptInstallment); neither side is derived
	 * from the other here, so updating only one leaves the pair out of step.
	 */
	private java.math.BigDecimal distinctionPercentage;
	private java.math.BigDecimal distinctionValue;
	private java.math.BigDecimal downPayment;
	private java.math.BigDecimal downPaymentPercentage;
	private java.math.BigDecimal downPaymentRemaining;
	private java.math.BigDecimal feesAmountBuyer;
	private java.math.BigDecimal feesAmountOwner;
	private java.math.BigDecimal feesPercentageBuyer;
	private java.math.BigDecimal feesPercentageOwner;
	private java.math.BigDecimal garagePercentage;
	private java.math.BigDecimal garageValue;
	/**
	 * gardenArea with gardenMeterPice, and unitArea with unitMeterPrice, are stored alongside
	 * price; this class never multiplies an area by a meter price, so price holds whatever the
	 * caller set.
	 */
	private java.math.BigDecimal gardenArea;
	private java.math.BigDecimal gardenMeterPice;
	private java.math.BigDecimal hdrDiscountPercentage;
	private java.math.BigDecimal hdrDiscountValue;
	private java.math.BigDecimal maintenanceDepositPercentage;
	private java.math.BigDecimal maintenanceDepositValue;
	private java.math.BigDecimal netInstallments;
	private java.math.BigDecimal paidWithReservation;
	private java.math.BigDecimal price;
	private java.math.BigDecimal receiptInstallment;
	private java.math.BigDecimal receiptInstallmentPercentage;
	private java.math.BigDecimal remainingAfterInstallments;
	private java.math.BigDecimal remainingValue;
	/**
	 * The total fields are plain stored values, not sums computed from the other fields; after any
	 * component changes, the caller has to set the matching total again.
	 */
	private java.math.BigDecimal totalDiscounts;
	private java.math.BigDecimal totalDownPayments;
	private java.math.BigDecimal totalDueAmount;
	private java.math.BigDecimal totalInstallments;
	private java.math.BigDecimal totalMaintenanceCosts;
	private java.math.BigDecimal totalPaid;
	private java.math.BigDecimal totalPenalties;
	private java.math.BigDecimal totalRemaining;
	private java.math.BigDecimal totalRemainingFPVal;
	private java.math.BigDecimal totalReminingCollectVal;
	private java.math.BigDecimal unitArea;
	private java.math.BigDecimal unitMeterPrice;

	/**
	 * Boolean wrappers: null means the flag was never set, which is neither true nor false, and
	 * unboxing it throws NullPointerException.
	 */
	private java.lang.Boolean advancePaymentAfterDiscount;
	private java.lang.Boolean maintenanceDepositAfterDiscount;
	/**
	 * Dates are mutable java.util.Date objects kept by reference: the setter stores the caller's
	 * instance and the getter hands back that same instance, so changing it later changes this
	 * DTO.
	 */
	private java.util.Date downPaymentDate;
	private java.util.Date maintenanceDepositPaymentDate;
	private java.util.Date receiptInstallmentDate;

	/**
	 * A free-form String that this class does not check against any list of allowed values.
	 */
	private java.lang.String maintenanceDepositPaymentType;

	/**
	 * Leaves every field null; no amount defaults to zero, so arithmetic on an unset getter result
	 * throws NullPointerException.
	 */
	public GeneratedDTORESalesDocPrice() {
	}


	/**
	 * BigDecimal results may be null and are best compared with compareTo rather than equals,
	 * because equals also compares scale: 2.0 and 2.00 are not equal under equals.
	 */
	public java.math.BigDecimal getDistinctionPercentage() {
		return this.distinctionPercentage;
	}

	public java.math.BigDecimal getDistinctionValue() {
		return this.distinctionValue;
	}

	public java.math.BigDecimal getDownPayment() {
		return this.downPayment;
	}

	public java.math.BigDecimal getDownPaymentPercentage() {
		return this.downPaymentPercentage;
	}

	public java.math.BigDecimal getDownPaymentRemaining() {
		return this.downPaymentRemaining;
	}

	public java.math.BigDecimal getFeesAmountBuyer() {
		return this.feesAmountBuyer;
	}

	public java.math.BigDecimal getFeesAmountOwner() {
		return this.feesAmountOwner;
	}

	public java.math.BigDecimal getFeesPercentageBuyer() {
		return this.feesPercentageBuyer;
	}

	public java.math.BigDecimal getFeesPercentageOwner() {
		return this.feesPercentageOwner;
	}

	public java.math.BigDecimal getGaragePercentage() {
		return this.garagePercentage;
	}

	public java.math.BigDecimal getGarageValue() {
		return this.garageValue;
	}

	public java.math.BigDecimal getGardenArea() {
		return this.gardenArea;
	}

	public java.math.BigDecimal getGardenMeterPice() {
		return this.gardenMeterPice;
	}

	public java.math.BigDecimal getHdrDiscountPercentage() {
		return this.hdrDiscountPercentage;
	}

	public java.math.BigDecimal getHdrDiscountValue() {
		return this.hdrDiscountValue;
	}

	public java.math.BigDecimal getMaintenanceDepositPercentage() {
		return this.maintenanceDepositPercentage;
	}

	public java.math.BigDecimal getMaintenanceDepositValue() {
		return this.maintenanceDepositValue;
	}

	public java.math.BigDecimal getNetInstallments() {
		return this.netInstallments;
	}

	public java.math.BigDecimal getPaidWithReservation() {
		return this.paidWithReservation;
	}

	/**
	 * Returns the stored price unchanged; it is not recalculated from unitArea, unitMeterPrice or
	 * any discount.
	 */
	public java.math.BigDecimal getPrice() {
		return this.price;
	}

	public java.math.BigDecimal getReceiptInstallment() {
		return this.receiptInstallment;
	}

	public java.math.BigDecimal getReceiptInstallmentPercentage() {
		return this.receiptInstallmentPercentage;
	}

	public java.math.BigDecimal getRemainingAfterInstallments() {
		return this.remainingAfterInstallments;
	}

	public java.math.BigDecimal getRemainingValue() {
		return this.remainingValue;
	}

	public java.math.BigDecimal getTotalDiscounts() {
		return this.totalDiscounts;
	}

	public java.math.BigDecimal getTotalDownPayments() {
		return this.totalDownPayments;
	}

	public java.math.BigDecimal getTotalDueAmount() {
		return this.totalDueAmount;
	}

	public java.math.BigDecimal getTotalInstallments() {
		return this.totalInstallments;
	}

	public java.math.BigDecimal getTotalMaintenanceCosts() {
		return this.totalMaintenanceCosts;
	}

	public java.math.BigDecimal getTotalPaid() {
		return this.totalPaid;
	}

	public java.math.BigDecimal getTotalPenalties() {
		return this.totalPenalties;
	}

	public java.math.BigDecimal getTotalRemaining() {
		return this.totalRemaining;
	}

	public java.math.BigDecimal getTotalRemainingFPVal() {
		return this.totalRemainingFPVal;
	}

	/**
	 * Returns the field named totalReminingCollectVal; JAXB derives the bound property name from
	 * this getter and setter pair, so this exact name is the one the XML uses.
	 */
	public java.math.BigDecimal getTotalReminingCollectVal() {
		return this.totalReminingCollectVal;
	}

	public java.math.BigDecimal getUnitArea() {
		return this.unitArea;
	}

	public java.math.BigDecimal getUnitMeterPrice() {
		return this.unitMeterPrice;
	}

	/**
	 * Returns the wrapper as stored; Boolean.TRUE.equals on the result treats null as false
	 * without unboxing.
	 */
	public java.lang.Boolean getAdvancePaymentAfterDiscount() {
		return this.advancePaymentAfterDiscount;
	}

	public java.lang.Boolean getMaintenanceDepositAfterDiscount() {
		return this.maintenanceDepositAfterDiscount;
	}

	public java.util.Date getDownPaymentDate() {
		return this.downPaymentDate;
	}

	public java.util.Date getMaintenanceDepositPaymentDate() {
		return this.maintenanceDepositPaymentDate;
	}

	public java.util.Date getReceiptInstallmentDate() {
		return this.receiptInstallmentDate;
	}

	public java.lang.String getMaintenanceDepositPaymentType() {
		return this.maintenanceDepositPaymentType;
	}

	/**
	 * Setters accept any value, including null and negative amounts; no range check, rounding or
	 * scale change is applied.
	 */
	public void setAdvancePaymentAfterDiscount(java.lang.Boolean value) {
		this.advancePaymentAfterDiscount = value;
	}

	public void setDistinctionPercentage(java.math.BigDecimal value) {
		this.distinctionPercentage = value;
	}

	public void setDistinctionValue(java.math.BigDecimal value) {
		this.distinctionValue = value;
	}

	public void setDownPayment(java.math.BigDecimal value) {
		this.downPayment = value;
	}

	public void setDownPaymentDate(java.util.Date value) {
		this.downPaymentDate = value;
	}

	/**
	 * Setting the percentage does not update downPayment, and setting downPayment does not update
	 * the percentage.
	 */
	public void setDownPaymentPercentage(java.math.BigDecimal value) {
		this.downPaymentPercentage = value;
	}

	public void setDownPaymentRemaining(java.math.BigDecimal value) {
		this.downPaymentRemaining = value;
	}

	public void setFeesAmountBuyer(java.math.BigDecimal value) {
		this.feesAmountBuyer = value;
	}

	public void setFeesAmountOwner(java.math.BigDecimal value) {
		this.feesAmountOwner = value;
	}

	public void setFeesPercentageBuyer(java.math.BigDecimal value) {
		this.feesPercentageBuyer = value;
	}

	public void setFeesPercentageOwner(java.math.BigDecimal value) {
		this.feesPercentageOwner = value;
	}

	public void setGaragePercentage(java.math.BigDecimal value) {
		this.garagePercentage = value;
	}

	public void setGarageValue(java.math.BigDecimal value) {
		this.garageValue = value;
	}

	public void setGardenArea(java.math.BigDecimal value) {
		this.gardenArea = value;
	}

	public void setGardenMeterPice(java.math.BigDecimal value) {
		this.gardenMeterPice = value;
	}

	public void setHdrDiscountPercentage(java.math.BigDecimal value) {
		this.hdrDiscountPercentage = value;
	}

	public void setHdrDiscountValue(java.math.BigDecimal value) {
		this.hdrDiscountValue = value;
	}

	public void setMaintenanceDepositAfterDiscount(java.lang.Boolean value) {
		this.maintenanceDepositAfterDiscount = value;
	}

	public void setMaintenanceDepositPaymentDate(java.util.Date value) {
		this.maintenanceDepositPaymentDate = value;
	}

	/**
	 * Stores the payment type string as given, including null or an empty string.
	 */
	public void setMaintenanceDepositPaymentType(java.lang.String value) {
		this.maintenanceDepositPaymentType = value;
	}

	public void setMaintenanceDepositPercentage(java.math.BigDecimal value) {
		this.maintenanceDepositPercentage = value;
	}

	public void setMaintenanceDepositValue(java.math.BigDecimal value) {
		this.maintenanceDepositValue = value;
	}

	public void setNetInstallments(java.math.BigDecimal value) {
		this.netInstallments = value;
	}

	public void setPaidWithReservation(java.math.BigDecimal value) {
		this.paidWithReservation = value;
	}

	/**
	 * Overwrites price only; totals, remaining values and per-meter prices are left as they were.
	 */
	public void setPrice(java.math.BigDecimal value) {
		this.price = value;
	}

	public void setReceiptInstallment(java.math.BigDecimal value) {
		this.receiptInstallment = value;
	}

	public void setReceiptInstallmentDate(java.util.Date value) {
		this.receiptInstallmentDate = value;
	}

	public void setReceiptInstallmentPercentage(java.math.BigDecimal value) {
		this.receiptInstallmentPercentage = value;
	}

	public void setRemainingAfterInstallments(java.math.BigDecimal value) {
		this.remainingAfterInstallments = value;
	}

	public void setRemainingValue(java.math.BigDecimal value) {
		this.remainingValue = value;
	}

	public void setTotalDiscounts(java.math.BigDecimal value) {
		this.totalDiscounts = value;
	}

	public void setTotalDownPayments(java.math.BigDecimal value) {
		this.totalDownPayments = value;
	}

	public void setTotalDueAmount(java.math.BigDecimal value) {
		this.totalDueAmount = value;
	}

	public void setTotalInstallments(java.math.BigDecimal value) {
		this.totalInstallments = value;
	}

	public void setTotalMaintenanceCosts(java.math.BigDecimal value) {
		this.totalMaintenanceCosts = value;
	}

	public void setTotalPaid(java.math.BigDecimal value) {
		this.totalPaid = value;
	}

	public void setTotalPenalties(java.math.BigDecimal value) {
		this.totalPenalties = value;
	}

	/**
	 * totalRemaining, totalRemainingFPVal and totalReminingCollectVal are three separate fields
	 * with separate setters; setting one leaves the other two unchanged.
	 */
	public void setTotalRemaining(java.math.BigDecimal value) {
		this.totalRemaining = value;
	}

	public void setTotalRemainingFPVal(java.math.BigDecimal value) {
		this.totalRemainingFPVal = value;
	}

	public void setTotalReminingCollectVal(java.math.BigDecimal value) {
		this.totalReminingCollectVal = value;
	}

	public void setUnitArea(java.math.BigDecimal value) {
		this.unitArea = value;
	}

	/**
	 * Last setter; since no setter reads another field, the order of the set calls never changes
	 * the final state.
	 */
	public void setUnitMeterPrice(java.math.BigDecimal value) {
		this.unitMeterPrice = value;
	}


}

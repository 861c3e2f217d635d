/*
 * Holds the data of a rent-contract cancellation as a serializable, XML-bindable record. It adds
 * money amounts, two entity references, two line lists and a text field to what
 * DTOAbsRERentContract already carries. All state sits in private fields reached only through
 * getter/setter pairs. No method computes, checks or links one value to another, so any agreement
 * between the totals, discounts and remaining amounts must be kept by the code that fills the
 * object. Being abstract, it is only created through a concrete subclass, whose construction
 * passes through this constructor and then the parent's.
 */
package com.alrito.modules.realestate.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB reads and writes the public getter/setter pairs rather than the
 * private fields, so renaming a getter or setter changes the bound property.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTORECancelContract extends DTOAbsRERentContract implements Serializable{

	///////////////////////////////////////
	/////// Attributes declarations ///////
	///////////////////////////////////////
	private java.math.BigDecimal discountPercentageInsurance;
	/**
	 * These BigDecimal amounts, from discountPercentageInsurance above down to valueInsurance,
	 * start as null rather than zero, so a reader must check for null before doing arithmetic.
	 * Because BigDecimal is immutable, one instance can be shared between fields or callers
	 * without one changing the other.
	 */
	private java.math.BigDecimal discountPercentageMaintenance;
	private java.math.BigDecimal discountPercentageWater;
	private java.math.BigDecimal discountValueInsurance;
	private java.math.BigDecimal discountValueMaintenance;
	private java.math.BigDecimal discountValueWater;
	private java.math.BigDecimal otherDiscounts;
	private java.math.BigDecimal paidRentForNextYear;
	private java.math.BigDecimal remaining;
	private java.math.BigDecimal remainingCommission;
	private java.math.BigDecimal remainingMaintenance;
	private java.math.BigDecimal remainingValueInsurance;
	private java.math.BigDecimal remainingWaterExpense;
	private java.math.BigDecimal rentForCurrentYear;
	private java.math.BigDecimal totalCommission;
	private java.math.BigDecimal totalMaintenance;
	private java.math.BigDecimal totalWaterExpense;
	private java.math.BigDecimal valueInsurance;

	/**
	 * Both references start as null and are set independently of each other and of the amounts.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData relatedTo;
	private com.alrito.common.flatobjects.EntityReferenceData subsidiary;

	/**
	 * Starts as an empty list, so lines can be added to a fresh object at once; setTermLines can
	 * still replace it with any list, null included.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelConStandardTermLine> termLines = new java.util.ArrayList<>();

	/**
	 * Same starting rule as termLines: an empty list until setExpenses swaps in another list or
	 * null.
	 */
	private java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelContrPaymentLine> expenses = new java.util.ArrayList<>();

	/**
	 * Plain string with no check on its content in this class.
	 */
	private java.lang.String endReservationType;

	///////////////////////////////////////
	///// Constructors and prototypes  ////
	///////////////////////////////////////

	public GeneratedDTORECancelContract() {
		// The DTOAbsRERentContract constructor runs first; the list initializers above run only
		// after it returns, so the parent constructor sees termLines and expenses as null.
		super();
	}


	///////////////////////////////////////
	///////  generateGetAndSet()  /////////
	///////////////////////////////////////

	// getters ======================================

	public java.math.BigDecimal getDiscountPercentageInsurance() {
		// Returns the stored value as is, null when unset; no null-to-zero conversion happens in
		// any of these amount getters.
		return this.discountPercentageInsurance;
	}

	public java.math.BigDecimal getDiscountPercentageMaintenance() {
		return this.discountPercentageMaintenance;
	}

	public java.math.BigDecimal getDiscountPercentageWater() {
		return this.discountPercentageWater;
	}

	public java.math.BigDecimal getDiscountValueInsurance() {
		return this.discountValueInsurance;
	}

	public java.math.BigDecimal getDiscountValueMaintenance() {
		return this.discountValueMaintenance;
	}

	public java.math.BigDecimal getDiscountValueWater() {
		return this.discountValueWater;
	}

	public java.math.BigDecimal getOtherDiscounts() {
		return this.otherDiscounts;
	}

	public java.math.BigDecimal getPaidRentForNextYear() {
		return this.paidRentForNextYear;
	}

	public java.math.BigDecimal getRemaining() {
		return this.remaining;
	}

	public java.math.BigDecimal getRemainingCommission() {
		return this.remainingCommission;
	}

	public java.math.BigDecimal getRemainingMaintenance() {
		return this.remainingMaintenance;
	}

	public java.math.BigDecimal getRemainingValueInsurance() {
		return this.remainingValueInsurance;
	}

	public java.math.BigDecimal getRemainingWaterExpense() {
		return this.remainingWaterExpense;
	}

	public java.math.BigDecimal getRentForCurrentYear() {
		return this.rentForCurrentYear;
	}

	public java.math.BigDecimal getTotalCommission() {
		return this.totalCommission;
	}

	public java.math.BigDecimal getTotalMaintenance() {
		return this.totalMaintenance;
	}

	public java.math.BigDecimal getTotalWaterExpense() {
		return this.totalWaterExpense;
	}

	public java.math.BigDecimal getValueInsurance() {
		return this.valueInsurance;
	}


	public com.alrito.common.flatobjects.EntityReferenceData getRelatedTo() {
		return this.relatedTo;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getSubsidiary() {
		return this.subsidiary;
	}


	@Override
	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelConStandardTermLine> getTermLines() {
		// @Override means a supertype declares getTermLines, so code holding this object as that
		// supertype gets this same live list, and adding to it changes the cancellation's term
		// lines directly.
		return this.termLines;
	}

	public java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelContrPaymentLine> getExpenses() {
		// Hands out the live list, not a copy, so a caller that adds or removes payment lines
		// changes this object.
		return this.expenses;
	}

	public java.lang.String getEndReservationType() {
		return this.endReservationType;
	}

	// setters ======================================

	public void setDiscountPercentageInsurance(java.math.BigDecimal value) {
		// Amount setters assign without validation: a negative, oversized or null value is stored
		// exactly as given.
		this.discountPercentageInsurance = value;
	}
	public void setDiscountPercentageMaintenance(java.math.BigDecimal value) {
		this.discountPercentageMaintenance = value;
	}
	public void setDiscountPercentageWater(java.math.BigDecimal value) {
		this.discountPercentageWater = value;
	}
	public void setDiscountValueInsurance(java.math.BigDecimal value) {
		this.discountValueInsurance = value;
	}
	public void setDiscountValueMaintenance(java.math.BigDecimal value) {
		this.discountValueMaintenance = value;
	}
	public void setDiscountValueWater(java.math.BigDecimal value) {
		this.discountValueWater = value;
	}
	public void setEndReservationType(java.lang.String value) {
		this.endReservationType = value;
	}
	public void setExpenses(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelContrPaymentLine> value) {
		// Keeps the caller's list itself, so later changes the caller makes to it show up here;
		// after setExpenses(null), getExpenses returns null.
		this.expenses = value;
	}
	public void setOtherDiscounts(java.math.BigDecimal value) {
		this.otherDiscounts = value;
	}
	public void setPaidRentForNextYear(java.math.BigDecimal value) {
		this.paidRentForNextYear = value;
	}
	public void setRelatedTo(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.relatedTo = value;
	}
	public void setRemaining(java.math.BigDecimal value) {
		this.remaining = value;
	}
	public void setRemainingCommission(java.math.BigDecimal value) {
		this.remainingCommission = value;
	}
	public void setRemainingMaintenance(java.math.BigDecimal value) {
		this.remainingMaintenance = value;
	}
	public void setRemainingValueInsurance(java.math.BigDecimal value) {
		this.remainingValueInsurance = value;
	}
	public void setRemainingWaterExpense(java.math.BigDecimal value) {
		this.remainingWaterExpense = value;
	}
	public void setRentForCurrentYear(java.math.BigDecimal value) {
		this.rentForCurrentYear = value;
	}
	public void setSubsidiary(com.alrito.common.flatobjects.EntityReferenceData value) {
		this.subsidiary = value;
	}
	public void setTermLines(java.util.List<com.alrito.modules.realestate.contracts.details.DTORECancelConStandardTermLine> value) {
		// Same replace-by-reference rule as setExpenses; after a null here, getTermLines also
		// returns null to callers that go through the supertype.
		this.termLines = value;
	}
	public void setTotalCommission(java.math.BigDecimal value) {
		this.totalCommission = value;
	}
	public void setTotalMaintenance(java.math.BigDecimal value) {
		this.totalMaintenance = value;
	}
	public void setTotalWaterExpense(java.math.BigDecimal value) {
		this.totalWaterExpense = value;
	}
	public void setValueInsurance(java.math.BigDecimal value) {
		this.valueInsurance = value;
	}


}

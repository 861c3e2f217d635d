/*
 * Carries accounting settings inside a MasterFileDTO as nullable properties: every getter returns
 * its field and every setter stores the argument unchanged, with no validation, defaults or links
 * between settings.
 */
package com.alrito.modules.accounting.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAccountingConfigurations extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Flags are boxed Booleans, so each can be null besides true or false; unboxing a null one
	 * into a boolean throws NullPointerException.
	 */
	private java.lang.Boolean allowChangingSubsidiaryInRVPVDetails;
	private java.lang.Boolean allowDealingWithBillOfExchange;
	private java.lang.Boolean calcFBudgetCredDebitValues;
	private java.lang.Boolean calcPaymentAndReceiptValueFromChequesWithDataEntry;
	/**
	 * Exact decimal with no range or scale check, so zero, negatives or null pass through as set.
	 */
	private java.math.BigDecimal daysNumberPerYearOfInterestCalculationForCreditFacility;
	private java.lang.Boolean doNotSuggestLinesInRVPV;
	/**
	 * Spelled as it stands; the accessor pair below repeats this spelling, and property binding
	 * takes the XML name from that pair.
	 */
	private java.lang.Boolean doNotSuggestSubsidaryAndAmountBasednFPInRVAndPV;

	/**
	 * With property access the XML element name comes from this getter and setter pair, so
	 * renaming either changes what clients send and receive.
	 */
	public java.lang.Boolean getAllowChangingSubsidiaryInRVPVDetails() {
		return allowChangingSubsidiaryInRVPVDetails;
	}

	public void setAllowChangingSubsidiaryInRVPVDetails(java.lang.Boolean allowChangingSubsidiaryInRVPVDetails) {
		this.allowChangingSubsidiaryInRVPVDetails = allowChangingSubsidiaryInRVPVDetails;
	}

	public java.lang.Boolean getAllowDealingWithBillOfExchange() {
		return allowDealingWithBillOfExchange;
	}

	public void setAllowDealingWithBillOfExchange(java.lang.Boolean allowDealingWithBillOfExchange) {
		this.allowDealingWithBillOfExchange = allowDealingWithBillOfExchange;
	}

	public java.lang.Boolean getCalcFBudgetCredDebitValues() {
		return calcFBudgetCredDebitValues;
	}

	public void setCalcFBudgetCredDebitValues(java.lang.Boolean calcFBudgetCredDebitValues) {
		this.calcFBudgetCredDebitValues = calcFBudgetCredDebitValues;
	}

	public java.lang.Boolean getCalcPaymentAndReceiptValueFromChequesWithDataEntry() {
		return calcPaymentAndReceiptValueFromChequesWithDataEntry;
	}

	public void setCalcPaymentAndReceiptValueFromChequesWithDataEntry(java.lang.Boolean calcPaymentAndReceiptValueFromChequesWithDataEntry) {
		this.calcPaymentAndReceiptValueFromChequesWithDataEntry = calcPaymentAndReceiptValueFromChequesWithDataEntry;
	}

	/**
	 * Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing it cannot alter
	 * this object.
	 */
	public java.math.BigDecimal getDaysNumberPerYearOfInterestCalculationForCreditFacility() {
		return daysNumberPerYearOfInterestCalculationForCreditFacility;
	}

	public void setDaysNumberPerYearOfInterestCalculationForCreditFacility(java.math.BigDecimal daysNumberPerYearOfInterestCalculationForCreditFacility) {
		this.daysNumberPerYearOfInterestCalculationForCreditFacility = daysNumberPerYearOfInterestCalculationForCreditFacility;
	}

	public java.lang.Boolean getDoNotSuggestLinesInRVPV() {
		return doNotSuggestLinesInRVPV;
	}

	public void setDoNotSuggestLinesInRVPV(java.lang.Boolean doNotSuggestLinesInRVPV) {
		this.doNotSuggestLinesInRVPV = doNotSuggestLinesInRVPV;
	}

	public java.lang.Boolean getDoNotSuggestSubsidaryAndAmountBasednFPInRVAndPV() {
		return doNotSuggestSubsidaryAndAmountBasednFPInRVAndPV;
	}

	/**
	 * The setter name must keep matching the getter's odd spelling, or the property loses its
	 * write side.
	 */
	public void setDoNotSuggestSubsidaryAndAmountBasednFPInRVAndPV(java.lang.Boolean doNotSuggestSubsidaryAndAmountBasednFPInRVAndPV) {
		this.doNotSuggestSubsidaryAndAmountBasednFPInRVAndPV = doNotSuggestSubsidaryAndAmountBasednFPInRVAndPV;
	}
}

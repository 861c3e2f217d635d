/*
 * Holds one configuration line of ledger references and installment filters as a plain JAXB-bound
 * bean. Because the class uses property access, XML marshalling reads and writes each private
 * field through its public getter and setter rather than through the field itself. Credit and
 * debit references come in matching pairs for amount, discount, penalty, prepaid and five numbered
 * merge values. Five installment-type strings, five do-not-apply strings and two Boolean flags sit
 * beside them. No method checks, derives or links values, and an unset field stays null.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * The class is abstract, so only concrete subclasses are instantiated. Under property access the
 * XML element name comes from each getter and setter pair, so renaming either one changes or
 * breaks that binding.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREOpeningSalesTermConfigLine implements Serializable {
	/**
	 * Boxed Boolean rather than boolean, so the flag has three states: true, false, or null when
	 * never set. A reader must handle null before unboxing, or it throws NullPointerException.
	 */
	private Boolean doNotUseWithCurrentYearInstallments;
	private Boolean doNotUseWithNextYearsInstallments;
	/**
	 * The getter returns the same object that was passed to the setter; no copy is made here.
	 */
	private EntityReferenceData amountCredit;
	private EntityReferenceData amountDebit;
	private EntityReferenceData discountCredit;
	private EntityReferenceData discountDebit;
	/**
	 * First of five numbered merge-value slots, each with a credit and a debit reference. Nothing
	 * here requires lower slots to be filled before higher ones.
	 */
	private EntityReferenceData mergeValue1Credit;
	private EntityReferenceData mergeValue1Debit;
	private EntityReferenceData mergeValue2Credit;
	private EntityReferenceData mergeValue2Debit;
	private EntityReferenceData mergeValue3Credit;
	private EntityReferenceData mergeValue3Debit;
	private EntityReferenceData mergeValue4Credit;
	private EntityReferenceData mergeValue4Debit;
	private EntityReferenceData mergeValue5Credit;
	private EntityReferenceData mergeValue5Debit;
	private EntityReferenceData penaltyCredit;
	private EntityReferenceData penaltyDebit;
	private EntityReferenceData prepaidCredit;
	private EntityReferenceData prepaidDebit;
	/**
	 * The unnumbered field declared after these acts as the first slot, so the series has five
	 * entries: doNotApplyOnType, then 2 through 5.
	 */
	private String doNotApplyOnType2;
	private String doNotApplyOnType3;
	private String doNotApplyOnType4;
	private String doNotApplyOnType5;
	private String doNotApplyOnType;
	/**
	 * The installment-type strings follow the same five-slot pattern. They are free text, and this
	 * class enforces no link to the do-not-apply strings.
	 */
	private String installmentType2;
	private String installmentType3;
	private String installmentType4;
	private String installmentType5;
	private String installmentType;
	public Boolean getDoNotUseWithCurrentYearInstallments() {
		return doNotUseWithCurrentYearInstallments;
	}
	public Boolean getDoNotUseWithNextYearsInstallments() {
		return doNotUseWithNextYearsInstallments;
	}
	/**
	 * Getters return the field directly with no default, so an unconfigured slot yields null.
	 */
	public EntityReferenceData getAmountCredit() {
		return amountCredit;
	}
	public EntityReferenceData getAmountDebit() {
		return amountDebit;
	}
	public EntityReferenceData getDiscountCredit() {
		return discountCredit;
	}
	public EntityReferenceData getDiscountDebit() {
		return discountDebit;
	}
	public EntityReferenceData getMergeValue1Credit() {
		return mergeValue1Credit;
	}
	public EntityReferenceData getMergeValue1Debit() {
		return mergeValue1Debit;
	}
	public EntityReferenceData getMergeValue2Credit() {
		return mergeValue2Credit;
	}
	public EntityReferenceData getMergeValue2Debit() {
		return mergeValue2Debit;
	}
	public EntityReferenceData getMergeValue3Credit() {
		return mergeValue3Credit;
	}
	public EntityReferenceData getMergeValue3Debit() {
		return mergeValue3Debit;
	}
	public EntityReferenceData getMergeValue4Credit() {
		return mergeValue4Credit;
	}
	public EntityReferenceData getMergeValue4Debit() {
		return mergeValue4Debit;
	}
	public EntityReferenceData getMergeValue5Credit() {
		return mergeValue5Credit;
	}
	public EntityReferenceData getMergeValue5Debit() {
		return mergeValue5Debit;
	}
	public EntityReferenceData getPenaltyCredit() {
		return penaltyCredit;
	}
	public EntityReferenceData getPenaltyDebit() {
		return penaltyDebit;
	}
	public EntityReferenceData getPrepaidCredit() {
		return prepaidCredit;
	}
	public EntityReferenceData getPrepaidDebit() {
		return prepaidDebit;
	}
	/**
	 * Returns the unnumbered first slot; a caller reading all five uses this getter first and then
	 * the suffixed ones.
	 */
	public String getDoNotApplyOnType() {
		return doNotApplyOnType;
	}
	public String getDoNotApplyOnType2() {
		return doNotApplyOnType2;
	}
	public String getDoNotApplyOnType3() {
		return doNotApplyOnType3;
	}
	public String getDoNotApplyOnType4() {
		return doNotApplyOnType4;
	}
	public String getDoNotApplyOnType5() {
		return doNotApplyOnType5;
	}
	public String getInstallmentType() {
		return installmentType;
	}
	public String getInstallmentType2() {
		return installmentType2;
	}
	public String getInstallmentType3() {
		return installmentType3;
	}
	public String getInstallmentType4() {
		return installmentType4;
	}
	public String getInstallmentType5() {
		return installmentType5;
	}
	/**
	 * Setters assign without checks, so null clears a slot, and the same reference may sit in both
	 * a credit and a debit field.
	 */
	public void setAmountCredit(EntityReferenceData value) {
		amountCredit = value;
	}
	public void setAmountDebit(EntityReferenceData value) {
		amountDebit = value;
	}
	public void setDiscountCredit(EntityReferenceData value) {
		discountCredit = value;
	}
	public void setDiscountDebit(EntityReferenceData value) {
		discountDebit = value;
	}
	public void setDoNotApplyOnType(String value) {
		doNotApplyOnType = value;
	}
	public void setDoNotApplyOnType2(String value) {
		doNotApplyOnType2 = value;
	}
	public void setDoNotApplyOnType3(String value) {
		doNotApplyOnType3 = value;
	}
	public void setDoNotApplyOnType4(String value) {
		doNotApplyOnType4 = value;
	}
	public void setDoNotApplyOnType5(String value) {
		doNotApplyOnType5 = value;
	}
	/**
	 * Accepts null, which leaves the flag in its unset third state rather than false.
	 */
	public void setDoNotUseWithCurrentYearInstallments(Boolean value) {
		doNotUseWithCurrentYearInstallments = value;
	}
	public void setDoNotUseWithNextYearsInstallments(Boolean value) {
		doNotUseWithNextYearsInstallments = value;
	}
	public void setInstallmentType(String value) {
		installmentType = value;
	}
	public void setInstallmentType2(String value) {
		installmentType2 = value;
	}
	public void setInstallmentType3(String value) {
		installmentType3 = value;
	}
	public void setInstallmentType4(String value) {
		installmentType4 = value;
	}
	public void setInstallmentType5(String value) {
		installmentType5 = value;
	}
	public void setMergeValue1Credit(EntityReferenceData value) {
		mergeValue1Credit = value;
	}
	public void setMergeValue1Debit(EntityReferenceData value) {
		mergeValue1Debit = value;
	}
	public void setMergeValue2Credit(EntityReferenceData value) {
		mergeValue2Credit = value;
	}
	public void setMergeValue2Debit(EntityReferenceData value) {
		mergeValue2Debit = value;
	}
	public void setMergeValue3Credit(EntityReferenceData value) {
		mergeValue3Credit = value;
	}
	public void setMergeValue3Debit(EntityReferenceData value) {
		mergeValue3Debit = value;
	}
	public void setMergeValue4Credit(EntityReferenceData value) {
		mergeValue4Credit = value;
	}
	public void setMergeValue4Debit(EntityReferenceData value) {
		mergeValue4Debit = value;
	}
	public void setMergeValue5Credit(EntityReferenceData value) {
		mergeValue5Credit = value;
	}
	public void setMergeValue5Debit(EntityReferenceData value) {
		mergeValue5Debit = value;
	}
	public void setPenaltyCredit(EntityReferenceData value) {
		penaltyCredit = value;
	}
	public void setPenaltyDebit(EntityReferenceData value) {
		penaltyDebit = value;
	}
	public void setPrepaidCredit(EntityReferenceData value) {
		prepaidCredit = value;
	}
	public void setPrepaidDebit(EntityReferenceData value) {
		prepaidDebit = value;
	}
}

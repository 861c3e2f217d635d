/*
 * Holds invoice term settings as an abstract, serializable data object layered on DTOTermConfig:
 * three Boolean switches, eight debit/credit side configs, three effect configs, ten entity
 * references in credit/debit pairs, and one text value. No field depends on another. Each setter
 * writes exactly one field and each getter returns it unchanged, so the order in which callers set
 * values never matters. Under property access, JAXB reads and writes every value through its
 * get/set pair. A concrete subclass is needed before an instance can exist.
 */
package com.alrito.modules.ecpa.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvEffectConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAInvoiceTermConfig extends DTOTermConfig implements Serializable{

	/**
	 * These flags are Boolean wrappers, so null is a third state distinct from false. Unboxing a
	 * null one into a primitive boolean throws NullPointerException, so callers should test for
	 * null first.
	 */
	private Boolean considerValueDateWhenCollectingTimesAndExpenses;
	private Boolean createAccEffForExpense;
	private Boolean createAccEffForLinesWithEmptyExpenses;
	/**
	 * Each side config is kept by reference: the setter stores the very object passed in, so the
	 * holder and the caller share it afterwards.
	 */
	private DTOACCSideConfig credit2;
	private DTOACCSideConfig debit2;
	private DTOACCSideConfig taxCredit2;
	private DTOACCSideConfig taxCredit3;
	private DTOACCSideConfig taxCredit4;
	private DTOACCSideConfig taxDebit2;
	private DTOACCSideConfig taxDebit3;
	private DTOACCSideConfig taxDebit4;
	/**
	 * The three effect configs are separate slots. Setting one leaves the other two as they were,
	 * and nothing here falls back from one to another when a slot is null.
	 */
	private DTOInvEffectConfig config;
	private DTOInvEffectConfig discountConfig;
	private DTOInvEffectConfig externalConfig;
	/**
	 * Credit and debit references come in pairs for the calculated value and for discounts 1 to 4.
	 * Each half is set on its own, so a pair may be half filled.
	 */
	private EntityReferenceData calculatedValueCredit;
	private EntityReferenceData calculatedValueDebit;
	private EntityReferenceData discount1Credit;
	private EntityReferenceData discount1Debit;
	private EntityReferenceData discount2Credit;
	private EntityReferenceData discount2Debit;
	private EntityReferenceData discount3Credit;
	private EntityReferenceData discount3Debit;
	private EntityReferenceData discount4Credit;
	private EntityReferenceData discount4Debit;
	/**
	 * Plain text with no list of allowed values checked here; any string, empty or null, is
	 * accepted.
	 */
	private String calcValueCollectionMethod;
	
	/**
	 * Every getter returns the field as stored, which is null until its setter runs or
	 * unmarshalling fills it.
	 */
	public Boolean getConsiderValueDateWhenCollectingTimesAndExpenses() {
		return considerValueDateWhenCollectingTimesAndExpenses;
	}
	public Boolean getCreateAccEffForExpense() {
		return createAccEffForExpense;
	}
	public Boolean getCreateAccEffForLinesWithEmptyExpenses() {
		return createAccEffForLinesWithEmptyExpenses;
	}
	public DTOACCSideConfig getCredit2() {
		return credit2;
	}
	public DTOACCSideConfig getDebit2() {
		return debit2;
	}
	public DTOACCSideConfig getTaxCredit2() {
		return taxCredit2;
	}
	public DTOACCSideConfig getTaxCredit3() {
		return taxCredit3;
	}
	public DTOACCSideConfig getTaxCredit4() {
		return taxCredit4;
	}
	public DTOACCSideConfig getTaxDebit2() {
		return taxDebit2;
	}
	public DTOACCSideConfig getTaxDebit3() {
		return taxDebit3;
	}
	public DTOACCSideConfig getTaxDebit4() {
		return taxDebit4;
	}
	public DTOInvEffectConfig getConfig() {
		return config;
	}
	public DTOInvEffectConfig getDiscountConfig() {
		return discountConfig;
	}
	public DTOInvEffectConfig getExternalConfig() {
		return externalConfig;
	}
	public EntityReferenceData getCalculatedValueCredit() {
		return calculatedValueCredit;
	}
	public EntityReferenceData getCalculatedValueDebit() {
		return calculatedValueDebit;
	}
	public EntityReferenceData getDiscount1Credit() {
		return discount1Credit;
	}
	public EntityReferenceData getDiscount1Debit() {
		return discount1Debit;
	}
	public EntityReferenceData getDiscount2Credit() {
		return discount2Credit;
	}
	public EntityReferenceData getDiscount2Debit() {
		return discount2Debit;
	}
	public EntityReferenceData getDiscount3Credit() {
		return discount3Credit;
	}
	public EntityReferenceData getDiscount3Debit() {
		return discount3Debit;
	}
	public EntityReferenceData getDiscount4Credit() {
		return discount4Credit;
	}
	public EntityReferenceData getDiscount4Debit() {
		return discount4Debit;
	}
	public String getCalcValueCollectionMethod() {
		return calcValueCollectionMethod;
	}
	/**
	 * Setters assign without validation or copying, and passing null clears the field.
	 */
	public void setCalcValueCollectionMethod(String calcValueCollectionMethod) {
		this.calcValueCollectionMethod = calcValueCollectionMethod;
	}
	public void setCalculatedValueCredit(EntityReferenceData calculatedValueCredit) {
		this.calculatedValueCredit = calculatedValueCredit;
	}
	public void setCalculatedValueDebit(EntityReferenceData calculatedValueDebit) {
		this.calculatedValueDebit = calculatedValueDebit;
	}
	public void setConfig(DTOInvEffectConfig config) {
		this.config = config;
	}
	
	public void setConsiderValueDateWhenCollectingTimesAndExpenses(Boolean considerValueDateWhenCollectingTimesAndExpenses) {
		this.considerValueDateWhenCollectingTimesAndExpenses = considerValueDateWhenCollectingTimesAndExpenses;
	}
	public void setCreateAccEffForExpense(Boolean createAccEffForExpense) {
		this.createAccEffForExpense = createAccEffForExpense;
	}
	public void setCreateAccEffForLinesWithEmptyExpenses(Boolean createAccEffForLinesWithEmptyExpenses) {
		this.createAccEffForLinesWithEmptyExpenses = createAccEffForLinesWithEmptyExpenses;
	}
	public void setCredit2(DTOACCSideConfig credit2) {
		this.credit2 = credit2;
	}
	public void setDebit2(DTOACCSideConfig debit2) {
		this.debit2 = debit2;
	}
	public void setDiscount1Credit(EntityReferenceData discount1Credit) {
		this.discount1Credit = discount1Credit;
	}
	public void setDiscount1Debit(EntityReferenceData discount1Debit) {
		this.discount1Debit = discount1Debit;
	}
	public void setDiscount2Credit(EntityReferenceData discount2Credit) {
		this.discount2Credit = discount2Credit;
	}
	public void setDiscount2Debit(EntityReferenceData discount2Debit) {
		this.discount2Debit = discount2Debit;
	}
	public void setDiscount3Credit(EntityReferenceData discount3Credit) {
		this.discount3Credit = discount3Credit;
	}
	public void setDiscount3Debit(EntityReferenceData discount3Debit) {
		this.discount3Debit = discount3Debit;
	}
	public void setDiscount4Credit(EntityReferenceData discount4Credit) {
		this.discount4Credit = discount4Credit;
	}
	public void setDiscount4Debit(EntityReferenceData discount4Debit) {
		this.discount4Debit = discount4Debit;
	}
	public void setDiscountConfig(DTOInvEffectConfig discountConfig) {
		this.discountConfig = discountConfig;
	}
	public void setExternalConfig(DTOInvEffectConfig externalConfig) {
		this.externalConfig = externalConfig;
	}
	public void setTaxCredit2(DTOACCSideConfig taxCredit2) {
		this.taxCredit2 = taxCredit2;
	}
	public void setTaxCredit3(DTOACCSideConfig taxCredit3) {
		this.taxCredit3 = taxCredit3;
	}
	public void setTaxCredit4(DTOACCSideConfig taxCredit4) {
		this.taxCredit4 = taxCredit4;
	}
	public void setTaxDebit2(DTOACCSideConfig taxDebit2) {
		this.taxDebit2 = taxDebit2;
	}
	public void setTaxDebit3(DTOACCSideConfig taxDebit3) {
		this.taxDebit3 = taxDebit3;
	}
	public void setTaxDebit4(DTOACCSideConfig taxDebit4) {
		this.taxDebit4 = taxDebit4;
	}
	
	
}

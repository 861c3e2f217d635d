/*
 * Describes an expense item master record built on MasterFileDTO: a related subsidiary, a tax plan
 * reference, a tax authority code, a not-taxable flag and debit and credit references for two
 * taxes, tax1 and tax2. Every field is plain data behind a getter and setter with no checks, and
 * JAXB binds those pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREExpenseItem extends MasterFileDTO implements Serializable{

	private EntityReferenceData relatedSubsidiary;
	private EntityReferenceData taxPlan;
	/**
	 * Held as free text; nothing in this class checks its format or ties it to taxPlan.
	 */
	private String taxAuthorityCode;
	/**
	 * A Boolean wrapper, so it has three states: true, false, and null while unset; unboxing it to
	 * boolean when it is null throws NullPointerException.
	 */
	private Boolean notTaxable;
	/**
	 * Each of the two taxes has its own debit and credit reference; the four are separate fields,
	 * and no setter keeps them consistent with each other or with notTaxable.
	 */
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData tax2Credit;
	public Boolean getNotTaxable() {
		return notTaxable;
	}
	public EntityReferenceData getRelatedSubsidiary() {
		return relatedSubsidiary;
	}
	public EntityReferenceData getTax1Credit() {
		return tax1Credit;
	}
	public EntityReferenceData getTax1Debit() {
		return tax1Debit;
	}
	public EntityReferenceData getTax2Credit() {
		return tax2Credit;
	}
	public EntityReferenceData getTax2Debit() {
		return tax2Debit;
	}
	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}
	public String getTaxAuthorityCode() {
		return taxAuthorityCode;
	}
	public void setNotTaxable(Boolean notTaxable) {
		this.notTaxable = notTaxable;
	}
	public void setRelatedSubsidiary(EntityReferenceData relatedSubsidiary) {
		this.relatedSubsidiary = relatedSubsidiary;
	}
	public void setTax1Credit(EntityReferenceData tax1Credit) {
		this.tax1Credit = tax1Credit;
	}
	public void setTax1Debit(EntityReferenceData tax1Debit) {
		this.tax1Debit = tax1Debit;
	}
	public void setTax2Credit(EntityReferenceData tax2Credit) {
		this.tax2Credit = tax2Credit;
	}
	public void setTax2Debit(EntityReferenceData tax2Debit) {
		this.tax2Debit = tax2Debit;
	}
	
	public void setTaxAuthorityCode(String taxAuthorityCode) {
		this.taxAuthorityCode = taxAuthorityCode;
	}
	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}
}

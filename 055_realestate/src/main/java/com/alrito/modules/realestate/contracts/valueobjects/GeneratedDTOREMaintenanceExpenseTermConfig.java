/*
 * Holds the account settings for a maintenance expense term: an editableTaxes flag, two tax
 * account pairs, a tax plan, separate credit and debit references for a customer value and a
 * company value, and a credit1 and debit1 pair of account-side settings. That makes twelve fields,
 * each read and written only by its own getter and setter, with no defaults or cross-checks. It
 * repeats the tax and credit1/debit1 fields of the maintenance accrual term configuration and adds
 * the flag and the customer and company pairs.
 */
package com.alrito.modules.realestate.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOREMaintenanceExpenseTermConfig extends DTOTermConfig
		implements java.io.Serializable {

	/**
	 * A nullable Boolean that the class stores without acting on it, so setting it does not lock
	 * or unlock the tax fields here.
	 */
	private Boolean editableTaxes;
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData taxPlan;
	/**
	 * The customer value and the company value each have their own credit and debit references.
	 * That gives four independent entries, all null on a new instance.
	 */
	private EntityReferenceData customerValueCredit;
	private EntityReferenceData customerValueDebit;
	private EntityReferenceData companyValueDebit;
	private EntityReferenceData companyValueCredit;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1;

	public GeneratedDTOREMaintenanceExpenseTermConfig() {
		super();
	}

	public Boolean getEditableTaxes() {
		return this.editableTaxes;
	}

	public EntityReferenceData getTax1Credit() {
		return this.tax1Credit;
	}

	public EntityReferenceData getTax1Debit() {
		return this.tax1Debit;
	}

	public EntityReferenceData getTax2Credit() {
		return this.tax2Credit;
	}

	public EntityReferenceData getTax2Debit() {
		return this.tax2Debit;
	}

	public EntityReferenceData getTaxPlan() {
		return this.taxPlan;
	}

	public EntityReferenceData getCustomerValueCredit() {
		return this.customerValueCredit;
	}

	public EntityReferenceData getCustomerValueDebit() {
		return this.customerValueDebit;
	}

	public EntityReferenceData getCompanyValueDebit() {
		return this.companyValueDebit;
	}

	public EntityReferenceData getCompanyValueCredit() {
		return this.companyValueCredit;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCredit1() {
		return this.credit1;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getDebit1() {
		return this.debit1;
	}

	/**
	 * Stores the wrapper as given, so null, true and false all stay distinct.
	 */
	public void setEditableTaxes(Boolean editableTaxes) {
		this.editableTaxes = editableTaxes;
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

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setCustomerValueCredit(EntityReferenceData customerValueCredit) {
		this.customerValueCredit = customerValueCredit;
	}

	public void setCustomerValueDebit(EntityReferenceData customerValueDebit) {
		this.customerValueDebit = customerValueDebit;
	}

	/**
	 * Pairs with setCompanyValueCredit, and each side is set by its own call.
	 */
	public void setCompanyValueDebit(EntityReferenceData companyValueDebit) {
		this.companyValueDebit = companyValueDebit;
	}

	public void setCompanyValueCredit(EntityReferenceData companyValueCredit) {
		this.companyValueCredit = companyValueCredit;
	}

	public void setCredit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1) {
		this.credit1 = credit1;
	}

	public void setDebit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1) {
		this.debit1 = debit1;
	}

}

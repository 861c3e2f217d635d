/*
 * Holds the account settings for a maintenance accrual term: two tax account pairs, a tax plan,
 * and one credit and debit pair of account-side settings. The tax entries are plain entity
 * references, while credit1 and debit1 use DTOACCSideConfig, so the two groups are read through
 * different types. Getters and setters only pass references in and out.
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
public abstract class GeneratedDTOREMaintenanceAccrualTermConfig extends DTOTermConfig
		implements java.io.Serializable {

	/**
	 * Each of the two taxes has its own credit field and debit field. A caller that sets only one
	 * side leaves the other null.
	 */
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData tax2Debit;
	/**
	 * Stored independently of the four tax fields, so setting a plan does not fill or clear them.
	 */
	private EntityReferenceData taxPlan;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1;
	private com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1;

	public GeneratedDTOREMaintenanceAccrualTermConfig() {
		super();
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

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getCredit1() {
		return this.credit1;
	}

	public com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig getDebit1() {
		return this.debit1;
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

	public void setCredit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig credit1) {
		this.credit1 = credit1;
	}

	public void setDebit1(
			com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig debit1) {
		this.debit1 = debit1;
	}

}

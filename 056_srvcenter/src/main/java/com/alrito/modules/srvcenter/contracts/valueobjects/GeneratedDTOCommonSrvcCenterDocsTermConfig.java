/*
 * Extends the base term config with service center document settings covering tax handling,
 * spare-part addition and product status change. There are four Boolean switches, three entity
 * references including the tax plan, and a free-text target status. Every property is a plain
 * field behind a getter and setter with no validation and no dependency between fields. JAXB binds
 * the class through these pairs because it uses PROPERTY access.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCommonSrvcCenterDocsTermConfig extends DTOTermConfig implements Serializable {

	/**
	 * Boxed Booleans, so each switch can be null as well as true or false. Code that unboxes one
	 * of them, for example in an if test, fails when the value was never set.
	 */
	private Boolean addSparePartsWithTaskSelection;
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean modifiableTax;
	private Boolean taxable;
	/**
	 * The criteria reference and the notify reference are stored as given. Nothing here requires
	 * them to be set together with changeProductStatusTo.
	 */
	private EntityReferenceData changeStatusOnlyWhenCriteriaMatches;
	private EntityReferenceData notifyOnStatusChange;
	private EntityReferenceData taxPlan;
	/**
	 * Plain text that is not checked against any list of allowed statuses. An empty string or null
	 * is stored exactly as passed.
	 */
	private String changeProductStatusTo;

	public Boolean getAddSparePartsWithTaskSelection() {
		return addSparePartsWithTaskSelection;
	}

	public Boolean getAllowEditingHdrTaxInDetails() {
		return allowEditingHdrTaxInDetails;
	}

	public Boolean getModifiableTax() {
		return modifiableTax;
	}

	public Boolean getTaxable() {
		return taxable;
	}

	public EntityReferenceData getChangeStatusOnlyWhenCriteriaMatches() {
		return changeStatusOnlyWhenCriteriaMatches;
	}

	public EntityReferenceData getNotifyOnStatusChange() {
		return notifyOnStatusChange;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	public String getChangeProductStatusTo() {
		return changeProductStatusTo;
	}

	public void setAddSparePartsWithTaskSelection(Boolean addSparePartsWithTaskSelection) {
		this.addSparePartsWithTaskSelection = addSparePartsWithTaskSelection;
	}

	public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails) {
		this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
	}

	public void setChangeProductStatusTo(String changeProductStatusTo) {
		this.changeProductStatusTo = changeProductStatusTo;
	}

	public void setChangeStatusOnlyWhenCriteriaMatches(EntityReferenceData entityReferenceData) {
		this.changeStatusOnlyWhenCriteriaMatches = entityReferenceData;
	}

	public void setModifiableTax(Boolean modifiableTax) {
		this.modifiableTax = modifiableTax;
	}

	public void setNotifyOnStatusChange(EntityReferenceData entityReferenceData) {
		this.notifyOnStatusChange = entityReferenceData;
	}

	public void setTaxPlan(EntityReferenceData entityReferenceData) {
		this.taxPlan = entityReferenceData;
	}

	public void setTaxable(Boolean taxable) {
		this.taxable = taxable;
	}

}

/*
 * Holds a Boolean flag, a DTOREUnitModelInfo value object and seven entity references on top of
 * MasterFileDTO, as a serializable DTO that JAXB binds through its getter and setter pairs. There
 * are no lists, and the constructor sets nothing of its own, so each field starts null until its
 * setter is called.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.realestate.contracts.valueobjects.DTOREUnitModelInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOREUnitModel extends MasterFileDTO  implements Serializable {
	
	/**
	 * Stored with no link to the tax references: setting it to true does not clear them, and
	 * setting them does not change it.
	 */
	private Boolean notTaxable;
	private DTOREUnitModelInfo unitInfo;
	/**
	 * Building and project are independent references; nothing here checks that one belongs to the
	 * other.
	 */
	private EntityReferenceData building;
	private EntityReferenceData project;
	/**
	 * Two credit and debit pairs plus a plan reference, each optional and stored as given; this
	 * class does not require a credit to come with its matching debit.
	 */
	private EntityReferenceData tax1Credit;
	private EntityReferenceData tax1Debit;
	private EntityReferenceData tax2Credit;
	private EntityReferenceData tax2Debit;
	private EntityReferenceData taxPlan;

	public GeneratedDTOREUnitModel() {
		super();
	}

	public Boolean getNotTaxable() {
		return notTaxable;
	}

	public DTOREUnitModelInfo getUnitInfo() {
		return unitInfo;
	}

	public EntityReferenceData getBuilding() {
		return building;
	}

	public EntityReferenceData getProject() {
		return project;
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

	public void setBuilding(EntityReferenceData building) {
		this.building = building;
	}

	public void setNotTaxable(Boolean notTaxable) {
		this.notTaxable = notTaxable;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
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

	public void setUnitInfo(DTOREUnitModelInfo unitInfo) {
		this.unitInfo = unitInfo;
	}
}

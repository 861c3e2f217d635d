/*
 * Holds a project record for XML binding and Java serialization: a subsidiary-owner value,
 * customer and subcontractor references and a type string, added to what MasterFileDTO carries.
 * Property access makes JAXB read and write through the getter and setter pairs, not the private
 * fields.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCProject extends MasterFileDTO implements Serializable {

	/**
	 * Every field starts null, and each setter stores its argument as passed with no check, so
	 * null is a valid state for each.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return this.subsidiaryAccounts;
	}

	public EntityReferenceData getCustomer() {
		return this.customer;
	}

	public EntityReferenceData getSubcontractor() {
		return this.subcontractor;
	}

	public String getType() {
		return this.type;
	}

	private EntityReferenceData customer;

	private EntityReferenceData subcontractor;

	private String type;

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setSubcontractor(EntityReferenceData subcontractor) {
		this.subcontractor = subcontractor;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public void setType(String type) {
		this.type = type;
	}

}

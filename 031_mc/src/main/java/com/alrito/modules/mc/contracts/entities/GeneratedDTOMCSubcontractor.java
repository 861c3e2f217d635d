/*
 * Holds a subcontractor record with contact details and a subsidiary-owner value, added to what
 * MasterFileDTO carries and bound by JAXB through its getter and setter pairs.
 */
package com.alrito.modules.mc.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMCSubcontractor extends MasterFileDTO implements Serializable {

	/**
	 * Both fields start null, and each setter stores the reference it receives, so the getters can
	 * return null until set.
	 */
	private DTOContactInfo contactInfo;

	public DTOContactInfo getContactInfo() {
		return this.contactInfo;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return this.subsidiaryAccounts;
	}

	private DTOSubsidiaryOwner subsidiaryAccounts;

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

}

/*
 * Abstract master-file DTO that adds subsidiary-account ownership and contact information to
 * MasterFileDTO, both as nullable value objects exposed through JAXB-bound getter and setter
 * pairs.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREBroker extends MasterFileDTO implements Serializable {

	/**
	 * Held by reference: the getters return the stored objects themselves, so changes made through
	 * them show up in this DTO.
	 */
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private DTOContactInfo contactInfo;

	public GeneratedDTOREBroker() {
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

}

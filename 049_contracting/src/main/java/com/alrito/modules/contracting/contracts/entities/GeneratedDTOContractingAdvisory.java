/*
 * Carries an advisory master record as a JAXB-bound, serializable object on MasterFileDTO, adding
 * only a contact-info value and a subsidiary-owner value. Both start null and are read and
 * replaced through plain getter and setter pairs, which JAXB uses under PROPERTY access. Nothing
 * is checked on the way in or out.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingAdvisory extends MasterFileDTO implements Serializable {

	private DTOContactInfo contactInfo;
	private DTOSubsidiaryOwner subsidiaryAccounts;

	public GeneratedDTOContractingAdvisory() {
	}

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
}

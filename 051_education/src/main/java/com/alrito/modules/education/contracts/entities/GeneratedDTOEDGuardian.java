/*
 * Carries a guardian master record: two contact info blocks, subsidiary account ownership, a list
 * of DTOEDGuardianLine entries and three string fields. Each accessor stores or returns its value
 * unchanged. The guardian list starts empty, so the getter returns a non-null list unless
 * setGuardians is given null.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.education.contracts.details.DTOEDGuardianLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDGuardian extends MasterFileDTO implements Serializable {

	private DTOContactInfo contactInfo;
	/**
	 * This second DTOContactInfo is held apart from contactInfo. The two are never merged or
	 * copied into each other here.
	 */
	private DTOContactInfo homelandContactInfo;
	private DTOSubsidiaryOwner subsidiaryAccounts;
	private List<DTOEDGuardianLine> guardians = new java.util.ArrayList<>();
	private String currentVacancy;
	/**
	 * These values are plain strings with no format check, and they are kept independently of both
	 * contact info blocks.
	 */
	private String rPEMail;
	private String rPmobile;

	public DTOContactInfo getContactInfo() {
		return contactInfo;
	}

	public DTOContactInfo getHomelandContactInfo() {
		return homelandContactInfo;
	}

	public DTOSubsidiaryOwner getSubsidiaryAccounts() {
		return subsidiaryAccounts;
	}

	public List<DTOEDGuardianLine> getGuardians() {
		return guardians;
	}

	public String getCurrentVacancy() {
		return currentVacancy;
	}

	/**
	 * Under property access, the accessor names rather than the field names set the bound property
	 * names. Keep each of these two getter and setter pairs spelled exactly alike.
	 */
	public String getRPEMail() {
		return rPEMail;
	}

	public String getRPmobile() {
		return rPmobile;
	}

	public void setContactInfo(DTOContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setCurrentVacancy(String currentVacancy) {
		this.currentVacancy = currentVacancy;
	}

	public void setGuardians(List<DTOEDGuardianLine> guardians) {
		this.guardians = guardians;
	}

	public void setHomelandContactInfo(DTOContactInfo homelandContactInfo) {
		this.homelandContactInfo = homelandContactInfo;
	}

	public void setRPEMail(String rPEMail) {
		this.rPEMail = rPEMail;
	}

	public void setRPmobile(String rPmobile) {
		this.rPmobile = rPmobile;
	}

	public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
		this.subsidiaryAccounts = subsidiaryAccounts;
	}
}

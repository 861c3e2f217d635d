/*
 * Groups four references (authorized office, issued visa, nationality and visa info) with a list
 * of DTOHRVisasDelegationLine detail rows. The list starts as an empty ArrayList, so a new
 * instance can take rows at once; the references start null. Each accessor reads or writes one
 * field directly, with no check across fields.
 */
package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHRVisasDelegation extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData authorizedOffice;
	/**
	 * Created eagerly, so getDetails returns a non-null list unless setDetails(null) has been
	 * called. getDetails hands out this live list, so a caller that adds or removes rows changes
	 * the delegation itself.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRVisasDelegationLine> details = new java.util.ArrayList<>();
	private com.alrito.common.flatobjects.EntityReferenceData issuedVisa;
	private com.alrito.common.flatobjects.EntityReferenceData nationality;
	private com.alrito.common.flatobjects.EntityReferenceData visaInfo;

	public com.alrito.common.flatobjects.EntityReferenceData getAuthorizedOffice() {
		return authorizedOffice;
	}

	public void setAuthorizedOffice(com.alrito.common.flatobjects.EntityReferenceData authorizedOffice) {
		this.authorizedOffice = authorizedOffice;
	}

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRVisasDelegationLine> getDetails() {
		return details;
	}

	/**
	 * Replaces the list reference outright: the caller's list is kept without copying, and the
	 * previous rows are dropped.
	 */
	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRVisasDelegationLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getIssuedVisa() {
		return issuedVisa;
	}

	public void setIssuedVisa(com.alrito.common.flatobjects.EntityReferenceData issuedVisa) {
		this.issuedVisa = issuedVisa;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getNationality() {
		return nationality;
	}

	public void setNationality(com.alrito.common.flatobjects.EntityReferenceData nationality) {
		this.nationality = nationality;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVisaInfo() {
		return visaInfo;
	}

	public void setVisaInfo(com.alrito.common.flatobjects.EntityReferenceData visaInfo) {
		this.visaInfo = visaInfo;
	}
}

/*
 * Master-data DTO for issued visas: one visaInfo reference plus a list of DTOHRIssuedVisasLine
 * details. The two properties are independent, and nothing here checks the lines against visaInfo.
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
public class DTOHRIssuedVisas extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Starts empty and is returned live, so appending through getDetails changes this record.
	 * setDetails swaps in whatever list it is given, even null.
	 */
	private java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRIssuedVisasLine> details = new java.util.ArrayList<>();
	/**
	 * Null until set, and stored without lookup or validation.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData visaInfo;

	public java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRIssuedVisasLine> getDetails() {
		return details;
	}

	public void setDetails(java.util.List<com.alrito.modules.humanresource.contracts.details.DTOHRIssuedVisasLine> details) {
		this.details = details;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getVisaInfo() {
		return visaInfo;
	}

	public void setVisaInfo(com.alrito.common.flatobjects.EntityReferenceData visaInfo) {
		this.visaInfo = visaInfo;
	}
}

/*
 * Has the same company and date fields as DTOHealthInsuranceOffer but keeps its details as a
 * FlatObjectList rather than a typed list.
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
public class DTOHealthInsuranceOfferRequest extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private java.lang.String company;
	/**
	 * Unlike the list in DTOHealthInsuranceOffer, this field is not initialized, so getDetails
	 * returns null until setDetails runs. Callers need a null check before using it.
	 */
	private com.alrito.common.flatobjects.FlatObjectList details;
	/**
	 * fromDate and toDate are stored with no ordering check between them.
	 */
	private java.util.Date fromDate;
	private java.util.Date toDate;

	public java.lang.String getCompany() {
		return company;
	}

	public void setCompany(java.lang.String company) {
		this.company = company;
	}

	public com.alrito.common.flatobjects.FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(com.alrito.common.flatobjects.FlatObjectList details) {
		this.details = details;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}
}

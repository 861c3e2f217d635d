/*
 * Holds the header fields shared by aggregated vacation documents and requests: employee and
 * alternative employee references, start and return dates, a vacation period, a day percentage,
 * contact info, one attachment and a mobile device id. DTOAggregatedVacationDocument and
 * DTOAggregatedVacationRequest extend it and add only their own detail lists, so a field added
 * here reaches both in JAXB and Java serialization.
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
public class DTOAbstractAggregateVacation extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	private com.alrito.common.flatobjects.EntityReferenceData alternativeEmployee;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOContactInfo contInfoDuringVacat;
	/**
	 * dayPercentage and vacationPeriod are BigDecimal and are stored as given, with no scale or
	 * range checks, so any scale or sign a caller sends is kept.
	 */
	private java.math.BigDecimal dayPercentage;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private String fromMobileDeviceId;
	/**
	 * startDate and returnDate are set independently; nothing here keeps returnDate after
	 * startDate.
	 */
	private java.util.Date returnDate;
	private java.util.Date startDate;
	private java.math.BigDecimal vacationPeriod;

	public com.alrito.common.flatobjects.EntityReferenceData getAlternativeEmployee() {
		return alternativeEmployee;
	}

	public void setAlternativeEmployee(com.alrito.common.flatobjects.EntityReferenceData alternativeEmployee) {
		this.alternativeEmployee = alternativeEmployee;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOContactInfo getContInfoDuringVacat() {
		return contInfoDuringVacat;
	}

	public void setContInfoDuringVacat(com.alrito.contracts.common.dtos.DTOContactInfo contInfoDuringVacat) {
		this.contInfoDuringVacat = contInfoDuringVacat;
	}

	public java.math.BigDecimal getDayPercentage() {
		return dayPercentage;
	}

	public void setDayPercentage(java.math.BigDecimal dayPercentage) {
		this.dayPercentage = dayPercentage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	/**
	 * Returns the device id string as set; it is null unless a caller or the unmarshaller has set
	 * it.
	 */
	public String getFromMobileDeviceId() {
		return fromMobileDeviceId;
	}

	public void setFromMobileDeviceId(String fromMobileDeviceId) {
		this.fromMobileDeviceId = fromMobileDeviceId;
	}

	public java.util.Date getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(java.util.Date returnDate) {
		this.returnDate = returnDate;
	}

	public java.util.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.util.Date startDate) {
		this.startDate = startDate;
	}

	public java.math.BigDecimal getVacationPeriod() {
		return vacationPeriod;
	}

	public void setVacationPeriod(java.math.BigDecimal vacationPeriod) {
		this.vacationPeriod = vacationPeriod;
	}
}

/*
 * Records a mission for one employee: a reason reference, a date range with separate start and end
 * hours, an allowance value, a device id and up to three DTOLargeData attachments. Day and time
 * are held in separate Date fields, fromDate/fromHour and toDate/toHour. Nothing here merges them
 * or checks that the end follows the start. Every field starts null, and each setter stores its
 * argument without checks or copies.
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
public class DTOMissionDocument extends com.alrito.contracts.common.dtos.DocumentFileDTO implements java.io.Serializable {
	/**
	 * BigDecimal holds the allowance exactly. It is stored apart from the dates, so changing the
	 * range does not recompute it here.
	 */
	private java.math.BigDecimal allowanceValue;
	/**
	 * Three separate attachment slots rather than a list, so the type has no place for a fourth
	 * file. Any slot may be null while a later one is set.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
	private java.lang.String deviceId;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private java.util.Date fromDate;
	/**
	 * A full java.util.Date, so it carries a date part as well as a time. The class neither clears
	 * that date part nor aligns it with fromDate.
	 */
	private java.util.Date fromHour;
	private com.alrito.common.flatobjects.EntityReferenceData reason;
	private java.util.Date toDate;
	private java.util.Date toHour;

	public java.math.BigDecimal getAllowanceValue() {
		return allowanceValue;
	}

	public void setAllowanceValue(java.math.BigDecimal allowanceValue) {
		this.allowanceValue = allowanceValue;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
		return attachment;
	}

	public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public java.lang.String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(java.lang.String deviceId) {
		this.deviceId = deviceId;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public java.util.Date getFromHour() {
		return fromHour;
	}

	public void setFromHour(java.util.Date fromHour) {
		this.fromHour = fromHour;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getReason() {
		return reason;
	}

	public void setReason(com.alrito.common.flatobjects.EntityReferenceData reason) {
		this.reason = reason;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public java.util.Date getToHour() {
		return toHour;
	}

	public void setToHour(java.util.Date toHour) {
		this.toHour = toHour;
	}
}

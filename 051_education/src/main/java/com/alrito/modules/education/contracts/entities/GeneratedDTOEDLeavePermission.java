/*
 * Holds a student's leave permission as a document transfer object. It carries a student
 * reference, a reason, an optional attachment, and the leave span recorded several ways: from and
 * to dates, from and to hours, a DTOTimePeriod, and a Long length. None of these values is
 * computed from another, and each setter stores its value alone. Whoever fills the object must
 * keep the span fields in agreement.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDLeavePermission extends DocumentFileDTO implements Serializable {

	/**
	 * The single attachment slot may be null.
	 */
	private DTOLargeData attachment;
	private DTOTimePeriod leavePeriod;
	/**
	 * Dates and hours are separate java.util.Date fields. The class does not combine them or check
	 * that the from value comes before the to value.
	 */
	private java.util.Date fromDate;
	private java.util.Date fromHour;
	private java.util.Date toDate;
	private java.util.Date toHour;
	private EntityReferenceData student;
	/**
	 * This is a boxed Long, so null marks a length that was never set, which is different from
	 * zero. The class never recomputes it when the dates, hours or leavePeriod change.
	 */
	private Long leavePeriodInMS;
	/**
	 * The reason is free text with no length or content check.
	 */
	private String reason;

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOTimePeriod getLeavePeriod() {
		return leavePeriod;
	}

	public java.util.Date getFromDate() {
		return fromDate;
	}

	public java.util.Date getFromHour() {
		return fromHour;
	}

	public java.util.Date getToDate() {
		return toDate;
	}

	public java.util.Date getToHour() {
		return toHour;
	}

	public EntityReferenceData getStudent() {
		return student;
	}

	public Long getLeavePeriodInMS() {
		return leavePeriodInMS;
	}

	public String getReason() {
		return reason;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setFromDate(java.util.Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromHour(java.util.Date fromHour) {
		this.fromHour = fromHour;
	}

	public void setLeavePeriod(DTOTimePeriod leavePeriod) {
		this.leavePeriod = leavePeriod;
	}

	public void setLeavePeriodInMS(Long leavePeriodInMS) {
		this.leavePeriodInMS = leavePeriodInMS;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStudent(EntityReferenceData student) {
		this.student = student;
	}

	public void setToDate(java.util.Date toDate) {
		this.toDate = toDate;
	}

	public void setToHour(java.util.Date toHour) {
		this.toHour = toHour;
	}
}

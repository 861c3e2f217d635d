/*
 * Carries a follow-up document record on top of DocumentFileDTO: a follow-up date and a separate
 * time, a reference to the related record, and free-text type, status and sub-status. Every
 * accessor stores or returns its value unchanged. JAXB property access binds XML through these
 * pairs.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMFollowUp extends DocumentFileDTO implements Serializable {

	/**
	 * تاريخ المتابعة
	 */
	private Date followUpDate;

	/**
	 * وقت المتابعة
	 */
	private Date followUpTime;

	/**
	 * السجل المتعلق
	 */
	private EntityReferenceData relatedRecord;

	/**
	 * نوع المتابعة
	 */
	private String followUpType;

	/**
	 * الحالة
	 */
	private String status;

	/**
	 * حالة فرعية
	 */
	private String subStatus;


	public Date getFollowUpDate() {
		return followUpDate;
	}
	
	/**
	 * Date and time are two independent java.util.Date values. Nothing here combines them or keeps
	 * them consistent, so reading one moment means taking the date part of one field and the time
	 * part of the other.
	 */
	public Date getFollowUpTime() {
		return followUpTime;
	}
	
	public EntityReferenceData getRelatedRecord() {
		return relatedRecord;
	}
	
	public String getFollowUpType() {
		return followUpType;
	}
	
	public String getStatus() {
		return status;
	}
	
	public String getSubStatus() {
		return subStatus;
	}



	public void setFollowUpDate(Date followUpDate) {
		this.followUpDate = followUpDate;
	}
	
	public void setFollowUpTime(Date followUpTime) {
		this.followUpTime = followUpTime;
	}
	
	public void setFollowUpType(String followUpType) {
		this.followUpType = followUpType;
	}
	
	public void setRelatedRecord(EntityReferenceData relatedRecord) {
		this.relatedRecord = relatedRecord;
	}
	
	/**
	 * Status and sub-status are unrelated strings. Nothing checks that a given sub-status fits the
	 * current status.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setSubStatus(String subStatus) {
		this.subStatus = subStatus;
	}
	
}

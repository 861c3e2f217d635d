/*
 * Describes one execution order line: the job order and work center it refers to, its creation and
 * expected delivery dates, a batch number, remarks, a status string and a DTOLargeData attachment.
 * Every accessor reads or writes just its own field with no checks, so all values are optional and
 * may be null.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO Model for SrvExecutionOrderLine Details Line
 * 
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvExecutionOrderLine extends DTODetailLineWithAdditional implements Serializable {

	// Model Fields
	private DTOLargeData attachment;
	/**
	 * The batch number is stored as text, so any leading zeros or letters are kept as given.
	 */
	private String batchNum;
	private Date creationDate;
	private Date expectedDeliveryDate;
	/**
	 * Expected delivery date and time sit in two separate Date fields; each java.util.Date holds
	 * both a date and a time, and this class does not combine them.
	 */
	private Date expectedDeliveryTime;
	private String remarks;
	/**
	 * status is a free String, and no set of allowed values is enforced here.
	 */
	private String status;
	private EntityReferenceData jobOrder;
	private EntityReferenceData workCenter;

	public DTOLargeData getAttachment() {
		return this.attachment;
	}

	public Date getCreationDate() {
		return this.creationDate;
	}

	public Date getExpectedDeliveryDate() {
		return this.expectedDeliveryDate;
	}

	public Date getExpectedDeliveryTime() {
		return this.expectedDeliveryTime;
	}

	public EntityReferenceData getJobOrder() {
		return this.jobOrder;
	}

	public EntityReferenceData getWorkCenter() {
		return this.workCenter;
	}

	public String getBatchNum() {
		return this.batchNum;
	}

	public String getRemarks() {
		return this.remarks;
	}

	public String getStatus() {
		return this.status;
	}

	public void setAttachment(DTOLargeData attachment) {
		this.attachment = attachment;
	}

	public void setBatchNum(String batchNum) {
		this.batchNum = batchNum;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setExpectedDeliveryDate(Date expectedDeliveryDate) {
		this.expectedDeliveryDate = expectedDeliveryDate;
	}

	public void setExpectedDeliveryTime(Date expectedDeliveryTime) {
		this.expectedDeliveryTime = expectedDeliveryTime;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setWorkCenter(EntityReferenceData workCenter) {
		this.workCenter = workCenter;
	}
}

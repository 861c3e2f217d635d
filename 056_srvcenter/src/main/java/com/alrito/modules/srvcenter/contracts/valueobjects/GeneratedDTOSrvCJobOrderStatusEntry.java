/*
 * Records one status change as a JAXB-bound, Serializable bean on DTOLocalEntity: the previous and
 * new status strings, references to the job order and the origin, and two dates. Each getter
 * returns what its setter last stored, or null.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents SrvCJobOrderStatusEntry
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCJobOrderStatusEntry extends DTOLocalEntity implements Serializable {

	/**
	 * java.util.Date is mutable and is stored by reference, so changing a Date after passing it to
	 * setCreationDate or setValueDate changes this entry too. Pass a copy if the caller keeps
	 * using the Date.
	 */
	private Date creationDate;
	private Date valueDate;
	private EntityReferenceData jobOrder;
	private EntityReferenceData origin;
	private String fromStatus;
	private String toStatus;

	public GeneratedDTOSrvCJobOrderStatusEntry() {
	    // Empty constructor
	}

	public Date getCreationDate() {
		return this.creationDate;
	}

	public Date getValueDate() {
		return this.valueDate;
	}

	public EntityReferenceData getJobOrder() {
		return this.jobOrder;
	}

	public EntityReferenceData getOrigin() {
		return this.origin;
	}

	public String getFromStatus() {
		return this.fromStatus;
	}

	public String getToStatus() {
		return this.toStatus;
	}

	public void setCreationDate(final Date argCreationDate) {
		this.creationDate = argCreationDate;
	}

	public void setFromStatus(final String argFromStatus) {
		this.fromStatus = argFromStatus;
	}

	public void setJobOrder(final EntityReferenceData argJobOrder) {
		this.jobOrder = argJobOrder;
	}

	public void setOrigin(final EntityReferenceData argOrigin) {
		this.origin = argOrigin;
	}

	public void setToStatus(final String argToStatus) {
		this.toStatus = argToStatus;
	}

	public void setValueDate(final Date argValueDate) {
		this.valueDate = argValueDate;
	}

}

/*
 * Carries a job order reference and one Boolean flag as a JAXB bean bound through its accessor
 * pairs, and extends no other DTO.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvcJobOrderCloseRequest implements Serializable {

	/**
	 * Boxed Boolean, so it starts as null, and null stays distinct from false for any reader.
	 */
	private Boolean doNotConsiderLinesStatus;
	private EntityReferenceData jobOrder;

	public Boolean getDoNotConsiderLinesStatus() {
		return doNotConsiderLinesStatus;
	}

	public EntityReferenceData getJobOrder() {
		return jobOrder;
	}

	public void setDoNotConsiderLinesStatus(Boolean doNotConsiderLinesStatus) {
		this.doNotConsiderLinesStatus = doNotConsiderLinesStatus;
	}

	public void setJobOrder(EntityReferenceData jobOrder) {
		this.jobOrder = jobOrder;
	}

}

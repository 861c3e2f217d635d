/*
 * Abstract contract term line that pairs a trouble description and a trouble level, both
 * EntityReferenceData, with a response time and two free-text remarks. The types are written fully
 * qualified instead of imported, which binds the same classes. Every field is independent and
 * starts null.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnContractTermLine extends DTODetailLineWithAdditional implements Serializable {

	private com.alrito.common.flatobjects.EntityReferenceData troubleDescription;
	private com.alrito.common.flatobjects.EntityReferenceData troubleLevel;
	/**
	 * Held as a full java.util.Date. getResponseTime hands back the stored object, so mutating the
	 * returned object alters this line.
	 */
	private java.util.Date responseTime;
	/**
	 * remarks1 and remarks2 are two separate strings; nothing here joins or orders them.
	 */
	private String remarks1;
	private String remarks2;

	public GeneratedDTOMnContractTermLine() {
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTroubleDescription() {
		return troubleDescription;
	}

	public void setTroubleDescription(com.alrito.common.flatobjects.EntityReferenceData troubleDescription) {
		this.troubleDescription = troubleDescription;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getTroubleLevel() {
		return troubleLevel;
	}

	public void setTroubleLevel(com.alrito.common.flatobjects.EntityReferenceData troubleLevel) {
		this.troubleLevel = troubleLevel;
	}

	public java.util.Date getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(java.util.Date responseTime) {
		this.responseTime = responseTime;
	}

	public String getRemarks1() {
		return remarks1;
	}

	public void setRemarks1(String remarks1) {
		this.remarks1 = remarks1;
	}

	public String getRemarks2() {
		return remarks2;
	}

	public void setRemarks2(String remarks2) {
		this.remarks2 = remarks2;
	}

}

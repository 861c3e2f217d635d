/*
 * Abstract master-file DTO that adds two notification references to MasterFileDTO: otpNotification
 * and salesOrderOtpNotification. Each is held by a plain getter and setter with no validation, and
 * under PROPERTY access JAXB moves both through those accessors.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsAppConfiguration extends MasterFileDTO implements Serializable {

	private EntityReferenceData otpNotification;

	private EntityReferenceData salesOrderOtpNotification;

	/**
	 * Sets nothing, so both references start null. JAXB creates subclass instances through
	 * no-argument constructors that chain to this one.
	 */
	public GeneratedDTOAbsAppConfiguration() {
	 
	}

	public EntityReferenceData getOtpNotification() {
		return otpNotification;
	}

	public EntityReferenceData getSalesOrderOtpNotification() {
		return salesOrderOtpNotification;
	}

	public void setOtpNotification(EntityReferenceData otpNotification) {
		this.otpNotification = otpNotification;
	}

	public void setSalesOrderOtpNotification(EntityReferenceData salesOrderOtpNotification) {
		this.salesOrderOtpNotification = salesOrderOtpNotification;
	}

}

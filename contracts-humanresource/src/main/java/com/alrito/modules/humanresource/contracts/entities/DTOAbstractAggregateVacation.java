package com.alrito.modules.humanresource.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractAggregateVacation extends com.alrito.modules.humanresource.contracts.entities.DTOAggregatedVacationDocument implements java.io.Serializable {
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
	private java.math.BigDecimal dayPercentage;
	private com.alrito.common.flatobjects.EntityReferenceData fromMobileDeviceId;

	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public java.math.BigDecimal getDayPercentage() {
		return dayPercentage;
	}

	public void setDayPercentage(java.math.BigDecimal dayPercentage) {
		this.dayPercentage = dayPercentage;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFromMobileDeviceId() {
		return fromMobileDeviceId;
	}

	public void setFromMobileDeviceId(com.alrito.common.flatobjects.EntityReferenceData fromMobileDeviceId) {
		this.fromMobileDeviceId = fromMobileDeviceId;
	}
}

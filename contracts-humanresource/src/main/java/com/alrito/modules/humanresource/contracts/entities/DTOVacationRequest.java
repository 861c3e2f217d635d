/*
 * Adds to DTOAbstractVacationDocument the same flag and device id string that DTOVacationDocument
 * declares. Each class keeps its own copy of these fields rather than sharing them through the
 * parent.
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
public class DTOVacationRequest extends com.alrito.modules.humanresource.contracts.entities.DTOAbstractVacationDocument implements java.io.Serializable {
	/**
	 * Left null until set. As a Boolean wrapper, it can carry an unset state besides true and
	 * false.
	 */
	private java.lang.Boolean checkMobileIdentifierBeforeSave;
	/**
	 * Kept as the raw string passed in.
	 */
	private java.lang.String fromMobileDeviceId;

	public java.lang.Boolean getCheckMobileIdentifierBeforeSave() {
		return checkMobileIdentifierBeforeSave;
	}

	public void setCheckMobileIdentifierBeforeSave(java.lang.Boolean checkMobileIdentifierBeforeSave) {
		this.checkMobileIdentifierBeforeSave = checkMobileIdentifierBeforeSave;
	}

	public java.lang.String getFromMobileDeviceId() {
		return fromMobileDeviceId;
	}

	public void setFromMobileDeviceId(java.lang.String fromMobileDeviceId) {
		this.fromMobileDeviceId = fromMobileDeviceId;
	}
}

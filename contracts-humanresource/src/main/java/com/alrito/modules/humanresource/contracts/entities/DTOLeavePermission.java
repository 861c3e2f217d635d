/*
 * Adds three fields to DTOAbstractLeavePermission: a Boolean flag, a reference to an extended
 * multi-day permission and a device id string. DTOLeavePermissionReq declares the same three
 * members with the same types, so a change to one class is not reflected in the other.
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
public class DTOLeavePermission extends com.alrito.modules.humanresource.contracts.entities.DTOAbstractLeavePermission implements java.io.Serializable {
	/**
	 * Nullable Boolean: null, TRUE and FALSE are distinct states, and unboxing null throws
	 * NullPointerException.
	 */
	private java.lang.Boolean checkMobileIdentifierBeforeSave;
	private com.alrito.common.flatobjects.EntityReferenceData extendedMultiDayPermission;
	/**
	 * A plain String stored as given; nothing in this class ties it to
	 * checkMobileIdentifierBeforeSave.
	 */
	private java.lang.String fromMobileDeviceId;

	public java.lang.Boolean getCheckMobileIdentifierBeforeSave() {
		return checkMobileIdentifierBeforeSave;
	}

	public void setCheckMobileIdentifierBeforeSave(java.lang.Boolean checkMobileIdentifierBeforeSave) {
		this.checkMobileIdentifierBeforeSave = checkMobileIdentifierBeforeSave;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getExtendedMultiDayPermission() {
		return extendedMultiDayPermission;
	}

	public void setExtendedMultiDayPermission(com.alrito.common.flatobjects.EntityReferenceData extendedMultiDayPermission) {
		this.extendedMultiDayPermission = extendedMultiDayPermission;
	}

	public java.lang.String getFromMobileDeviceId() {
		return fromMobileDeviceId;
	}

	public void setFromMobileDeviceId(java.lang.String fromMobileDeviceId) {
		this.fromMobileDeviceId = fromMobileDeviceId;
	}
}

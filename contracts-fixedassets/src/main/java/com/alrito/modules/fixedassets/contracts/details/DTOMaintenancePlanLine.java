/*
 * Holds one maintenance-plan detail line: a code, a status string and references to a fixed asset,
 * a maintenance company and a maintenance type, added to the inherited detail-line data. Every
 * accessor passes its value through unchanged.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMaintenancePlanLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Declared with the simple name String, which resolves to java.lang.String, so code and status
	 * have the same type.
	 */
	private String code;
	private com.alrito.common.flatobjects.EntityReferenceData fixedAsset;
	private com.alrito.common.flatobjects.EntityReferenceData maintenanceCompany;
	private com.alrito.common.flatobjects.EntityReferenceData maintenanceType;
	/**
	 * status is free text; no check limits it to a fixed set of values, so any string, empty or
	 * null, is stored as given.
	 */
	private java.lang.String status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getFixedAsset() {
		return fixedAsset;
	}

	public void setFixedAsset(com.alrito.common.flatobjects.EntityReferenceData fixedAsset) {
		this.fixedAsset = fixedAsset;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceCompany() {
		return maintenanceCompany;
	}

	public void setMaintenanceCompany(com.alrito.common.flatobjects.EntityReferenceData maintenanceCompany) {
		this.maintenanceCompany = maintenanceCompany;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getMaintenanceType() {
		return maintenanceType;
	}

	public void setMaintenanceType(com.alrito.common.flatobjects.EntityReferenceData maintenanceType) {
		this.maintenanceType = maintenanceType;
	}

	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}
}

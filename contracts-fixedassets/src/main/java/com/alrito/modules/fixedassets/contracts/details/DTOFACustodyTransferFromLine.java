/*
 * Holds employee and custodyPer references plus a free-text remark. These match three of
 * DTOCustodyCustodianLine's properties by name and type, but this class has no date range and does
 * not implement IDTOCustodianLine.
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
public class DTOFACustodyTransferFromLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Distinct from employee; the two references are set separately.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData custodyPer;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	/**
	 * Free text with no length or content check here.
	 */
	private java.lang.String remark;

	public com.alrito.common.flatobjects.EntityReferenceData getCustodyPer() {
		return custodyPer;
	}

	public void setCustodyPer(com.alrito.common.flatobjects.EntityReferenceData custodyPer) {
		this.custodyPer = custodyPer;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}
}

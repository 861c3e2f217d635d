/*
 * Carries one assignment record as plain data: two dates and three entity references. Each value
 * is reached only through a getter and setter that store or return it directly, and JAXB binds
 * those pairs as XML elements through property access.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)

public abstract class GeneratedDTOCRMAssigningToSysEntry extends DTOLocalEntity implements Serializable {
	/**
	 * java.util.Date is mutable, and the getters and setters pass the same instance. Changing a
	 * Date after setting it, or one returned by a getter, therefore changes this record. Nothing
	 * here checks that toDate falls after assignTicketDateTime.
	 */
	private java.util.Date assignTicketDateTime;
	private java.util.Date toDate;
	private com.alrito.common.flatobjects.EntityReferenceData assigningBy;
	private com.alrito.common.flatobjects.EntityReferenceData employee;
	private com.alrito.common.flatobjects.EntityReferenceData owner;
	public java.util.Date getAssignTicketDateTime(){
		return assignTicketDateTime;
	}
	public java.util.Date getToDate(){
		return toDate;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getAssigningBy() {
		return assigningBy;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getEmployee() {
		return employee;
	}
	public com.alrito.common.flatobjects.EntityReferenceData getOwner() {
		return owner;
	}
	public void setAssignTicketDateTime(java.util.Date assignTicketDateTime){
		this.assignTicketDateTime = assignTicketDateTime;
	}
	public void setAssigningBy(com.alrito.common.flatobjects.EntityReferenceData assigningBy) {
		this.assigningBy = assigningBy;
	}
	public void setEmployee(com.alrito.common.flatobjects.EntityReferenceData employee) {
		this.employee = employee;
	}
	public void setOwner(com.alrito.common.flatobjects.EntityReferenceData owner) {
		this.owner = owner;
	}
	public void setToDate(java.util.Date toDate){
		this.toDate = toDate;
	}
}

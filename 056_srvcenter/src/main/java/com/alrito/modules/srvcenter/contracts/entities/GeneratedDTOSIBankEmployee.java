/*
 * Abstract JAXB-bound DTO extending MasterFileDTO that holds a bank employee's suspension flag,
 * two bank references and four text contact fields. It has no behaviour: getters return fields and
 * setters overwrite them, with no validation. Access is by property, so JAXB and callers see
 * exactly the getter/setter pairs. Because the class is abstract, instances come from a concrete
 * subclass.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
* Bank Employee.
*/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSIBankEmployee extends MasterFileDTO implements Serializable {

	/**
	 * A Boolean wrapper, so it has three states and starts as null rather than false. Code like if
	 * (getEmployeeSuspended()) throws a NullPointerException while the flag is unset, so callers
	 * should test for null or compare with Boolean.TRUE.
	 */
	private java.lang.Boolean employeeSuspended;


	/**
	 * bank and previousBank share the EntityReferenceData type, so the compiler cannot catch a
	 * swap between them. setBank does not copy the old value into previousBank, so a caller that
	 * wants that history must set previousBank itself.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData bank;
	private com.alrito.common.flatobjects.EntityReferenceData previousBank;

	private java.lang.String email;
	private java.lang.String managerName;
	private java.lang.String managerPhone;
	private java.lang.String phoneNumber;

	public GeneratedDTOSIBankEmployee() {
		super();
	}

	/* ----- Getters ---- */
	
	public java.lang.Boolean getEmployeeSuspended() {
		return employeeSuspended;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getBank() {
		return bank;
	}
	
	public com.alrito.common.flatobjects.EntityReferenceData getPreviousBank() {
		return previousBank;
	}
	
	public java.lang.String getEmail() {
		return email;
	}
	
	public java.lang.String getManagerName() {
		return managerName;
	}
	
	public java.lang.String getManagerPhone() {
		return managerPhone;
	}
	
	public java.lang.String getPhoneNumber() {
		return phoneNumber;
	}
	
	/* ----- Setters ---- */
	
	public void setBank(com.alrito.common.flatobjects.EntityReferenceData bank) {
		this.bank = bank;
	}
	
	public void setEmail(java.lang.String email) {
		this.email = email;
	}
	
	public void setEmployeeSuspended(java.lang.Boolean employeeSuspended) {
		this.employeeSuspended = employeeSuspended;
	}
	
	public void setManagerName(java.lang.String managerName) {
		this.managerName = managerName;
	}
	
	public void setManagerPhone(java.lang.String managerPhone) {
		this.managerPhone = managerPhone;
	}
	
	public void setPhoneNumber(java.lang.String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	public void setPreviousBank(com.alrito.common.flatobjects.EntityReferenceData previousBank) {
		this.previousBank = previousBank;
	}
	

}

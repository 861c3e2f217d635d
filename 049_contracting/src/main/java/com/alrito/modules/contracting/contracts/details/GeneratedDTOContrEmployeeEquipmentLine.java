/*
 * Extends DTOAbsMiscContractingLine with a date range and one EntityReferenceData. Under PROPERTY
 * access, JAXB binds the three values through their getters and setters.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipmentLine extends DTOAbsMiscContractingLine implements java.io.Serializable{
	
	/**
	 * The setters store the dates exactly as passed, so a toDate earlier than fromDate, or a null
	 * bound, is accepted here.
	 */
	private Date fromDate
	;
	private Date toDate
	;
	private EntityReferenceData employeeOrEquipment
	;
	
	public Date getFromDate() {
		return fromDate;
	}		
	
	public Date getToDate() {
		return toDate;
	}		
	
	public EntityReferenceData getEmployeeOrEquipment() {
		return employeeOrEquipment;
	}		
	
	
	public void setEmployeeOrEquipment(EntityReferenceData employeeOrEquipment) {
		this.employeeOrEquipment = employeeOrEquipment;
	}
	
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	

}

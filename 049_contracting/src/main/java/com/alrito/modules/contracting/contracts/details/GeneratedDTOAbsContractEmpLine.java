/*
 * Holds a fromDate/toDate pair, an employee reference and remarks as plain properties. It extends
 * DTODetailLineWithAdditional and is bound by JAXB through the getters and setters.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
 public abstract class GeneratedDTOAbsContractEmpLine extends DTODetailLineWithAdditional implements Serializable {
	
	/**
	 * The dates are mutable Date objects kept by reference; nothing checks that fromDate precedes
	 * toDate or that either is set.
	 */
	private Date fromDate;
    private Date toDate;
    private EntityReferenceData employee;
    private String remarks;
    
    public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}

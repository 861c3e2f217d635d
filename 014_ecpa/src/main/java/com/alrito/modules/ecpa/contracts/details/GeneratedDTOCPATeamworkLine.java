/*
 * Holds one teamwork entry: an employee reference and free-text remarks. Both fields start as
 * null, and their getters and setters store and return them unchanged. The setters do no
 * validation and may be called in any order.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCPATeamworkLine extends com.alrito.contracts.common.dtos.DTODetailLineWithAdditional implements java.io.Serializable {

	private EntityReferenceData employee;
	private String remarks;

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}

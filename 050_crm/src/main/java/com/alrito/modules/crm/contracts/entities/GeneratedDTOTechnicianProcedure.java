/*
 * Holds a technician procedure master record: a standard duration plus lists of department-section
 * lines and service lines, on top of MasterFileDTO. Every property is a simple field with a getter
 * and setter. The list getters return the live lists, so lines can be appended in place.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianProcedureDepartmentSectionLine;
import com.alrito.modules.crm.contracts.details.DTOTechnicianProcedureServiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianProcedure extends MasterFileDTO implements Serializable {

	/**
	 * BigDecimal keeps the duration exact, so 1.5 stays 1.5 instead of a binary approximation. No
	 * unit or range is enforced, so zero, negative or null values are accepted.
	 */
	private BigDecimal standardDuration;
	private List<DTOTechnicianProcedureDepartmentSectionLine> departmentSections = new ArrayList<DTOTechnicianProcedureDepartmentSectionLine>();
	private List<DTOTechnicianProcedureServiceLine> technicianServices = new ArrayList<DTOTechnicianProcedureServiceLine>();

	public BigDecimal getStandardDuration() {
		return this.standardDuration;
	}

	public List<DTOTechnicianProcedureDepartmentSectionLine> getDepartmentSections() {
		return this.departmentSections;
	}

	public List<DTOTechnicianProcedureServiceLine> getTechnicianServices() {
		return this.technicianServices;
	}

	public void setDepartmentSections(List<DTOTechnicianProcedureDepartmentSectionLine> departmentSections) {
		this.departmentSections = departmentSections;
	}

	public void setStandardDuration(BigDecimal standardDuration) {
		this.standardDuration = standardDuration;
	}

	public void setTechnicianServices(List<DTOTechnicianProcedureServiceLine> technicianServices) {
		this.technicianServices = technicianServices;
	}

}

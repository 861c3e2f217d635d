/*
 * Represents a technician crew master record: supervisor and department section references and two
 * line lists, technicians and procedures, alongside the inherited MasterFileDTO fields. Getters
 * return the stored list objects themselves, so edits made through them change this DTO directly.
 * Setters swap in the caller's list without copying it.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOTechnicianCrewLine;
import com.alrito.modules.crm.contracts.details.DTOTechnicianCrewProcedureLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTechnicianCrew extends MasterFileDTO implements Serializable {

	/**
	 * Entity references are held as given, and nothing here ties the supervisor to the listed
	 * technicians.
	 */
	private EntityReferenceData crewSupervisor;
	private EntityReferenceData departmentSection;
	/**
	 * Both lists begin as empty ArrayLists, so a new crew has no lines instead of null; passing
	 * null to a setter undoes that.
	 */
	private List<DTOTechnicianCrewLine> technicians = new ArrayList<DTOTechnicianCrewLine>();
	private List<DTOTechnicianCrewProcedureLine> procedures = new ArrayList<DTOTechnicianCrewProcedureLine>();

	public EntityReferenceData getCrewSupervisor() {
		return this.crewSupervisor;
	}

	public EntityReferenceData getDepartmentSection() {
		return this.departmentSection;
	}

	public List<DTOTechnicianCrewLine> getTechnicians() {
		return this.technicians;
	}

	public List<DTOTechnicianCrewProcedureLine> getProcedures() {
		return this.procedures;
	}

	public void setCrewSupervisor(EntityReferenceData crewSupervisor) {
		this.crewSupervisor = crewSupervisor;
	}

	public void setDepartmentSection(EntityReferenceData departmentSection) {
		this.departmentSection = departmentSection;
	}

	public void setProcedures(List<DTOTechnicianCrewProcedureLine> procedures) {
		this.procedures = procedures;
	}

	public void setTechnicians(List<DTOTechnicianCrewLine> technicians) {
		this.technicians = technicians;
	}
}

/*
 * Adds five ordered line lists to the visit fields inherited from DTOAbstractCRMVisit: customer,
 * supervisor and technician remark lines, employees, and remakLines. Each list starts empty and
 * each getter returns the stored list itself. Each setter replaces the list by reference, so later
 * edits made through either the caller's list or this object show in both. JAXB binds all of them
 * through these getter and setter pairs.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOCRMVisitCustomerRemarksLine;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitSupervisorRemarksLine;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitTechnicianRemarksLine;
import com.alrito.modules.crm.contracts.details.DTORemarksLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMVisit extends DTOAbstractCRMVisit implements Serializable {
	/**
	 * Every list field starts as an empty ArrayList, so a new object returns empty lists rather
	 * than null; a getter returns null only after its setter was given null.
	 */
	private List<DTOCRMVisitCustomerRemarksLine> customerRemarksLines = new ArrayList<DTOCRMVisitCustomerRemarksLine>();
	private List<DTOCRMVisitEmployee> employees = new ArrayList<DTOCRMVisitEmployee>();
	private List<DTOCRMVisitSupervisorRemarksLine> supervisorRemarksLines = new ArrayList<DTOCRMVisitSupervisorRemarksLine>();
	private List<DTOCRMVisitTechnicianRemarksLine> technicianRemarksLines = new ArrayList<DTOCRMVisitTechnicianRemarksLine>();
	/**
	 * Unlike the other remark lists, its element type is the general DTORemarksLine rather than a
	 * visit-specific line type.
	 */
	private List<DTORemarksLine> remakLines = new ArrayList<DTORemarksLine>();

	/** 
	 * Getter For The Field : CustomerRemarksLines
	 */
	public List<DTOCRMVisitCustomerRemarksLine> getCustomerRemarksLines() {
		return customerRemarksLines;
	}

	/** 
	 * Getter For The Field : Employees
	 */
	public List<DTOCRMVisitEmployee> getEmployees() {
		return employees;
	}

	/** 
	 * Getter For The Field : SupervisorRemarksLines
	 */
	public List<DTOCRMVisitSupervisorRemarksLine> getSupervisorRemarksLines() {
		return supervisorRemarksLines;
	}

	/** 
	 * Getter For The Field : TechnicianRemarksLines
	 */
	public List<DTOCRMVisitTechnicianRemarksLine> getTechnicianRemarksLines() {
		return technicianRemarksLines;
	}

	/** 
	 * Getter For The Field : RemakLines
	 */
	public List<DTORemarksLine> getRemakLines() {
		// Returns the stored list, not a copy, so adding or removing items through it changes this
		// object without a setter call.
		return remakLines;
	}

	/** 
	 * Setter For The Field : CustomerRemarksLines
	 */
	public void setCustomerRemarksLines(List<DTOCRMVisitCustomerRemarksLine> customerRemarksLines) {
		this.customerRemarksLines = customerRemarksLines;
	}

	/** 
	 * Setter For The Field : Employees
	 */
	public void setEmployees(List<DTOCRMVisitEmployee> employees) {
		this.employees = employees;
	}

	/** 
	 * Setter For The Field : RemakLines
	 */
	public void setRemakLines(List<DTORemarksLine> remakLines) {
		this.remakLines = remakLines;
	}

	/** 
	 * Setter For The Field : SupervisorRemarksLines
	 */
	public void setSupervisorRemarksLines(List<DTOCRMVisitSupervisorRemarksLine> supervisorRemarksLines) {
		this.supervisorRemarksLines = supervisorRemarksLines;
	}

	/** 
	 * Setter For The Field : TechnicianRemarksLines
	 */
	public void setTechnicianRemarksLines(List<DTOCRMVisitTechnicianRemarksLine> technicianRemarksLines) {
		this.technicianRemarksLines = technicianRemarksLines;
	}

}

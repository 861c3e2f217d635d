/*
 * Adds an employee list and a remarks line list, both using request-specific line types, to the
 * visit fields inherited from DTOAbstractCRMVisit. Both lists start empty, the getters return them
 * live, and the setters replace them by reference.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.modules.crm.contracts.details.DTOCRMVisitReqEmployee;
import com.alrito.modules.crm.contracts.details.DTOCRMVisitReqRemarksLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMVisitRequest extends DTOAbstractCRMVisit implements Serializable {
	/**
	 * Starting as empty ArrayLists keeps the getters from returning null; a getter returns null
	 * only after its setter was given null.
	 */
	private List<DTOCRMVisitReqEmployee> employees = new ArrayList<DTOCRMVisitReqEmployee>();
	private List<DTOCRMVisitReqRemarksLine> remakLines = new ArrayList<DTOCRMVisitReqRemarksLine>();

	/** 
	 * Getter For The Field : Employees
	 */
	public List<DTOCRMVisitReqEmployee> getEmployees() {
		return employees;
	}

	/** 
	 * Getter For The Field : RemakLines
	 */
	public List<DTOCRMVisitReqRemarksLine> getRemakLines() {
		return remakLines;
	}

	/** 
	 * Setter For The Field : Employees
	 */
	public void setEmployees(List<DTOCRMVisitReqEmployee> employees) {
		this.employees = employees;
	}

	/** 
	 * Setter For The Field : RemakLines
	 */
	public void setRemakLines(List<DTOCRMVisitReqRemarksLine> remakLines) {
		this.remakLines = remakLines;
	}

}

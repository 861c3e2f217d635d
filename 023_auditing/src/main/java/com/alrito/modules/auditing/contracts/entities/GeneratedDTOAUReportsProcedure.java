/*
 * Adds to DTOAUAbstractTest one JAXB-bound list of DTOAUProcedureReportsLine entries.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureReportsLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUReportsProcedure extends DTOAUAbstractTest implements Serializable {

	/**
	 * Starts as an empty list. getReportsProcedures returns it live, and setReportsProcedures
	 * stores the given reference without copying, null included.
	 */
	private List<DTOAUProcedureReportsLine> reportsProcedures = new ArrayList<DTOAUProcedureReportsLine>();

	public List<DTOAUProcedureReportsLine> getReportsProcedures() {
		return this.reportsProcedures;
	}

	public void setReportsProcedures(List<DTOAUProcedureReportsLine> val) {
		this.reportsProcedures = val;
	}
}

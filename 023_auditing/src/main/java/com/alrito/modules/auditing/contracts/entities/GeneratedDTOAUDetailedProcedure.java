/*
 * Holds the rows of a detailed procedure test as a list of DTOAUProcedureP3DetailedLine on top of
 * what DTOAUAbstractTest holds, bound by JAXB through its accessor pair.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3DetailedLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUDetailedProcedure extends DTOAUAbstractTest implements Serializable {

	/**
	 * Starts empty so the getter never returns null on a fresh object; the list is shared with
	 * callers rather than copied in either direction.
	 */
	private List<DTOAUProcedureP3DetailedLine> p3DetailedProcedures = new ArrayList<DTOAUProcedureP3DetailedLine>();

	public List<DTOAUProcedureP3DetailedLine> getP3DetailedProcedures() {
		return p3DetailedProcedures;
	}

	public void setP3DetailedProcedures(List<DTOAUProcedureP3DetailedLine> p3DetailedProcedures) {
		this.p3DetailedProcedures = p3DetailedProcedures;
	}

}

/*
 * Adds to DTOAUAbstractTest one JAXB-bound list of DTOAUProcedureP1Line entries.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP1Line;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUP1Procedure extends DTOAUAbstractTest implements Serializable {

	/**
	 * Starts as an empty list. getP1Procedures returns this same list, and setP1Procedures swaps
	 * in the given reference, which may be null.
	 */
	private List<DTOAUProcedureP1Line> p1Procedures = new ArrayList<DTOAUProcedureP1Line>();

	public List<DTOAUProcedureP1Line> getP1Procedures() {
		return this.p1Procedures;
	}

	public void setP1Procedures(List<DTOAUProcedureP1Line> val) {
		this.p1Procedures = val;
	}
}

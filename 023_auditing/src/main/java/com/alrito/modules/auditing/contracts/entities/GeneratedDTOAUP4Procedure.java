/*
 * Adds to DTOAUAbstractTest one JAXB-bound list of DTOAUProcedureP4Line entries.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP4Line;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUP4Procedure extends DTOAUAbstractTest implements Serializable {

	/**
	 * Starts as an empty list. getP4Procedures returns this same list, and setP4Procedures swaps
	 * in the given reference, which may be null.
	 */
	private List<DTOAUProcedureP4Line> p4Procedures = new ArrayList<DTOAUProcedureP4Line>();

	public List<DTOAUProcedureP4Line> getP4Procedures() {
		return this.p4Procedures;
	}

	public void setP4Procedures(List<DTOAUProcedureP4Line> val) {
		this.p4Procedures = val;
	}
}

/*
 * Extends DTOAUAbstractTest with one detail list of DTOAUProcedureP3AnalyticalLine entries, which
 * JAXB binds through its getter and setter.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.modules.auditing.contracts.details.DTOAUProcedureP3AnalyticalLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalyticalProcedure extends DTOAUAbstractTest implements Serializable {
	// Starts empty, so the getter is non-null; the getter returns the live list and the setter
	// stores the caller's list uncopied.
	private List<DTOAUProcedureP3AnalyticalLine> p3AnalyticalProcedures = new ArrayList<>();
	public List<DTOAUProcedureP3AnalyticalLine> getP3AnalyticalProcedures() {
		return this.p3AnalyticalProcedures ;
	}
	public void setP3AnalyticalProcedures(List<DTOAUProcedureP3AnalyticalLine> p3AnalyticalProcedures) {
		this.p3AnalyticalProcedures = p3AnalyticalProcedures;
	}
}

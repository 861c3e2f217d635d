/*
 * Test definition DTO with a factory that returns an instance whose thirteen list properties are
 * all set to fresh empty ArrayLists.
 */
package com.alrito.modules.auditing.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUTestDef extends GeneratedDTOAUTestDef implements Serializable{


	/**
	 * to avoid nulls
	 */
	public static DTOAUTestDef empty() {
		// Each call builds new lists, so two instances from empty() never share a list, and
		// callers can add to any of them at once without null checks.
		DTOAUTestDef d = new DTOAUTestDef();
		d.setP0Procedures(new ArrayList<>());
		d.setP1Procedures(new ArrayList<>());
		d.setP2BasicProcedures(new ArrayList<>());
		d.setP2ControlProcedures(new ArrayList<>());
		d.setP2CharProcedures(new ArrayList<>());
		d.setP3AnalyticalProcedures(new ArrayList<>());
		d.setP3DetailedProcedures(new ArrayList<>());
		d.setP4Procedures(new ArrayList<>());
		d.setP5CheckProcedures(new ArrayList<>());
		d.setP6ReportsProcedures(new ArrayList<>());
		// The last three lists are line collections rather than procedure lists, but they get the
		// same empty-list start.
		d.setIndepDLines(new ArrayList<>());
		d.setInputsLines(new ArrayList<>());
		d.setResultsLines(new ArrayList<>());
		return d;
	}
}

/*
 * Work-program control line that JAXB can marshal as a root element, with a static factory that
 * fills a new instance from a DTOAUProcedureP2ControlDefLine.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUWorkProgramControlLine extends GeneratedDTOAUWorkProgramControlLine implements Serializable {

	/**
	 * Copies three text and language pairs (financial objectives, control types, control test) and
	 * then the same seven G-prefixed values used by the basic line from cl into a new line;
	 * nothing else is set, and a null cl fails with NullPointerException on the first getter.
	 */
	public static DTOAUWorkProgramControlLine createFrom(DTOAUProcedureP2ControlDefLine cl) {
		DTOAUWorkProgramControlLine line = new DTOAUWorkProgramControlLine();
		line.setAuditFinancialObjectives(cl.getAuditFinancialObjectives());
		line.setAuditFinancialObjectivesLang(cl.getAuditFinancialObjectivesLang());
		line.setControlTypes(cl.getControlTypes());
		line.setControlTypesLang(cl.getControlTypesLang());
		line.setControlTest(cl.getControlTest());
		line.setControlTestLang(cl.getControlTestLang());
		line.setGCompletion(cl.getGCompletion());
		line.setGAccuracy(cl.getGAccuracy());
		line.setGEvaluation(cl.getGEvaluation());
		line.setGExistence(cl.getGExistence());
		line.setGOccurrence(cl.getGOccurrence());
		line.setGHealth(cl.getGHealth());
		line.setGShowAndTab(cl.getGShowAndTab());
		return line;
	}

}

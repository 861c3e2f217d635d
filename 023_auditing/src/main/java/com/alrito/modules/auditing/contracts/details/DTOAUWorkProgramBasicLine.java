/*
 * Work-program basic line that JAXB can marshal as a root element, with a static factory that
 * fills a new instance from a DTOAUProcedureP2BasicDefLine.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUWorkProgramBasicLine extends GeneratedDTOAUWorkProgramBasicLine implements Serializable {

	/**
	 * Copies the procedure text and balance target, each with its language counterpart, then seven
	 * G-prefixed values from bl into a new line; every other property stays unset, and a null bl
	 * throws NullPointerException at the first getter call.
	 */
	public static DTOAUWorkProgramBasicLine createFrom(DTOAUProcedureP2BasicDefLine bl) {
		DTOAUWorkProgramBasicLine line = new DTOAUWorkProgramBasicLine();
		line.setProcedureText(bl.getProcedureText());
		line.setProcedureTextLang(bl.getProcedureTextLang());
		line.setAuditingBalanceTarget(bl.getAuditingBalanceTarget());
		line.setAuditingBalanceTargetLang(bl.getAuditingBalanceTargetLang());
		line.setGCompletion(bl.getGCompletion());
		line.setGAccuracy(bl.getGAccuracy());
		line.setGEvaluation(bl.getGEvaluation());
		line.setGExistence(bl.getGExistence());
		line.setGOccurrence(bl.getGOccurrence());
		line.setGHealth(bl.getGHealth());
		line.setGShowAndTab(bl.getGShowAndTab());
		return line;
	}

}

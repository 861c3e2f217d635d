/*
 * Line DTO that adds one helper, which lists its seven inherited Boolean assertion flags.
 */
package com.alrito.modules.auditing.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUProcedureP2ControlDefLine extends GeneratedDTOAUProcedureP2ControlDefLine implements Serializable {

	/**
	 * The flags follow the same order, index for index, as
	 * DTOAUProcedureP2BasicDefLine.assertionsAsList; the list is fixed-size and keeps null flags
	 * as null entries.
	 */
	public List<Boolean> assertionsAsList() {
		return Arrays.asList(getGCompletion(), getGAccuracy(), getGEvaluation(), getGExistence(), getGOccurrence(),
				getGHealth(), getGShowAndTab());
	}
}

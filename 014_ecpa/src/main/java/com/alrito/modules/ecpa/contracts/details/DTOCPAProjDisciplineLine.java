/*
 * Project discipline line DTO with a convenience constructor that sets the discipline reference at
 * creation.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProjDisciplineLine extends GeneratedDTOCPAProjDisciplineLine implements Serializable {

	public DTOCPAProjDisciplineLine(EntityReferenceData discipline) {
		super();
		setDiscipline(discipline);
	}

	/**
	 * This no-argument constructor must stay: JAXB creates instances through it, and Java supplies
	 * no implicit one once another is declared.
	 */
	public DTOCPAProjDisciplineLine() {
		super();
	}

}

/*
 * Discipline-and-milestone line DTO adding two fluent setters that return this, so both references
 * can be set in one chained expression.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPADiscipMilestoneLine extends GeneratedDTOCPADiscipMilestoneLine implements Serializable {

	public DTOCPADiscipMilestoneLine discipline(EntityReferenceData discipline) {
		setDiscipline(discipline);
		return this;
	}

	/**
	 * The builder is named milestone, but it writes the inherited mileStone property.
	 */
	public DTOCPADiscipMilestoneLine milestone(EntityReferenceData mileStone) {
		setMileStone(mileStone);
		return this;
	}

}

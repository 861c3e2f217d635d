/*
 * Adds a list of DTOInvoiceExternalEffectLine entries for the cancel case to the shared course
 * term settings, exposed as one JAXB list property.
 */
package com.alrito.modules.education.contracts.valueobjects;

import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceExternalEffectLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseCancelTermConfig extends DTOAbsEDCourseTermConfig
		implements java.io.Serializable {

	/**
	 * Starts as an empty ArrayList, so the getter returns a non-null list until a setter call
	 * passes null; the getter hands out this list itself, so adding to it changes the DTO.
	 */
	private List<DTOInvoiceExternalEffectLine> externalEffectLines = new ArrayList<DTOInvoiceExternalEffectLine>();

	public List<DTOInvoiceExternalEffectLine> getExternalEffectLines() {
		return externalEffectLines;
	}

	public void setExternalEffectLines(List<DTOInvoiceExternalEffectLine> aExternalEffectLines) {
		this.externalEffectLines = aExternalEffectLines;
	}

}

/*
 * Abstract, serializable, JAXB-bound line type adding no fields or behaviour to
 * DTOAbsEDStudentLine; its constructor only runs the parent's.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseCancellingLine extends DTOAbsEDStudentLine implements Serializable {

	public GeneratedDTOEDCourseCancellingLine() {
		super();
	}

}

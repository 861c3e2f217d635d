/*
 * Concrete course contract student line that JAXB can bind. It adds only a constructor that
 * delegates to its generated base.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseContractStudentLine extends GeneratedDTOEDCourseContractStudentLine implements Serializable {

	public DTOEDCourseContractStudentLine() {
		super();
	}

}

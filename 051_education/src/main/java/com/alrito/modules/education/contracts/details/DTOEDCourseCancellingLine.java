/*
 * Concrete course cancelling line that JAXB can bind. All of its properties are inherited, and the
 * constructor just calls super.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseCancellingLine extends GeneratedDTOEDCourseCancellingLine implements Serializable {

	public DTOEDCourseCancellingLine() {
		super();
	}

}

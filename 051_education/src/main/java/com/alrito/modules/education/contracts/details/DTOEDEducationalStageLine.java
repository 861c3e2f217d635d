/*
 * Concrete educational stage line that JAXB can bind. It adds no members beyond a constructor that
 * delegates to its generated base.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDEducationalStageLine extends GeneratedDTOEDEducationalStageLine implements Serializable {

	public DTOEDEducationalStageLine() {
		super();
	}

}

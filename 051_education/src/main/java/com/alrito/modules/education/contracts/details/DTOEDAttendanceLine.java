/*
 * Concrete attendance line that JAXB can bind, with every property inherited from its generated
 * base. The constructor only delegates to super.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDAttendanceLine extends GeneratedDTOEDAttendanceLine implements Serializable {

	public DTOEDAttendanceLine() {
		super();
	}

}

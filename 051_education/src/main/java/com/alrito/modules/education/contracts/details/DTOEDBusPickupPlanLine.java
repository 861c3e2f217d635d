/*
 * Concrete bus pickup plan line that JAXB can bind. All of its properties come from the generated
 * base, and the constructor only calls super.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDBusPickupPlanLine extends GeneratedDTOEDBusPickupPlanLine implements Serializable {

	public DTOEDBusPickupPlanLine() {
		super();
	}

}

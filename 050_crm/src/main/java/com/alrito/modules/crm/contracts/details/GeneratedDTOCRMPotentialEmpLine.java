/*
 * Declares no fields: the employee line it extends gains only an XML root binding and a
 * constructor that calls the superclass one.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMPotentialEmpLine extends DTOAbsCRMEmployeeLine implements Serializable {

	public GeneratedDTOCRMPotentialEmpLine() {
		super();
	}


}

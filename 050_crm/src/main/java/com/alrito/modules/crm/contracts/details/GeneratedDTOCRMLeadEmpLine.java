/*
 * Binds the employee line it extends as an XML root element and declares no fields, so all state
 * and accessors are inherited.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMLeadEmpLine extends DTOAbsCRMEmployeeLine implements Serializable {

	public GeneratedDTOCRMLeadEmpLine() {
		super();
	}


}

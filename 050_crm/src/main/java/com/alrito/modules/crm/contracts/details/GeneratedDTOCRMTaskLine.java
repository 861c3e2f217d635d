/*
 * Reuses the employee line it extends as an XML root element with a no-argument constructor,
 * adding no fields or methods.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTaskLine extends DTOAbsCRMEmployeeLine implements Serializable {

	public GeneratedDTOCRMTaskLine() {
		super();
	}


}

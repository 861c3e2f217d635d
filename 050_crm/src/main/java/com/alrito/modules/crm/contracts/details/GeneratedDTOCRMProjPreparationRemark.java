/*
 * Adds no fields to the preparation remark it extends; it only supplies an XML root binding and a
 * no-argument constructor for JAXB.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMProjPreparationRemark extends DTOAbsCRMPrepartionRemark implements Serializable {

	public GeneratedDTOCRMProjPreparationRemark() {
		super();
	}


}

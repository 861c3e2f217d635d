/*
 * Adds a single mainCategory reference to MasterFileDTO, held as EntityReferenceData and reached
 * through its getter/setter pair, which JAXB maps as an XML property.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMActivityType extends MasterFileDTO implements Serializable {

	/**
	 * The field is null until set, and the setter stores the given reference without any check.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData mainCategory;

	public com.alrito.common.flatobjects.EntityReferenceData getMainCategory() {
		return this.mainCategory;
	}

	public void setMainCategory(com.alrito.common.flatobjects.EntityReferenceData mainCategory) {
		this.mainCategory = mainCategory;
	}

}

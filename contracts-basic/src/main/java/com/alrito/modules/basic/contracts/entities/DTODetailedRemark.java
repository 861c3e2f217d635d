/*
 * Serializable, JAXB-bound master-file transfer object that adds a single entity reference to the
 * inherited fields, read and written through its get/set pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODetailedRemark extends MasterFileDTO implements Serializable {

	/**
	 * Starts null. The numeric suffix is part of the property name that JAXB binds, so renaming it
	 * changes the marshalled form.
	 */
	private EntityReferenceData relatedEntity1;

	public EntityReferenceData getRelatedEntity1() {
		return relatedEntity1;
	}

	public void setRelatedEntity1(EntityReferenceData relatedEntity1) {
		this.relatedEntity1 = relatedEntity1;
	}
}

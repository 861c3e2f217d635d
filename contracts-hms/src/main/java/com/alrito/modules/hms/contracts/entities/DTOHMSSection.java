/*
 * Describes a section as a master-file DTO tied by reference to one building; the accessors read
 * and replace that reference without checks.
 */
package com.alrito.modules.hms.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOHMSSection extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Null means no building is set; the getter then returns null, not an empty reference.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData building;

	public com.alrito.common.flatobjects.EntityReferenceData getBuilding() {
		return building;
	}

	public void setBuilding(com.alrito.common.flatobjects.EntityReferenceData building) {
		this.building = building;
	}
}

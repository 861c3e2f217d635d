/*
 * Holds a master-file record for a maintenance type that adds two things of its own: a reference
 * to a default checklist and a DTOTimePeriod for how often it repeats. It is exchanged as an XML
 * root element through its getter and setter pairs.
 */
package com.alrito.modules.fixedassets.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binds this type through its getter and setter pairs, not its fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAMaintenanceType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * Null until set. It is only a reference, so the checklist's questions are not carried inside
	 * this DTO.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData defaultCheckList;
	/**
	 * Held as a DTOTimePeriod object, not a number, and never checked here, so a null period is
	 * accepted.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod repeatedEvery;

	public com.alrito.common.flatobjects.EntityReferenceData getDefaultCheckList() {
		return defaultCheckList;
	}

	public void setDefaultCheckList(com.alrito.common.flatobjects.EntityReferenceData defaultCheckList) {
		this.defaultCheckList = defaultCheckList;
	}

	public com.alrito.contracts.common.dtos.DTOTimePeriod getRepeatedEvery() {
		return repeatedEvery;
	}

	public void setRepeatedEvery(com.alrito.contracts.common.dtos.DTOTimePeriod repeatedEvery) {
		this.repeatedEvery = repeatedEvery;
	}
}

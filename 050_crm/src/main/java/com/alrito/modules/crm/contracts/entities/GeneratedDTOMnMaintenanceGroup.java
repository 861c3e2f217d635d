/*
 * Holds a maintenance group as a MasterFileDTO plus a list of DTOMnMaintenanceGroupLine entries
 * named technicians, which JAXB binds through its getter/setter pair.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.crm.contracts.details.DTOMnMaintenanceGroupLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnMaintenanceGroup extends MasterFileDTO implements Serializable {

	/**
	 * The list starts as an empty ArrayList, so the getter returns non-null until
	 * setTechnicians(null) is called. The getter hands out the live list, so lines are added in
	 * place. The setter replaces the list by reference rather than copying it.
	 */
	private java.util.List<DTOMnMaintenanceGroupLine> technicians = new ArrayList<>();

	public java.util.List<DTOMnMaintenanceGroupLine> getTechnicians() {
		return technicians;
	}

	public void setTechnicians(java.util.List<DTOMnMaintenanceGroupLine> technicians) {
		this.technicians = technicians;
	}
}

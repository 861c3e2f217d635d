/*
 * Master record that holds a list of maintenance-type lines through one get/set pair, on top of
 * the inherited master-file data.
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
public class DTOFAComponentType extends com.alrito.contracts.common.dtos.MasterFileDTO implements java.io.Serializable {
	/**
	 * No initialiser, so getMaintenanceTypes returns null until setMaintenanceTypes is called, and
	 * callers must check for null before iterating.
	 */
	private java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAComponentTypeMaintenanceLine> maintenanceTypes;

	public java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAComponentTypeMaintenanceLine> getMaintenanceTypes() {
		return maintenanceTypes;
	}

	public void setMaintenanceTypes(java.util.List<com.alrito.modules.fixedassets.contracts.details.DTOFAComponentTypeMaintenanceLine> maintenanceTypes) {
		this.maintenanceTypes = maintenanceTypes;
	}
}

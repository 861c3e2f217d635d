/*
 * Wraps one reference, faMaintenanceType, as a detail line alongside DTODetailLine's inherited
 * properties.
 */
package com.alrito.modules.fixedassets.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

/**
 * A maintenance type that applies to a fixed-asset component type.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFAComponentTypeMaintenanceLine extends com.alrito.contracts.common.dtos.DTODetailLine implements java.io.Serializable {
	/**
	 * Null until set; under property access, JAXB reads and writes it only through
	 * getFaMaintenanceType and setFaMaintenanceType.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData faMaintenanceType;

	public com.alrito.common.flatobjects.EntityReferenceData getFaMaintenanceType() {
		return faMaintenanceType;
	}

	public void setFaMaintenanceType(com.alrito.common.flatobjects.EntityReferenceData faMaintenanceType) {
		this.faMaintenanceType = faMaintenanceType;
	}
}

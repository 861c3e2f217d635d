/*
 * Abstract maintenance-group line holding two references: maintenanceGroup and originDoc. Each is
 * bound to XML through its own accessor pair and stays null until set.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnAbsMaintenanceGroupLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData maintenanceGroup;
	/**
	 * Set independently of maintenanceGroup; the setter stores the reference as passed, null
	 * included.
	 */
	private EntityReferenceData originDoc;

	public GeneratedDTOMnAbsMaintenanceGroupLine() {
	}

	public EntityReferenceData getMaintenanceGroup() {
		return maintenanceGroup;
	}

	public void setMaintenanceGroup(EntityReferenceData maintenanceGroup) {
		this.maintenanceGroup = maintenanceGroup;
	}

	public EntityReferenceData getOriginDoc() {
		return originDoc;
	}

	public void setOriginDoc(EntityReferenceData originDoc) {
		this.originDoc = originDoc;
	}

}

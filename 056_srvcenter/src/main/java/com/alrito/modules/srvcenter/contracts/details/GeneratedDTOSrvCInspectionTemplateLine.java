/*
 * Holds one inspection template line, which names only an inspection point reference; unlike the
 * document line, it carries no finding text.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCInspectionTemplateLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData inspectionPoint;

	public EntityReferenceData getInspectionPoint() {
		return inspectionPoint;
	}

	/**
	 * The setter stores the reference as given, null included, and changes nothing else.
	 */
	public void setInspectionPoint(EntityReferenceData inspectionPoint) {
		this.inspectionPoint = inspectionPoint;
	}
}

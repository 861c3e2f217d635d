/*
 * Holds one inspection document line, which is a reference to an inspection point plus the finding
 * text recorded for it, and exposes both to JAXB through getter and setter pairs.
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
public abstract class GeneratedDTOSrvCInspectionDocLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData inspectionPoint;
	/**
	 * The finding is free text stored as given, and it may be null or empty.
	 */
	private String finding;

	public EntityReferenceData getInspectionPoint() {
		return inspectionPoint;
	}

	public String getFinding() {
		return finding;
	}

	public void setFinding(String finding) {
		this.finding = finding;
	}

	public void setInspectionPoint(EntityReferenceData inspectionPoint) {
		this.inspectionPoint = inspectionPoint;
	}
}

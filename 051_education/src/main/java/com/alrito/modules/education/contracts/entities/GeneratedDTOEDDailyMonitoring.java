/*
 * Carries a daily monitoring document: a reference to an educational stage plus a list of
 * DTOEDDailyMonitoringLine entries, on top of the document data inherited from DocumentFileDTO.
 */
package com.alrito.modules.education.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.education.contracts.details.DTOEDDailyMonitoringLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDDailyMonitoring extends DocumentFileDTO implements Serializable {

	private EntityReferenceData educationalStage;
	/**
	 * The list starts as an empty ArrayList, so a fresh object returns a usable list. setMonitors
	 * replaces it with the caller's own list, which may be null.
	 */
	private List<DTOEDDailyMonitoringLine> monitors = new java.util.ArrayList<>();

	public EntityReferenceData getEducationalStage() {
		return educationalStage;
	}

	public List<DTOEDDailyMonitoringLine> getMonitors() {
		return monitors;
	}

	public void setEducationalStage(EntityReferenceData educationalStage) {
		this.educationalStage = educationalStage;
	}

	public void setMonitors(List<DTOEDDailyMonitoringLine> monitors) {
		this.monitors = monitors;
	}

}

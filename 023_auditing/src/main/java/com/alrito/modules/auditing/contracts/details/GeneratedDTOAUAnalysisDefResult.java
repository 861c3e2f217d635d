/*
 * Abstract detail-line base carrying a single analysisPoint reference, which subclasses inherit
 * and JAXB reads and writes through getAnalysisPoint and setAnalysisPoint under PROPERTY access;
 * null is accepted without checks.
 */
package com.alrito.modules.auditing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("unused")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAnalysisDefResult extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData analysisPoint;

	public EntityReferenceData getAnalysisPoint() {
		return this.analysisPoint;
	}

	public void setAnalysisPoint(EntityReferenceData analysisPoint) {
		this.analysisPoint = analysisPoint;
	}

}

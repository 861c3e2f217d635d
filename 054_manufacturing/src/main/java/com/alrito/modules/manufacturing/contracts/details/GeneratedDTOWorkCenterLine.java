/*
 * Holds one resource entry of a work center as a JAXB-bound detail line: the resource reference,
 * how many of it, the daily work hours and an all-day flag. Values pass through plain getters and
 * setters with no checks, and PROPERTY access means JAXB sees only members that have both
 * accessors.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOWorkCenterLine extends DTODetailLineWithAdditional
		implements Serializable {

	private BigDecimal workHours;

	/**
	 * A Boolean wrapper, so it has three states (true, false or null when never set); callers that
	 * unbox it must handle null.
	 */
	private Boolean availableAllTheDay;

	private com.alrito.common.flatobjects.EntityReferenceData resource;

	/**
	 * Nothing stops zero or a negative count, and no check is made against workHours or the
	 * all-day flag.
	 */
	private Integer resourcesCount;

	public BigDecimal getWorkHours() {
		return workHours;
	}

	public Boolean getAvailableAllTheDay() {
		return availableAllTheDay;
	}

	public com.alrito.common.flatobjects.EntityReferenceData getResource() {
		return resource;
	}

	public Integer getResourcesCount() {
		return resourcesCount;
	}

	public void setAvailableAllTheDay(Boolean availableAllTheDay) {
		this.availableAllTheDay = availableAllTheDay;
	}

	public void setResource(com.alrito.common.flatobjects.EntityReferenceData resource) {
		this.resource = resource;
	}

	public void setResourcesCount(Integer resourcesCount) {
		this.resourcesCount = resourcesCount;
	}

	public void setWorkHours(BigDecimal workHours) {
		this.workHours = workHours;
	}

}

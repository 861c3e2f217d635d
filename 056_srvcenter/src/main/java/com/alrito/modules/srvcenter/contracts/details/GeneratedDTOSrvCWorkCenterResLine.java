/*
 * Describes one work-center resource line: which resource it uses, how many of it and the work
 * hours. Each value is stored as given and bound by JAXB as a property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCWorkCenterResLine extends DTODetailLineWithAdditional implements Serializable{ 

	// Model Fields
	private BigDecimal workHours;
	private EntityReferenceData resource;
	/**
	 * resourcesCount is a boxed Integer, so unlike an int it can be null, and unboxing it without
	 * a null check throws NullPointerException.
	 */
	private Integer resourcesCount;

	public BigDecimal getWorkHours() {
		return this.workHours;
	}

	public EntityReferenceData getResource() {
		return this.resource;
	}

	public Integer getResourcesCount() {
		return this.resourcesCount;
	}

	public void setResource(EntityReferenceData resource) {
		this.resource = resource;
	}

	public void setResourcesCount(Integer resourcesCount) {
		this.resourcesCount = resourcesCount;
	}

	public void setWorkHours(BigDecimal workHours) {
		this.workHours = workHours;
	}
}

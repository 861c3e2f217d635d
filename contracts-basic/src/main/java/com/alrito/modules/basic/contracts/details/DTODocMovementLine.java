/*
 * Carries four independent references, location, subLocation, detailedLocation and target,
 * alongside the inherited detail line data. Each has its own getter and setter that JAXB binds by
 * property, and no code here ties the location references together or checks them against one
 * another.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODocMovementLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * All four start null and are set one by one, so any combination of present and absent
	 * references can reach the XML.
	 */
	private EntityReferenceData detailedLocation;
	private EntityReferenceData location;
	private EntityReferenceData subLocation;
	private EntityReferenceData target;

	public EntityReferenceData getDetailedLocation() {
		return detailedLocation;
	}

	public void setDetailedLocation(EntityReferenceData detailedLocation) {
		this.detailedLocation = detailedLocation;
	}

	public EntityReferenceData getLocation() {
		return location;
	}

	public void setLocation(EntityReferenceData location) {
		this.location = location;
	}

	public EntityReferenceData getSubLocation() {
		return subLocation;
	}

	public void setSubLocation(EntityReferenceData subLocation) {
		this.subLocation = subLocation;
	}

	public EntityReferenceData getTarget() {
		return target;
	}

	public void setTarget(EntityReferenceData target) {
		this.target = target;
	}
}

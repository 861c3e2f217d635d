package com.alrito.modules.realestate.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.realestate.contracts.valueobjects.DTOSiteDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one serves JAXB.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREUnitGroupUnitLine extends DTODetailLineWithAdditional
		implements Serializable {
	/**
	 * JAXB reaches these fields only through the accessors below, because access type is PROPERTY;
	 * renaming a getter renames the element.
	 */
	private DTOSiteDimensions site;
	private EntityReferenceData unit;
	private EntityReferenceData unitGroup;

	/**
	 * @return the site
	 */
	public DTOSiteDimensions getSite() {
		return site;
	}

	/**
	 * @return the unit
	 */
	public EntityReferenceData getUnit() {
		return unit;
	}

	/**
	 * @return the unitGroup
	 */
	public EntityReferenceData getUnitGroup() {
		return unitGroup;
	}

	/**
	 * @param site
	 *            the site to set
	 */
	public void setSite(DTOSiteDimensions site) {
		this.site = site;
	}

	/**
	 * @param unit
	 *            the unit to set
	 */
	public void setUnit(EntityReferenceData unit) {
		this.unit = unit;
	}

	/**
	 * @param unitGroup
	 *            the unitGroup to set
	 */
	public void setUnitGroup(EntityReferenceData unitGroup) {
		this.unitGroup = unitGroup;
	}

}

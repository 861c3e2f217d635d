/*
 * Master-file DTO for a city, holding a country reference, a sub-city flag and the reference of
 * the city it is a sub-city of, each bound to XML through its getter/setter pair.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRCity extends MasterFileDTO implements Serializable {
	private EntityReferenceData country;
	/**
	 * subCityFor and subCity are independent properties; no code here requires subCityFor to be
	 * set when subCity is true or cleared when it is false.
	 */
	private EntityReferenceData subCityFor;
	private Boolean subCity;

	public Boolean getSubCity() {
		return this.subCity;
	}

	public EntityReferenceData getCountry() {
		return this.country;
	}

	public EntityReferenceData getSubCityFor() {
		return this.subCityFor;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}

	public void setSubCity(Boolean subCity) {
		this.subCity = subCity;
	}

	public void setSubCityFor(EntityReferenceData subCityFor) {
		this.subCityFor = subCityFor;
	}
}

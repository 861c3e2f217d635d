/*
 * Pairs one referenced legal entity with a DTONumnyConfig value object as an abstract DTO that
 * JAXB reads and writes through its two getter and setter pairs.
 */
package com.alrito.modules.housing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.housing.contracts.valueobjects.DTONumnyConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("rawtypes")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTONumnyConfigLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The setter keeps the config object it receives, so the caller and this line share it and
	 * edits made through one are seen through the other.
	 */
	private DTONumnyConfig config;
	private EntityReferenceData legalEntity;

	public DTONumnyConfig getConfig() {
		return config;
	}

	public EntityReferenceData getLegalEntity() {
		return legalEntity;
	}

	public void setConfig(DTONumnyConfig config) {
		this.config = config;
	}

	public void setLegalEntity(EntityReferenceData legalEntity) {
		this.legalEntity = legalEntity;
	}

}

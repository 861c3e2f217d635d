/*
 * Master record for a DMS folder holding four default entity references for location,
 * sub-location, detailed location and topic. It stores them as given, and JAXB binds each accessor
 * pair.
 */
package com.alrito.modules.basic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODMSFolder extends MasterFileDTO implements Serializable {

	/**
	 * These mirror the location references on DTODMSDocument under a default prefix, but nothing
	 * in this code copies them onto a document.
	 */
	private EntityReferenceData defaultDetailedLocation;
	private EntityReferenceData defaultLocation;
	private EntityReferenceData defaultSubLocation;
	/**
	 * DTODMSDocument has no topic field, so this default has no counterpart there.
	 */
	private EntityReferenceData defaultTopic;

	public EntityReferenceData getDefaultDetailedLocation() {
		return defaultDetailedLocation;
	}

	public void setDefaultDetailedLocation(EntityReferenceData defaultDetailedLocation) {
		this.defaultDetailedLocation = defaultDetailedLocation;
	}

	public EntityReferenceData getDefaultLocation() {
		return defaultLocation;
	}

	public void setDefaultLocation(EntityReferenceData defaultLocation) {
		this.defaultLocation = defaultLocation;
	}

	public EntityReferenceData getDefaultSubLocation() {
		return defaultSubLocation;
	}

	public void setDefaultSubLocation(EntityReferenceData defaultSubLocation) {
		this.defaultSubLocation = defaultSubLocation;
	}

	public EntityReferenceData getDefaultTopic() {
		return defaultTopic;
	}

	public void setDefaultTopic(EntityReferenceData defaultTopic) {
		this.defaultTopic = defaultTopic;
	}
}

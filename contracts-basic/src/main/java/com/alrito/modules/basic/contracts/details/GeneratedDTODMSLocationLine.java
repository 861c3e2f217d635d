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
public class GeneratedDTODMSLocationLine extends DTODetailLineWithAdditional implements Serializable {

	private EntityReferenceData detailedLocation;
	private EntityReferenceData subLocation;

	public EntityReferenceData getDetailedLocation() {
		return detailedLocation;
	}

	public void setDetailedLocation(EntityReferenceData detailedLocation) {
		this.detailedLocation = detailedLocation;
	}

	public EntityReferenceData getSubLocation() {
		return subLocation;
	}

	public void setSubLocation(EntityReferenceData subLocation) {
		this.subLocation = subLocation;
	}
}

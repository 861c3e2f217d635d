/*
 * One row of the detail list held by DTODMSLocation, carrying two free-text strings that JAXB
 * binds by property.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTODMSLocationLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Kept as a plain string here, while DTODMSDocument holds detailedLocation and subLocation as
	 * entity references; nothing in this code converts between the two.
	 */
	private String detailedLocation;
	private String subLocation;

	public String getDetailedLocation() {
		return detailedLocation;
	}

	public void setDetailedLocation(String detailedLocation) {
		this.detailedLocation = detailedLocation;
	}

	public String getSubLocation() {
		return subLocation;
	}

	public void setSubLocation(String subLocation) {
		this.subLocation = subLocation;
	}
}

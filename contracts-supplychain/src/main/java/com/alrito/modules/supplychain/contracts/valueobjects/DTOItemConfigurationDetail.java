/*
 * Wraps one boxed Boolean, trackCost, as a JAXB root element; it can be null, true or false, so
 * callers must tell null from false before unboxing.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOItemConfigurationDetail implements Serializable {

	private Boolean trackCost;

	public Boolean getTrackCost() {
		return trackCost;
	}

	public void setTrackCost(Boolean trackCost) {
		this.trackCost = trackCost;
	}
}

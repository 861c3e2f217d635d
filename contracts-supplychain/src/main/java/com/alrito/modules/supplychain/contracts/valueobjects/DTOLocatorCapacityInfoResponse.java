/*
 * Response wrapping a single locator entity object, bound by JAXB through its getter and setter.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOLocatorCapacityInfoResponse implements Serializable {

	/**
	 * Holds a full DTOLocator rather than a reference, and stays null until set.
	 */
	private DTOLocator locator;

	public DTOLocator getLocator() {
		return locator;
	}

	public void setLocator(DTOLocator locator) {
		this.locator = locator;
	}
}

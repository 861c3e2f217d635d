/*
 * A JAXB-bound measurements request with no added behavior. It keeps the public no-arg constructor
 * that JAXB needs to create instances.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents the measurements request object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMeasurementsRequest extends GeneratedDTOMeasurementsRequest implements Serializable{

	public DTOMeasurementsRequest() {
	}

}

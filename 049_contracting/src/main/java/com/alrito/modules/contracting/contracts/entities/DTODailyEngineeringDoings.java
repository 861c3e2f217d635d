/*
 * A JAXB-bound daily engineering doings document. It adds nothing to its generated parent beyond
 * the public no-arg constructor that JAXB unmarshalling requires.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Represents the daily engineering doings object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyEngineeringDoings extends GeneratedDTODailyEngineeringDoings implements Serializable{

	public DTODailyEngineeringDoings() {
		super();
	}

}

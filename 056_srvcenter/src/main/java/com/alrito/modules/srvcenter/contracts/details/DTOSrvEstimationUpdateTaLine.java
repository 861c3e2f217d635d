/*
 * Serializable JAXB root element that declares no members, so every property comes from
 * GeneratedDTOSrvEstimationUpdateTaLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSrvEstimationUpdateTaLine extends GeneratedDTOSrvEstimationUpdateTaLine implements Serializable {
	
}

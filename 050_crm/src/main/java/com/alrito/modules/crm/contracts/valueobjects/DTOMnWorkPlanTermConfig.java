/*
 * Exposes GeneratedDTOMnWorkPlanTermConfig as a Serializable JAXB root element without adding
 * members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB map values through the inherited accessors.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnWorkPlanTermConfig extends GeneratedDTOMnWorkPlanTermConfig
		implements Serializable {


}

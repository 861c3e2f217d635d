/*
 * Exposes GeneratedDTOMnPlanTermConfig as a Serializable JAXB root element and adds nothing else.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB uses the implicit constructor and binds through properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnPlanTermConfig extends GeneratedDTOMnPlanTermConfig
        implements Serializable {

}

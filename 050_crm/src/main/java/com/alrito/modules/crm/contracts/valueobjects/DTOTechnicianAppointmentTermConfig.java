/*
 * Exposes GeneratedDTOTechnicianAppointmentTermConfig as a Serializable JAXB root element with an
 * empty body.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access makes JAXB read and write through the inherited getters and setters, not fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianAppointmentTermConfig extends GeneratedDTOTechnicianAppointmentTermConfig
        implements Serializable {

}

/*
 * Exposes GeneratedDTOTechnicianAppointmentChangeHistory as a Serializable JAXB root element and
 * adds no members.
 */
package com.alrito.modules.crm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB creates instances through the implicit public constructor and binds through getter and
 * setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianAppointmentChangeHistory extends GeneratedDTOTechnicianAppointmentChangeHistory
        implements Serializable {

}

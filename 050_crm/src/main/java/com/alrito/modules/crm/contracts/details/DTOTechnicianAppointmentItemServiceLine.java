/*
 * Serializable XML root element whose entire state is inherited from
 * GeneratedDTOTechnicianAppointmentItemServiceLine, with JAXB reading and writing it through
 * accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianAppointmentItemServiceLine extends GeneratedDTOTechnicianAppointmentItemServiceLine
		implements Serializable {

}

/*
 * Adds no fields or methods to GeneratedDTOTechnicianProcedureServiceLine; it becomes a
 * property-bound JAXB root element that is Java serializable.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianProcedureServiceLine extends GeneratedDTOTechnicianProcedureServiceLine
		implements Serializable {

}

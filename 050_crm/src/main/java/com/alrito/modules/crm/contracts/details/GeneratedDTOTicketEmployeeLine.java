/*
 * Adds only the JAXB root marking and Serializable to the employee line it extends, and declares
 * no fields of its own.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTicketEmployeeLine extends DTOAbsCRMEmployeeLine implements Serializable {

}

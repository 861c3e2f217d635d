/*
 * Concrete serializable DTO that adds nothing to GeneratedDTOCRMAnlAssignedEmployees, whose
 * generated members hold all of its data.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement

@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCRMAnlAssignedEmployees extends GeneratedDTOCRMAnlAssignedEmployees implements Serializable {

}

/*
 * Declares no members of its own: GeneratedDTOTechnicianProcedureDepartmentSectionLine supplies
 * all state, and this class adds property-based XML root binding and serialization.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTechnicianProcedureDepartmentSectionLine extends GeneratedDTOTechnicianProcedureDepartmentSectionLine
		implements Serializable {

}

/*
 * Gives GeneratedDTOEquipmentStatementDocCostLine a Serializable, JAXB-bindable root form and
 * declares nothing more.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Property access means JAXB marshals the inherited accessors, not the fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEquipmentStatementDocCostLine extends GeneratedDTOEquipmentStatementDocCostLine
		implements Serializable {

}

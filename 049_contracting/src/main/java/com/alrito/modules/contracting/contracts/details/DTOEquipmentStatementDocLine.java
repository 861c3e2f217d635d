/*
 * Wraps GeneratedDTOEquipmentStatementDocLine as a JAXB root element and Serializable type, with
 * no added state.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB binds through the inherited getter/setter pairs.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEquipmentStatementDocLine extends GeneratedDTOEquipmentStatementDocLine
		implements Serializable {

}

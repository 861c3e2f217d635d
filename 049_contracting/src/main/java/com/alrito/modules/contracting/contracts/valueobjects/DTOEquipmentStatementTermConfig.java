/*
 * Adds nothing to GeneratedDTOEquipmentStatementTermConfig except the annotations that make it an
 * XML root element bound by properties, and the Serializable marker.
 */
package com.alrito.modules.contracting.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEquipmentStatementTermConfig extends GeneratedDTOEquipmentStatementTermConfig implements Serializable {

}

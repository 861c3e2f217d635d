/*
 * Declares nothing itself; GeneratedDTOContrEmployeeEquipAllocLine holds all state, which JAXB
 * maps through getter/setter pairs, and the class is serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEmployeeEquipAllocLine extends GeneratedDTOContrEmployeeEquipAllocLine implements Serializable {}

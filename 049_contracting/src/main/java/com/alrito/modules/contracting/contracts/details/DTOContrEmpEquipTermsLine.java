/*
 * Memberless serializable subclass of GeneratedDTOContrEmpEquipTermsLine, marshalled by JAXB as a
 * root element through inherited property accessors.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEmpEquipTermsLine extends GeneratedDTOContrEmpEquipTermsLine implements Serializable {}

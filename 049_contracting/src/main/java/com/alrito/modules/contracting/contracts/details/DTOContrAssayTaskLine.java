/*
 * Has no members of its own; GeneratedDTOContrAssayTaskLine supplies all state, which is exposed
 * to JAXB through property accessors and to Java serialization.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrAssayTaskLine extends GeneratedDTOContrAssayTaskLine implements Serializable {}

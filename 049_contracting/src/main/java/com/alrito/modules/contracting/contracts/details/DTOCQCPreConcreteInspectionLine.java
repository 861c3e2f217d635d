/*
 * Memberless subclass of GeneratedDTOCQCPreConcreteInspectionLine that exposes the inherited
 * properties to JAXB and to Java serialization.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * PROPERTY access means only getter/setter pairs are mapped, not raw fields.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCQCPreConcreteInspectionLine extends GeneratedDTOCQCPreConcreteInspectionLine implements Serializable {}

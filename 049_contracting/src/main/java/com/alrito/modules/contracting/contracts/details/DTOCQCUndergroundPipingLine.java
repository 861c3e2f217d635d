/*
 * Thin JAXB root type over GeneratedDTOCQCUndergroundPipingLine; with PROPERTY access, its XML
 * content follows the inherited getter/setter pairs, not fields.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCQCUndergroundPipingLine extends GeneratedDTOCQCUndergroundPipingLine implements Serializable {}

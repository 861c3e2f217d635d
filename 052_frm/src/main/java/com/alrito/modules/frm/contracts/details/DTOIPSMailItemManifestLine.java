/*
 * Adds no fields or methods to GeneratedDTOIPSMailItemManifestLine; it only makes that shape
 * instantiable, Serializable, and mappable as a JAXB root element.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSMailItemManifestLine extends GeneratedDTOIPSMailItemManifestLine
    implements Serializable {}

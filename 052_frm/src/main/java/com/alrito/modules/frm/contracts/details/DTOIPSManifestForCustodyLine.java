/*
 * Adds no members to GeneratedDTOIPSManifestForCustodyLine; it exists so the inherited shape can
 * be instantiated, serialized, and marshalled as a JAXB root element.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSManifestForCustodyLine extends GeneratedDTOIPSManifestForCustodyLine
    implements Serializable {}

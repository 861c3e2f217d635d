/*
 * Adds no members to GeneratedDTOContrDocToGenerateFPFrom; JAXB binds it as a root element through
 * the inherited getters and setters.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrDocToGenerateFPFrom extends GeneratedDTOContrDocToGenerateFPFrom implements Serializable {}

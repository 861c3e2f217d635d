/*
 * Memberless serializable subclass of GeneratedDTOContrExtractExternalPayLine.
 */
package com.alrito.modules.contracting.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * JAXB maps the inherited getter/setter pairs, not fields, and may marshal the class on its own.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrExtractExternalPayLine extends GeneratedDTOContrExtractExternalPayLine implements Serializable {}

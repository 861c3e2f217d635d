/*
 * Adds nothing to DTOMnAbsTechincianLine beyond Serializable, an abstract declaration and JAXB
 * root-element, property-access annotations.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestTechnicianLine extends DTOMnAbsTechincianLine implements Serializable {}

/*
 * Adds no members to DTOMnAbsTechincianLine; it is abstract, Serializable and marked for JAXB as a
 * property-accessed root element.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderTechnician extends DTOMnAbsTechincianLine implements Serializable {}

/*
 * Empty abstract extension of DTOMnAbsDysfunctionLine, made Serializable and marked for JAXB as a
 * property-accessed root element.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestDysfunctionLine extends DTOMnAbsDysfunctionLine implements Serializable {}

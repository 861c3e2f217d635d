/*
 * Adds no members to DTOMnAbstractSparePartsLine; it only makes the type abstract, Serializable
 * and a JAXB root element bound through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestSparePartLine extends DTOMnAbstractSparePartsLine implements Serializable {}

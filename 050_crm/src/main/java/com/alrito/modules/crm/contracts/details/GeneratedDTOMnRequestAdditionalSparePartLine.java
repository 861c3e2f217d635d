/*
 * Adds no members to DTOMnAbstractSparePartsLine; it is abstract, Serializable and annotated as a
 * JAXB root element using property access.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestAdditionalSparePartLine extends DTOMnAbstractSparePartsLine
		implements Serializable {}

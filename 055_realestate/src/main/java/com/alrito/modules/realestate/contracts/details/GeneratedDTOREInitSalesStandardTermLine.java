/*
 * Adds nothing to DTOAbsRESalesStandardTermLine except the JAXB root-element and property-access
 * annotations. It stays abstract, so subclasses supply instances.
 */
package com.alrito.modules.realestate.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInitSalesStandardTermLine
		extends DTOAbsRESalesStandardTermLine
		implements Serializable {}

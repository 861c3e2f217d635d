/*
 * Abstract subclass of DTOAbsMnStandardTermsLine declaring no members, only Serializable and JAXB
 * annotations for a root element with property access.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestStandardTermsLine extends DTOAbsMnStandardTermsLine implements Serializable {}

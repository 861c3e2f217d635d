/*
 * Abstract subclass of DTOAbsMnStandardTermsLine that declares no members, only Serializable and
 * JAXB annotations for root-element binding through getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnOrderStandardTermsLine extends DTOAbsMnStandardTermsLine implements Serializable {}

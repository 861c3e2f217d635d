/*
 * Abstract subclass of DTOAbsCRMExternalPaymentLine with no own members, declared Serializable and
 * annotated for JAXB root-element binding through accessors.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnRequestExternalPaymentLine extends DTOAbsCRMExternalPaymentLine
		implements Serializable {}

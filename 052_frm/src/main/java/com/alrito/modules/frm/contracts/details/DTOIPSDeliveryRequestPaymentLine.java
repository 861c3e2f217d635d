/*
 * Adds no state to GeneratedDTOIPSDeliveryRequestPaymentLine; JAXB binds it through getter and
 * setter pairs, and the marker interface allows Java serialization.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSDeliveryRequestPaymentLine extends GeneratedDTOIPSDeliveryRequestPaymentLine
    implements Serializable {}

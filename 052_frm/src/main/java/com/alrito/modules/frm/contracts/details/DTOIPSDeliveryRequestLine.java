/*
 * Makes GeneratedDTOIPSDeliveryRequestLine usable as a concrete JAXB root element; it adds no
 * members, so any change to its data is made in the superclass.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSDeliveryRequestLine extends GeneratedDTOIPSDeliveryRequestLine
    implements Serializable {}

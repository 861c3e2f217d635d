/*
 * A concrete, Serializable form of GeneratedDTOIPSDeliveryInvoiceLine with an empty body, so all
 * of its data and behavior come from that superclass.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("all")
public class DTOIPSDeliveryInvoiceLine extends GeneratedDTOIPSDeliveryInvoiceLine
    implements Serializable {}

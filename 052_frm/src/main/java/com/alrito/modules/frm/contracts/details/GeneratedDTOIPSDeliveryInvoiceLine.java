/*
 * Abstract JAXB root type that adds no members to DTOAbsIPSDeliveryDocumentLine; subclasses supply
 * instances and inherit every property unchanged.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

abstract public class GeneratedDTOIPSDeliveryInvoiceLine extends DTOAbsIPSDeliveryDocumentLine implements Serializable {
}

/*
 * Concrete serializable JAXB root type for delivery invoice term configuration that adds no
 * members to its generated base.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOIPSDeliveryInvoiceTermConfig extends GeneratedDTOIPSDeliveryInvoiceTermConfig implements Serializable {
}

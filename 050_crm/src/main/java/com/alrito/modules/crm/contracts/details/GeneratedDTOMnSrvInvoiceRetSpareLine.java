/*
 * Declares no members beyond those of DTOMnSrvAbstractSparePartsLine. It is abstract, so a
 * concrete subclass is needed before JAXB or other code can create it.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMnSrvInvoiceRetSpareLine extends DTOMnSrvAbstractSparePartsLine implements Serializable {
}

/*
 * Empty abstract specialization of DTOAbsTRPurchaseDetailLine, annotated so JAXB reads and writes
 * it through property accessors rather than fields.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseOrderLine extends DTOAbsTRPurchaseDetailLine implements Serializable {

	
}

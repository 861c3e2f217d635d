/*
 * Adds no state to DTOAbsTRExternalPaymentLine; it is a distinct, serializable XML root type whose
 * properties all come from the parent.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseOrderExternalPayLine extends DTOAbsTRExternalPaymentLine implements Serializable {

	
}

/*
 * Marker subclass of DTOAbsTRPaymentLine with no members of its own; XML binding uses the
 * inherited getter and setter pairs.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseInvoicePaymentLine extends DTOAbsTRPaymentLine implements Serializable {

}

/*
 * Declares no fields or methods beyond DTOAbsTRExternalPaymentLine; the annotations make it an XML
 * root element bound by property access.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRPurchaseReturnExternalPayLine extends DTOAbsTRExternalPaymentLine implements Serializable {

	
}

/*
 * Empty abstract subtype of DTOAbsTRPaymentLine; annotations make it an XML root bound through
 * properties, and it implements Serializable.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesReturnPaymentLine extends DTOAbsTRPaymentLine implements Serializable {

}

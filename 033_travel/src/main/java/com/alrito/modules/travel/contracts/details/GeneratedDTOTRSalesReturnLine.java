/*
 * Extends DTOAbsTRInvoiceLine without additions, so it lacks the rate and currency properties the
 * sales invoice line defines.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOTRSalesReturnLine extends DTOAbsTRInvoiceLine implements Serializable {

}

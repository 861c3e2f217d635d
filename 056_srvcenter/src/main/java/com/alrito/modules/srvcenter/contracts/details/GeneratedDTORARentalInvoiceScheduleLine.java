/*
 * Abstract subtype of DTOPaymentScheduleLine with no added members, so its data and behaviour are
 * exactly the parent's, bound by JAXB through property access.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOPaymentScheduleLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTORARentalInvoiceScheduleLine extends DTOPaymentScheduleLine implements Serializable {

}

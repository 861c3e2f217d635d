/*
 * Binds the rental invoice payment line to XML as a root element, using property access; this
 * class adds nothing to the inherited members.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalInvoicePaymentLine extends GeneratedDTORARentalInvoicePaymentLine implements Serializable{

}

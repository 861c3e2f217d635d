/*
 * Exposes the rental invoice schedule line for XML marshalling and Java serialization; its fields
 * and accessors all come from GeneratedDTORARentalInvoiceScheduleLine.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalInvoiceScheduleLine extends GeneratedDTORARentalInvoiceScheduleLine implements Serializable{

}

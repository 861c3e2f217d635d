/*
 * Serializable XML root element for a rental invoice line; JAXB reads and writes it through the
 * get/set pairs declared in its generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalInvoiceLine extends GeneratedDTORARentalInvoiceLine implements Serializable{

}

/*
 * XML root element for a rental request payment line; it declares no members, so its whole shape
 * comes from the generated superclass.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORARentalReqPaymentLine extends GeneratedDTORARentalReqPaymentLine implements Serializable{

}

/*
 * Adds nothing to GeneratedDTOSISalesReturnPaymentLine apart from Serializable and annotations
 * that bind it as a JAXB root element by property.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOSISalesReturnPaymentLine extends GeneratedDTOSISalesReturnPaymentLine implements Serializable {

}

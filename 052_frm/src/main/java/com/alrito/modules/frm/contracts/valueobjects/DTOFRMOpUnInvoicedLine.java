/*
 * Serializable JAXB root type with an empty body, so its bound properties are exactly those its
 * generated base declares.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOFRMOpUnInvoicedLine extends GeneratedDTOFRMOpUnInvoicedLine implements Serializable {

}

/*
 * Serializable JAXB root element, mapped through getter and setter pairs, with all content taken
 * from its generated base.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOSIReceiptCancelLine extends GeneratedDTOSIReceiptCancelLine implements Serializable{
	
}

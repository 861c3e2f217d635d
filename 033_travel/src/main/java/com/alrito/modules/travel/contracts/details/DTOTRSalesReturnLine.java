/*
 * Concrete sales return line with no members of its own, exposing the
 * GeneratedDTOTRSalesReturnLine properties as a serializable XML root element.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOTRSalesReturnLine extends GeneratedDTOTRSalesReturnLine implements Serializable {  
	 
}

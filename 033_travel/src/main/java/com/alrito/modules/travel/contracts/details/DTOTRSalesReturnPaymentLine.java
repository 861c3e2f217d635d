/*
 * Concrete payment line for sales returns that declares nothing and takes all its state from
 * GeneratedDTOTRSalesReturnPaymentLine, annotated for XML root element binding.
 */
package com.alrito.modules.travel.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOTRSalesReturnPaymentLine extends GeneratedDTOTRSalesReturnPaymentLine implements Serializable {  
	 
}

/*
 * Adds one Integer, advancePaymentNumber, to the DTOAbsAdvancePaymentDoc base. It starts null, is
 * not checked for range or uniqueness, and is read and written only through its getter and setter.
 */
package com.alrito.modules.contracting.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractorAdvancePayment  extends DTOAbsAdvancePaymentDoc  implements Serializable {
 
	//////// fields declarations
	
	private Integer advancePaymentNumber;
	
	//////// getters and setters
	
	public Integer getAdvancePaymentNumber() {
		return this.advancePaymentNumber;
	}
	
	public void setAdvancePaymentNumber(Integer advancePaymentNumber) {
		this.advancePaymentNumber = advancePaymentNumber;
	}
	
		
}

/*
 * Abstract purchase-invoice line that adds no fields to DTOFRMAbsPurchaseInvoiceLine. Its empty
 * public constructor only calls the superclass constructor.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMPurchaseInvoiceLine extends DTOFRMAbsPurchaseInvoiceLine implements Serializable{

	public GeneratedDTOFRMPurchaseInvoiceLine() {
	}

}

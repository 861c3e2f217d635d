/*
 * Abstract purchase-invoice external-payment line that inherits all its state from
 * DTOAbsFRMExternalPayment. The public no-argument constructor only chains to the superclass.
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMPurchaseInvoiceExternalPaymentLine extends DTOAbsFRMExternalPayment implements Serializable{

	public GeneratedDTOFRMPurchaseInvoiceExternalPaymentLine() {
	}

}

/*
 * Abstract purchase-return line built on DTOFRMAbsPurchaseInvoiceLine, with no fields of its own.
 * The empty constructor just chains to super().
 */
package com.alrito.modules.frm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMPurchaseReturnLine extends DTOFRMAbsPurchaseInvoiceLine implements Serializable{

	public GeneratedDTOFRMPurchaseReturnLine() {
	}

}

/*
 * Extends DTOBasicSCDocumentLine with one nullable Boolean, freeLine, which JAXB exchanges through
 * its getter and setter. Null, true and false are three distinct states.
 */
package com.alrito.modules.supplychain.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOPurchaseInvoiceLine extends DTOBasicSCDocumentLine implements Serializable {

	private Boolean freeLine;

	public Boolean getFreeLine() {
		return freeLine;
	}

	public void setFreeLine(Boolean freeLine) {
		this.freeLine = freeLine;
	}
}

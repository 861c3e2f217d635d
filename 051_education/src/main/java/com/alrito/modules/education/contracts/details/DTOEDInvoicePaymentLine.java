package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Concrete invoice payment line over the generated base. JAXB maps it through its properties.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDInvoicePaymentLine extends GeneratedDTOEDInvoicePaymentLine implements Serializable {

	public DTOEDInvoicePaymentLine() {
		super();
	}

}

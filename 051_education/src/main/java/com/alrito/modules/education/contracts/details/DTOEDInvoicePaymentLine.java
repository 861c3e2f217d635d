/*
 * Abstract invoice payment line for the education module. It adds only a constructor, so its
 * properties come from its generated base and any further members from concrete subclasses.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOEDInvoicePaymentLine extends GeneratedDTOEDInvoicePaymentLine implements Serializable {

	public DTOEDInvoicePaymentLine() {
		super();
	}

}

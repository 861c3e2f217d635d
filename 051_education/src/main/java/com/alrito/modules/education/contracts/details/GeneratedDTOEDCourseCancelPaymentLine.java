/*
 * Abstract, serializable, JAXB-bound line type that adds no fields or behaviour to
 * DTOEDInvoicePaymentLine; its constructor only runs the parent's.
 */
package com.alrito.modules.education.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOEDCourseCancelPaymentLine extends DTOEDInvoicePaymentLine implements Serializable {

	public GeneratedDTOEDCourseCancelPaymentLine() {
		super();
	}

}

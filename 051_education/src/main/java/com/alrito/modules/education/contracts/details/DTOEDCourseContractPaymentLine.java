/*
 * Course contract payment line that invoicing code can use through the invoice payment line
 * interface. It declares no members of its own, so that interface is met only by inherited
 * implementations or interface defaults.
 */
package com.alrito.modules.education.contracts.details;

import com.alrito.modules.commonbasic.contracts.invoicing.IDTOInvoicePaymentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOEDCourseContractPaymentLine extends GeneratedDTOEDCourseContractPaymentLine implements Serializable,
		IDTOInvoicePaymentLine {

	public DTOEDCourseContractPaymentLine() {
		super();
	}

}

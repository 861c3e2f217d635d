/*
 * Extends the generated sales order bean, a JAXB root element bound through getter/setter pairs,
 * so that code written against the standard-term-lines interface and the shared line types can
 * read its schedule, detail and term lists and create schedule lines. Each fetch method passes on
 * an inherited list as is.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesOrdScheduledPayLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSISalesOrder extends GeneratedDTOSISalesOrder implements Serializable, IDTOHasStandardTermLines {

	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Returns the details list itself.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}

	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		// Compiles with no cast, so getTermsLines already declares IDTOStandardTermLine elements;
		// the approval class needs an unchecked raw cast for the same call.
		return getTermsLines();
	}

	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		// Builds a new order schedule line on each call without adding it to the schedule lines.
		return new DTOSISalesOrdScheduledPayLine();
	}
}

/*
 * Extends the generated proforma sales invoice bean, a JAXB root element bound through
 * getter/setter pairs, so that code written against the standard-term-lines interface and the
 * shared line types can read its schedule, detail and term lists and create schedule lines. The
 * fetch methods pass on the inherited lists without copying. Their names are not JavaBean getters,
 * so JAXB does not bind them as extra properties.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvScheduledPayLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSIProformaSalesInvoice extends GeneratedDTOSIProformaSalesInvoice implements Serializable,
		IDTOHasStandardTermLines {

	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	/**
	 * Returns the details list itself.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}

	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		// Each call returns a new line, and this method does not add it to the schedule lines.
		return new DTOSISalesInvScheduledPayLine();
	}

	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		// The step through raw List lets the cast compile whatever element type getTerms declares;
		// the cast is unchecked, so an element that is not an IDTOStandardTermLine fails only when
		// it is read as one.
		return (List<? extends IDTOStandardTermLine>) (List) getTerms();
	}
}

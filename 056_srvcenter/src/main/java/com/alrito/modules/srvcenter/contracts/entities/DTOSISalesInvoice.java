/*
 * Extends the generated sales invoice bean, a JAXB root element bound through getter/setter pairs,
 * with methods that return its inherited schedule, detail and term lists under the shared line
 * types and that build schedule lines. It builds the same schedule line type as the proforma
 * invoice but does not declare the standard-term-lines interface.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesInvScheduledPayLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSISalesInvoice extends GeneratedDTOSISalesInvoice implements Serializable {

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
		// A new line per call; this method does not add it to the schedule lines.
		return new DTOSISalesInvScheduledPayLine();
	}

	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		// Returned without a cast, which compiles only because getTerms declares
		// IDTOStandardTermLine elements, so the type is checked here.
		return getTerms();
	}
}

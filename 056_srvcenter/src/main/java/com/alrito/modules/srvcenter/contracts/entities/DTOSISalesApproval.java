/*
 * Extends the generated sales approval bean, a JAXB root element bound through getter/setter
 * pairs, so that code written against the standard-term-lines interface and the shared line types
 * can read its schedule, detail and term lists and create schedule lines. The fetch methods hand
 * back the inherited lists without copying them.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.commonbasic.contracts.entities.IDTOHasStandardTermLines;
import com.alrito.modules.srvcenter.contracts.details.DTOSISalesApprovalScheduledPayLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class DTOSISalesApproval extends GeneratedDTOSISalesApproval implements Serializable, IDTOHasStandardTermLines {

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
		// Reads getTermsLines, where the invoice classes read getTerms; the raw List step makes
		// this unchecked cast compile, so a wrong element type shows only when an element is used.
		return (List<? extends IDTOStandardTermLine>) (List) getTermsLines();
	}

	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		// Each call returns a new approval schedule line that this method does not add to the
		// schedule lines.
		return new DTOSISalesApprovalScheduledPayLine();
	}

}

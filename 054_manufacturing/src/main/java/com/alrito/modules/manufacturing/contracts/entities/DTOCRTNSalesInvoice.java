/*
 * Sales invoice entity bound to XML, exposing its inherited schedule, detail and term lists under
 * shared interface element types. It also overrides the superclass factory so that new payment
 * schedule lines are DTOCRTNSalesInvScheduledPayLine instances.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.modules.commonbasic.contracts.details.IDTOStandardTermLine;
import com.alrito.modules.manufacturing.contracts.details.DTOCRTNSalesInvScheduledPayLine;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRTNSalesInvoice extends GeneratedDTOCRTNSalesInvoice implements Serializable {

	/**
	 * The schedule list is returned as installment lines, which compiles only if its element type
	 * implements IDTOInstallmentLine.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return this.getScheduleLines();
	}

	/**
	 * Returns the details list itself, uncopied.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return getDetails();
	}

	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		// Each call returns a new line that has not been added to the schedule.
		return new DTOCRTNSalesInvScheduledPayLine();
	}

	/**
	 * An unchecked cast of the terms list through raw List.
	 */
	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		// No element is checked here, so a term that is not an IDTOStandardTermLine fails with
		// ClassCastException only when a caller reads it as one.
		return (List<? extends IDTOStandardTermLine>) (List) getTerms();
	}

}

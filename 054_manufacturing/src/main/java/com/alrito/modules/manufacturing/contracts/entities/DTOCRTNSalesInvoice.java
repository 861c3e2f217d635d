/*
 * Adapts the inherited invoice data to shared contracts: its schedule lines serve as installment
 * lines, its details as document lines and its terms as standard term lines. It also supplies the
 * concrete schedule-line type that payment-schedule code should create.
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
	 * Returns the getScheduleLines list itself, so installment and schedule views share one list.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return this.getScheduleLines();
	}

	/**
	 * Both this method and fetchTermLines retype an inherited list by casting through raw List;
	 * the returned list is the same object, and elements are not checked when it is returned.
	 */
	public List<? extends DTOBasicSCDocumentLine> fetchLines() {
		return (List<? extends DTOBasicSCDocumentLine>) (List) getDetails();
	}

	/**
	 * Builds a new, empty line on every call; it is not added to the schedule lines here, so the
	 * caller must attach it.
	 */
	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		return new DTOCRTNSalesInvScheduledPayLine();
	}

	public List<? extends IDTOStandardTermLine> fetchTermLines() {
		return (List<? extends IDTOStandardTermLine>) (List) getTerms();
	}

}

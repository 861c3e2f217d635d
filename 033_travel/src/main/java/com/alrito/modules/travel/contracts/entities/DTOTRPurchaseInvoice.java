/*
 * Concrete purchase invoice that plugs its own types into the generic invoice and installment
 * contracts. Shared code reads detail lines and schedule lines through the fetch methods. It adds
 * new entries through the line creator and the schedule-line factory, which yield purchase invoice
 * lines and purchase invoice scheduled pay lines.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.travel.contracts.details.DTOAbsTRInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvScheduledPayLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRPurchaseInvoice extends GeneratedDTOTRPurchaseInvoice implements Serializable {

	public DTOTRPurchaseInvoice() {
		super();
	}

	@Override
	public List<? extends DTOAbsTRInvoiceLine> fetchDetails() {
		return getDetails();
	}

	@Override
	public ObjectCreator<? extends DTOAbsTRInvoiceLine> fetchDetailLineCreator() {
		// This is a constructor reference, so every use of the creator builds a new, separate
		// purchase invoice line.
		return DTOTRPurchaseInvoiceLine::new;
	}

	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOTRPurchaseInvScheduledPayLine();
	}
}

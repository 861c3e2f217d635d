/*
 * Concrete sales return that plugs its own types into the generic invoice and installment
 * contracts. Shared code reads detail lines and schedule lines through the fetch methods. It adds
 * new entries through the line creator and the schedule-line factory, which yield sales return
 * lines and sales return schedule pay lines.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.travel.contracts.details.DTOAbsTRInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnLine;
import com.alrito.modules.travel.contracts.details.DTOTRSalesReturnSchedulePayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRSalesReturn extends GeneratedDTOTRSalesReturn implements Serializable {

	public DTOTRSalesReturn() {
		super();
	}

	@Override
	public List<? extends DTOAbsTRInvoiceLine> fetchDetails() {
		return getDetails();
	}

	@Override
	public ObjectCreator<? extends DTOAbsTRInvoiceLine> fetchDetailLineCreator() {
		// This is a constructor reference, so every use of the creator builds a new, separate
		// sales return line.
		return DTOTRSalesReturnLine::new;
	}

	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOTRSalesReturnSchedulePayLine();
	}

}

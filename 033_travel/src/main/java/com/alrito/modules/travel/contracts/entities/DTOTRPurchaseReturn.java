/*
 * Concrete purchase return that plugs its own types into the generic invoice and installment
 * contracts. Detail lines and schedule lines are read through the fetch methods. New entries come
 * from the line creator and the schedule-line factory, which yield purchase return lines and
 * purchase schedule pay lines.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.travel.contracts.details.DTOAbsTRInvoiceLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseReturnLine;
import com.alrito.modules.travel.contracts.details.DTOTRPurchaseSchedulePayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOTRPurchaseReturn extends GeneratedDTOTRPurchaseReturn implements Serializable {

	public DTOTRPurchaseReturn() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends DTOAbsTRInvoiceLine> List<T> fetchDetails() {
		return (List<T>) getDetails();
	}

	@Override
	public ObjectCreator<? extends DTOAbsTRInvoiceLine> fetchDetailLineCreator() {
		return DTOTRPurchaseReturnLine::new;
	}

	@Override
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		return new DTOTRPurchaseSchedulePayLine();
	}

}

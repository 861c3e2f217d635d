/*
 * Declares a sales return that JAXB reads and writes through its getter and setter pairs. It
 * overrides two hooks so the inherited invoice handling builds and lists sales-return lines. It
 * also offers a factory for the matching external-payment line.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsSalesInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnExternalPayment;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesReturnLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOFRMSalesReturn extends GeneratedDTOFRMSalesReturn implements Serializable {

	/**
	 * Each call on the returned creator builds a new DTOFRMSalesReturnLine, so lines are never
	 * shared.
	 */
	@Override
	public ObjectCreator<? extends DTOFRMAbsSalesInvoiceLine> fetchDTOInvoiceLineCreator() {
		return DTOFRMSalesReturnLine::new;
	}

	/**
	 * The return type is narrowed to sales-return lines. The value is whatever getDetails holds,
	 * including null.
	 */
	@Override
	public List<DTOFRMSalesReturnLine> fetchDetails() {
		return getDetails();
	}

	/**
	 * A fresh payment object is returned on every call.
	 */
	public IDTOExternalPaymentLine createExternalPaymentLine() {
		return new DTOFRMSalesReturnExternalPayment();
	}

}

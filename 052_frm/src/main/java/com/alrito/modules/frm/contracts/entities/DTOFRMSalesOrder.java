/*
 * Sales order DTO that plugs order-specific line and external-payment types into the same creator
 * and detail hooks the sales invoice uses, so generic code can handle either document.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.utilities.ObjectCreator;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsSalesInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesOrdExternalPayment;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesOrderLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOFRMSalesOrder extends GeneratedDTOFRMSalesOrder implements Serializable {

	@Override
	public ObjectCreator<? extends DTOFRMAbsSalesInvoiceLine> fetchDTOInvoiceLineCreator() {
		// Supplies order lines, not invoice lines, whenever generic code asks for a new detail
		// line.
		return DTOFRMSalesOrderLine::new;
	}

	@Override
	public List<DTOFRMSalesOrderLine> fetchDetails() {
		// Hands back the generated order detail list unchanged.
		return getDetails();
	}

	public IDTOExternalPaymentLine createExternalPaymentLine() {
		// Builds a new order-specific external payment line on each call.
		return new DTOFRMSalesOrdExternalPayment();
	}
}

/*
 * Concrete sales invoice DTO that fills the sales-invoice hooks with its own line and
 * external-payment types. It also supplies the subsidiary and money that shared code reads through
 * DTOHasSubsidiaryAndMoney.
 */
package com.alrito.modules.frm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.ObjectCreator;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.invoicing.IDTOExternalPaymentLine;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.frm.contracts.details.DTOFRMAbsSalesInvoiceLine;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesInvExternalPayment;
import com.alrito.modules.frm.contracts.details.DTOFRMSalesInvoiceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public class DTOFRMSalesInvoice extends GeneratedDTOFRMSalesInvoice
		implements Serializable, DTOHasSubsidiaryAndMoney {

	/**
	 * Customer is tried before subsidiary, and the first non-empty reference is returned. The
	 * purchase invoice instead puts the service provider first.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return ObjectChecker.getFirstNotEmptyObj(getCustomer(), getSubsidiary());
	}

	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}

	@Override
	public ObjectCreator<? extends DTOFRMAbsSalesInvoiceLine> fetchDTOInvoiceLineCreator() {
		// This is a constructor reference, so each use of the creator builds a fresh
		// DTOFRMSalesInvoiceLine.
		return DTOFRMSalesInvoiceLine::new;
	}

	@Override
	public List<DTOFRMSalesInvoiceLine> fetchDetails() {
		// Returns the generated detail list itself, narrowed to the concrete line type.
		return getDetails();
	}

	/**
	 * Builds a new DTOFRMSalesInvExternalPayment on each call.
	 */
	public IDTOExternalPaymentLine createExternalPaymentLine() {
		return new DTOFRMSalesInvExternalPayment();
	}
}

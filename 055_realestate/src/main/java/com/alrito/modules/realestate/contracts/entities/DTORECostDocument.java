/*
 * Adapts a real-estate cost document to shared contracts for money, counterparty and installment
 * lines, so generic invoice and payment-schedule code can handle it. The fields come from the
 * generated base class, and each method maps one of its getters to an interface method.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.realestate.contracts.details.DTORECostDocScheduledPayLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORECostDocument extends GeneratedDTORECostDocument implements Serializable, IDTOHasInstallmentLines,
		DTOHasSubsidiaryAndMoney {

	/**
	 * Satisfies the money contract by returning the document's invoice money unchanged.
	 */
	public DTOInvoiceMoney fetchMoney() {
		return getMoney();
	}

	/**
	 * Returns the first non-empty reference. Sales order: customer, subsidiary, supplier. Purchase
	 * order: supplier, subsidiary, customer.
	 */
	public EntityReferenceData fetchSubsidiary() {
		// Any flag value that ObjectChecker does not treat as true falls through to the purchase
		// ordering below.
		if (ObjectChecker.isTrue(getIsSalesNotPurchase())) {
			return ObjectChecker.getFirstNotEmptyObj(getCustomer(), getSubsidiary(),
					getSupplier());
		}
		return ObjectChecker.getFirstNotEmptyObj(getSupplier(), getSubsidiary(), getCustomer());
	}

	/**
	 * The wildcard return type lets the cost-document schedule lines be read as generic
	 * installment lines.
	 */
	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getScheduleLines();
	}

	@Override
	public IDTOInstallmentLine createPaymentScheduleLine() {
		// Each call builds a new real-estate scheduled pay line, typed to the shared
		// installment-line interface.
		return new DTORECostDocScheduledPayLine();
	}
}

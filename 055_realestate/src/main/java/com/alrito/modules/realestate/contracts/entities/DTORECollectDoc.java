/*
 * Presents GeneratedDTORECollectDoc through the subsidiary-and-money and installment-line
 * interfaces. The buyer serves as the subsidiary, the amount is converted into a DTOInvoiceMoney,
 * and the details list serves as the installment lines.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.IDTOHasInstallmentLines;
import com.alrito.common.flatobjects.IDTOInstallmentLine;
import com.alrito.common.flatobjects.IDTOPaymentScheduleLine;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTORECollectDoc extends GeneratedDTORECollectDoc implements Serializable, DTOHasSubsidiaryAndMoney,
		IDTOHasInstallmentLines {

	public EntityReferenceData fetchSubsidiary() {
		return getBuyer();
	}

	/**
	 * Builds a new money object on each call from the amount property, at rate 1, using the same
	 * currency as both the document currency and the local currency. For example, an amount of 500
	 * in currency X gives net value 500, currency X, local currency X and rate 1. The amount must
	 * be set.
	 */
	public DTOInvoiceMoney fetchMoney() {
		DTOInvoiceMoney invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setCurrency(getAmount().getCurrency());
		invoiceMoney.setNetValue(getAmount().getAmount());
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		invoiceMoney.setLocalCurrency(getAmount().getCurrency());
		return invoiceMoney;
	}

	public List<? extends IDTOInstallmentLine> fetchInstallmentLines() {
		return getDetails();
	}

	/**
	 * No payment schedule line is created; returns null.
	 */
	@Override
	public IDTOPaymentScheduleLine createPaymentScheduleLine() {
		return null;
	}
}

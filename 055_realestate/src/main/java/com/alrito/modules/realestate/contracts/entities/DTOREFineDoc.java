/*
 * Presents GeneratedDTOREFineDoc as a subsidiary-and-money source. The buyer serves as the
 * subsidiary, and the fine value is converted into a new invoice money object.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOREFineDoc extends GeneratedDTOREFineDoc implements Serializable, DTOHasSubsidiaryAndMoney {

	public EntityReferenceData fetchSubsidiary() {
		return getBuyer();
	}

	/**
	 * Copies the fine value's amount as the net value, and its currency as both currency and local
	 * currency, at rate 1. For example, a fine of 200 in currency Y gives net value 200 in
	 * currency Y. The fineValue property must be set.
	 */
	public DTOInvoiceMoney fetchMoney() {
		DTOInvoiceMoney invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setCurrency(getFineValue().getCurrency());
		invoiceMoney.setNetValue(getFineValue().getAmount());
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		invoiceMoney.setLocalCurrency(getFineValue().getCurrency());
		return invoiceMoney;
	}
}

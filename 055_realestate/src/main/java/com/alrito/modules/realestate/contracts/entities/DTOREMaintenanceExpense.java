/*
 * Presents a maintenance expense as something that has subsidiaries and money, so shared posting
 * code can read both parties and an invoice amount.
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
public class DTOREMaintenanceExpense extends GeneratedDTOREMaintenanceExpense
		implements Serializable, DTOHasSubsidiaryAndMoney {

	/**
	 * The buyer acts as the subsidiary, and the record's own subsidiary field is reported as the
	 * first side.
	 */
	public EntityReferenceData fetchSubsidiary() {
		return getBuyer();
	}

	public EntityReferenceData fetchFirstSideSubsidiary() {
		return getSubsidiary();
	}

	/**
	 * Builds a new invoice money from the single amount. Net value equals the amount, the rate is
	 * one and the local currency equals the document currency, so 500 becomes net 500 at rate 1.
	 * The amount must be set.
	 */
	public DTOInvoiceMoney fetchMoney() {
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.setCurrency(getAmount().getCurrency());
		money.setNetValue(getAmount().getAmount());
		money.setCurrencyRate(BigDecimal.ONE);
		money.setLocalCurrency(getAmount().getCurrency());
		return money;
	}

}

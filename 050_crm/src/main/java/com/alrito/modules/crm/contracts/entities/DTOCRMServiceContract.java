/*
 * Serializable XML root-element service contract that implements DTOHasSubsidiaryAndMoney by
 * treating the customer as the subsidiary and building an invoice-money value from its amount
 * field.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMServiceContract extends GeneratedDTOCRMServiceContract implements Serializable, DTOHasSubsidiaryAndMoney {

	@Override
	public EntityReferenceData fetchSubsidiary() {
		return getCustomer();
	}

	@Override
	public DTOInvoiceMoney fetchMoney() {
		// When ObjectChecker reports the amount empty or null, a blank DTOInvoiceMoney is returned
		// in place of null, so callers never receive null.
		if(ObjectChecker.isEmptyOrNull(getAmount())) {
			return new DTOInvoiceMoney();
		}
		DTOInvoiceMoney money = new DTOInvoiceMoney();
		money.setCurrency(getAmount().getCurrency());
		// The rate is fixed at one and the net value is the amount, with a null amount becoming
		// zero. Example: an amount of 250 gives net 250 at rate 1.
		money.setCurrencyRate(BigDecimal.ONE);
		money.setNetValue(ObjectChecker.toZeroIfNull(getAmount().getAmount()));
		return money;
	}
}

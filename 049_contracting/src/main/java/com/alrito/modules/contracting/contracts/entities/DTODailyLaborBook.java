/*
 * A JAXB-bound daily labor book. It reports its subsidiary and its total worker costs as invoice
 * money, so shared subsidiary-and-money code can read it through the interface.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAndMoney;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Represents Daily Labor Book object.
 **/

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTODailyLaborBook extends GeneratedDTODailyLaborBook implements Serializable, DTOHasSubsidiaryAndMoney {

	public DTODailyLaborBook() {
	}
	public EntityReferenceData fetchSubsidiary() {
		return getSubsidiary();
	}
	/**
	 * When the checker reports total worker costs empty or zero, an empty money object comes back.
	 * Otherwise the result uses the book's own currency, a rate fixed at one and the worker costs
	 * as net value; for example, costs of 1200 give net 1200 at rate 1.
	 */
	public DTOInvoiceMoney fetchMoney() {
		if(ObjectChecker.isEmptyOrZero(getTotalWorkersCosts())) {
			return new DTOInvoiceMoney();
		}
		DTOInvoiceMoney invoiceMoney = new DTOInvoiceMoney();
		invoiceMoney.setCurrency(getCurrency());
		invoiceMoney.setCurrencyRate(BigDecimal.ONE);
		invoiceMoney.setNetValue(getTotalWorkersCosts());
		return invoiceMoney ;
	}

}

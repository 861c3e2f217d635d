/*
 * Lets an advance payment document be read through the subsidiary-and-money view. The contractor
 * stands in as the subsidiary. The document's money fields are copied into a new invoice money
 * value, or an empty one is returned when there is nothing to copy.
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

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsAdvancePaymentDoc extends GeneratedDTOAbsAdvancePaymentDoc implements Serializable, DTOHasSubsidiaryAndMoney {

	@Override
	public EntityReferenceData fetchSubsidiary() {
		return getContractor();
	}

	@Override
	public DTOInvoiceMoney fetchMoney() {
		// Both the money object and its amount must be present; otherwise callers get a blank
		// value, never null.
		if (ObjectChecker.isEmptyOrNull(getMoney()) || ObjectChecker.isEmptyOrNull(getMoney().getAmount())) {
			return new DTOInvoiceMoney();
		}
		DTOInvoiceMoney dtoMoney = new DTOInvoiceMoney();
		dtoMoney.setCurrency(getMoney().getCurrency());
		// The rate is fixed at one, so amounts stay in the document's own currency with no
		// conversion.
		dtoMoney.setCurrencyRate(BigDecimal.ONE);
		dtoMoney.setNetValue(getTotalAfterTaxes());
		dtoMoney.setVouchersPayments(getPaidFromVouchers());
		dtoMoney.setTotalPaymentMethods(getTotalPaidAmount());
		dtoMoney.setRemaining(getRemainingAfterVouchers());
		return dtoMoney;
	}

}
